package pool;

import app.mp4.muxer.Marker;

/**
 * Stateless Marker; with no equals override, each instance is distinct.
 */
public class SignalMarker implements Marker {
}
