package pool;

import app.mp4.muxer.Marker;

/**
 * Stateless Marker; equals is not overridden, so comparison is by identity.
 */
public class EventMarker implements Marker {
}
