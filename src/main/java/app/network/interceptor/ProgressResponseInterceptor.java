/*
 * An OkHttp interceptor that reports download progress. It replaces each response body with an
 * OffsetProgressResponseBody, whose source counts the bytes read and calls a listener with (bytes
 * read + offset, content length) on every read. The listener and offset are fields of the
 * interceptor that every later request shares. So configure must be called before the request is
 * sent for its values to apply.
 */
package app.network.interceptor;

import java.io.IOException;

import io.reactivex.functions.BiConsumer;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseInterceptor implements Interceptor {

    public BiConsumer<Long, Long> listener;
    /**
     * A starting count added to every progress value. For example, with offset 5000 and 300 bytes
     * read, the listener receives 5300.
     */
    public long offset = 0;

    /**
     * The int offset is widened to long. Calling this again replaces the values for all later
     * requests, but responses already wrapped keep the values they copied.
     */
    public void configure(int offset, BiConsumer<Long, Long> listener) {
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);

        // Each wrapper copies the current offset and listener, so a configure call that comes
        // later does not affect this response.
        return response.newBuilder()
                .body(new OffsetProgressResponseBody(response, offset, listener))
                .build();
    }


    public static class OffsetProgressResponseBody extends ResponseBody {

        public Response response;
        public BiConsumer<Long, Long> listener;
        public BufferedSource bodySource;
        public long offset;

        public OffsetProgressResponseBody(Response response, long offset, BiConsumer<Long, Long> listener) {
            this.response = response;
            this.listener = listener;
            this.offset = offset;
        }

        @Override
        public MediaType contentType() {
            return response.body().contentType();
        }

        @Override
        public long contentLength() {
            return response.body().contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bodySource == null) {
                // The counting source is built once and cached, so repeated source() calls share
                // one byte count.
                bodySource = Okio.buffer(source(response.body().source()));
            }
            return bodySource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                //当前read字节数
                long bytesRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    //offset本质上是记录已经读取文件内容的指针位置
                    bytesRead += ((read == -1) ? 0 : read);
                    if (getListener() != null) {
                        try {
                            // This call also runs when read returns -1 at end of stream, with an
                            // unchanged count. The length is -1 when the server does not give one.
                            // An exception thrown by the listener is printed and does not stop the
                            // read.
                            getListener().accept(bytesRead + getOffset(), contentLength());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return read;
                }
            };
        }

        public BiConsumer<Long, Long> getListener() {
            return listener;
        }

        public long getOffset() {
            return offset;
        }
    }
}
