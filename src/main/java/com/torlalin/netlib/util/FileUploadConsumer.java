/*
 * Base Rx consumer that turns byte counts into an integer percentage for onProgress.
 */
package com.torlalin.netlib.util;

import io.reactivex.functions.Consumer;

public abstract class FileUploadConsumer<T> implements Consumer<T> {

	public void onProgressChange(long bytesWritten, long contentLength) {
		// Multiplying before dividing keeps precision: 512 of 2048 bytes gives 25.
		final int percent = (int) (bytesWritten * 100 / contentLength);
		onProgress(percent);
	}

	public abstract void onProgress(int percent);

}
