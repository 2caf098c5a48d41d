package app.mp4.muxer;

/**
 * Marks a value that a muxed sample carries along (flags, ids); it has no members.
 */
public interface ValueMarker {
}
