/*
 * Wraps an OkHttp response body so that read progress reaches an UploadCallback as the body is
 * consumed. On its first call, source wraps the real source in a counting ForwardingSource,
 * buffers it and caches the result, so every reader shares one byte counter. Each read adds the
 * bytes returned and calls onProgress with the total length and the running count. contentType and
 * contentLength pass through to the wrapped body.
 */
package app.upload;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody<T> extends ResponseBody {
    //实际的待包装响应体
    public ResponseBody responseBody;
    //进度回调接口
    public UploadCallback<T> progressListener;
    //包装完成的BufferedSource
    public BufferedSource bufferedSource;


    /**
     * 通过传入 ResponseBody、UploadCallback 构造 ProgressResponseBody。
     */
    public ProgressResponseBody(ResponseBody responseBody, UploadCallback<T> progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @NonNull
    @Override
    public BufferedSource source() {
        // The wrapper is built only once; later calls return the same buffer, so bytes are neither
        // counted twice nor split across two buffers.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }


    /**
     * 该方法不断被调用来获取当前Source的总读取字节数，并交由responseBody的contentLength()做总长度获取，
     * 最后再交由UploadCallback.onProgress方法回调出去给界面做刷新。
     */
    public final Source source(Source source) {
        return new ForwardingSource(source) {
            public long bytesRead = 0;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // A read of -1 marks end of stream and adds 0. For a 1024-byte body the last
                // callback therefore repeats 1024.
                bytesRead += read != -1 ? read : 0;
                // Runs on every read, end of stream included, with the total first and the bytes
                // so far second; progressListener must be non-null.
                progressListener.onProgress(responseBody.contentLength(), bytesRead);
                return read;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }
}
