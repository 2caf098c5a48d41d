/*
 * A response body that wraps another one and reads it at about limitBytes per second. source()
 * returns a buffered source over a forwarding source. That forwarding source reads at most 1024
 * bytes per call, counts the bytes in each one-second window, and sleeps the reading thread once
 * the window's quota is reached.
 */
package app.network.throttle;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class SpeedLimitResponseBody extends ResponseBody {

    public static String TAG = SpeedLimitResponseBody.class.getSimpleName();

    public ResponseBody responseBody; //实际的Response
    public BufferedSource bufferedSource; //上游的限速Source
    public long limitBytes; //最大速率，单位为B

    public SpeedLimitResponseBody(long maxKb, ResponseBody responseBody) {
        this.responseBody = responseBody;
        // The limit is given in KB. For example, maxKb 50 gives 51200 bytes per second.
        this.limitBytes = maxKb * 1024;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The throttled source is built once and cached, so every caller shares the same window
        // state.
        if (bufferedSource == null) {
            //包装成上游的限速Source
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 包装一层上游的Source
     */
    public final Source source(Source source) {
        return new ForwardingSource(source) {

            private long windowStartMillis; //时间片段的开始时间
            private long bytesRead; //每一个时间片内读取到的字节长度

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                //初始化起始时间
                if (windowStartMillis == 0L) {
                    windowStartMillis = SystemClock.uptimeMillis();
                }
                //读取数据
                long read = super.read(sink.buffer(), 1024);
                if (read == -1) return read;
                //累计读取到的字节长度
                bytesRead += read;

                //尝试限速，如果time小于1s并且bytesRead超出了最大限制
                long time = SystemClock.uptimeMillis() - windowStartMillis;
                // Example with a limit of 51200: if the 50th 1024-byte read comes in 200 ms after
                // the window started, the thread sleeps 800 ms and the next read starts a new
                // window. End of stream returns earlier without touching the counters.
                if (time <= 1000L && bytesRead >= getLimitBytes()) {

                    SystemClock.sleep(1000L - time);
                    windowStartMillis = 0L;    //重置
                    bytesRead = 0L;            //重置
                } else if (time > 1000L) {
                    windowStartMillis = 0L;    //重置
                    bytesRead = 0L;            //重置
                }
                return read;
            }

        };
    }

    public long getLimitBytes() {
        return limitBytes;
    }
}
