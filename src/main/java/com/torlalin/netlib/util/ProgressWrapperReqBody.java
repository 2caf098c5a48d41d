/*
 * Wraps another RequestBody, taking its length and type from it. When the body is written to a
 * network sink, the bytes pass through a ProgressSink, which reports the running total against
 * contentLength to a FileUploadConsumer. Writes into an in-memory Buffer, or into the Android
 * profiler's tracking stream, go straight to the wrapped body with no progress calls.
 */
package com.torlalin.netlib.util;

import com.torlalin.netlib.bean.NetResponseBean;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressWrapperReqBody<T extends Serializable> extends RequestBody {

	private RequestBody mRequestBody;
	private FileUploadConsumer<NetResponseBean<T>> fileUploadConsumer;

	public ProgressWrapperReqBody(RequestBody requestBody, FileUploadConsumer<NetResponseBean<T>> fileUploadConsumer) {
		mRequestBody = requestBody;
		this.fileUploadConsumer = fileUploadConsumer;
	}

	@Override
	public long contentLength() throws IOException {
		return mRequestBody.contentLength();
	}

	@Override
	public MediaType contentType() {
		return mRequestBody.contentType();
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		if (sink instanceof Buffer || sink.toString().contains("com.android.tools.profiler.support.network.HttpTracker$OutputStreamTracker")) {
			mRequestBody.writeTo(sink);
		} else {
			// A new ProgressSink is made on each write, so the byte count starts from zero every
			// time the body is written.
			BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink));
			mRequestBody.writeTo(bufferedSink);
			// Okio.buffer holds bytes until they are emitted, so without this flush the last bytes
			// and their progress call might not reach the sink.
			bufferedSink.flush();
		}
	}

	protected final class ProgressSink extends ForwardingSink {
		private long bytesWritten = 0;

		public ProgressSink(Sink delegate) {
			super(delegate);
		}

		@Override
		public void write(Buffer source, long byteCount) throws IOException {
			super.write(source, byteCount);
			// The count is cumulative across calls, and calls arrive as the buffered sink emits
			// segments rather than per byte written by the body.
			bytesWritten += byteCount;
			if (fileUploadConsumer != null) {
				// contentLength() here is the outer method, which asks the wrapped body again on
				// each write.
				fileUploadConsumer.onProgressChange(bytesWritten, contentLength());
			}
		}
	}

}
