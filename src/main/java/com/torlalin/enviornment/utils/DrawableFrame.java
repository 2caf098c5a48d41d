/*
 * Pairs one animation frame's drawable with its delay, as GifDecoder.getDrawables fills it.
 */
package com.torlalin.enviornment.utils;

import android.graphics.drawable.Drawable;

public class DrawableFrame {
	public Drawable drawable;
	public int delay;
}
