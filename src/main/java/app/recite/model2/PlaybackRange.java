/*
 * Serializable holder of two type constants and a public endFrom value.
 */
package app.recite.model2;

import java.io.Serializable;

public class PlaybackRange implements Serializable {

    public static final int TYPE_SINGLE = 1;

    public static final int TYPE_PAIR = 2;

    public int endFrom;
}
