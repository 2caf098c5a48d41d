package pool;

import app.mp4.muxer.Marker;

/**
 * Stateless Marker; only its type and identity tell instances apart.
 */
public class TokenMarker implements Marker {
}
