package markers;

/**
 * An identity token with no members: app.transfer.ChannelCopyUtils holds five of them, each told
 * apart from the others only by reference.
 */
public final class Marker {
}
