package glide.config;

/**
 * The companion of PoolConfig: the one shared instance that PoolConfig.Companion holds. It
 * declares no members.
 */
public final class ImageWrapper {
    public static final ImageWrapper INSTANCE = new ImageWrapper();
}
