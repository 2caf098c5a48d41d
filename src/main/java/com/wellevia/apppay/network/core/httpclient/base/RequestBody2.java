/*
 * Request payload contract: reports its media type and writes its bytes to a stream.
 */
package com.wellevia.apppay.network.core.httpclient.base;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody2 {
	public abstract MediaType2 contentType();

	public abstract void writeTo(OutputStream output) throws IOException;
}
