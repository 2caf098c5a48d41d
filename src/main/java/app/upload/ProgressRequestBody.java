/*
 * Wraps an OkHttp request body so that upload progress is reported while the body is written.
 * contentType and contentLength pass through to the wrapped body. writeTo routes the bytes through
 * a ProgressSink; on each write it adds the chunk to a running count and gives that count and the
 * total length to the ProgressListener. A write into an in-memory Buffer, or into a sink whose
 * text names the Android Studio network profiler tracker, goes straight to the wrapped body, so
 * those extra passes raise no progress callbacks.
 */
package app.upload;

import app.base2.ApiResponse;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody<T extends Serializable> extends RequestBody {
    //实际的待包装请求体
    public RequestBody requestBody;
    //进度回调接口
    public ProgressListener<ApiResponse<T>> progressListener;
    //包装完成的BufferedSink
    public BufferedSink bufferedSink;


    public ProgressRequestBody(RequestBody requestBody, ProgressListener<ApiResponse<T>> progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    /**
     * 重写调用实际的请求体的contentType
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    /**
     * 重写调用实际的请求体的contentLength
     *
     * @throws IOException
     */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }


    /**
     * 重写进行写入
     *
     * @throws IOException
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (sink instanceof Buffer || sink.toString().contains("com.android.tools.profiler.support.network.HttpTracker$OutputStreamTracker")) {
            requestBody.writeTo(sink);
        } else {
            //包装完成的BufferedSink
            BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink));
            //写入
            requestBody.writeTo(bufferedSink);
            //必须调用flush，否则最后一部分数据可能不会被写入
            bufferedSink.flush();
        }


    }

    /**
     * 重新定义ProgressSink
     */
    public final class ProgressSink extends ForwardingSink {
        //当前写入字节数
        public long bytesWritten = 0L;

        /**
         * writeTo builds a new sink each time, so a second write starts counting again from 0.
         */
        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // The chunk is passed on first, so the count covers only bytes the delegate has
            // accepted.
            super.write(source, byteCount);
            //增加当前写入的字节数
            bytesWritten += byteCount;
            //回调
            if (progressListener != null) {
                // contentLength is read again for each chunk. ProgressListener turns 512 of 2048
                // bytes into 25 percent, and a total of 0 makes that division throw
                // ArithmeticException.
                progressListener.updateProgress(bytesWritten, contentLength());
            }

        }
    }
}
