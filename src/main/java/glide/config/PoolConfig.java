/*
 * Exposes a static Companion constant bound to ImageWrapper.INSTANCE, declaring no methods.
 */
package glide.config;

import org.jetbrains.annotations.NotNull;

public interface PoolConfig {
    @NotNull
    public static final ImageWrapper Companion = ImageWrapper.INSTANCE;

}
