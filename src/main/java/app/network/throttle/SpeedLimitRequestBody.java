/*
 * A request body that wraps another one and uploads its bytes at about limitBytes per second.
 * writeTo passes the inner body through a ChunkedBufferedSink that cuts the bytes into 1024-byte
 * pieces. Those pieces go into a forwarding sink that counts the bytes in each one-second window.
 * When a window's quota is used up, it puts the writing thread to sleep.
 */
package app.network.throttle;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Sink;

/**
 * Request限速RequestBody
 */

public class SpeedLimitRequestBody extends RequestBody {

    public RequestBody requestBody; //实际的Request
    public BufferedSink bufferedSink; //下游的限速Sink
    public long limitBytes; //最大速率，单位为B

    public SpeedLimitRequestBody(long maxKb, RequestBody requestBody) {

        this.requestBody = requestBody;
        // The limit is given in KB. For example, maxKb 100 gives 102400 bytes per second.
        this.limitBytes = maxKb * 1024;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        bufferedSink = null; // each call wraps the sink it is given
        if (bufferedSink == null) {
            //包装成下游的限速Sink
            bufferedSink = new ChunkedBufferedSink(wrapSink(sink), 1024);

        }
        //将数据写入到下游的限速Sink
        requestBody.writeTo(bufferedSink);
        // Closing also closes the forwarding sink and the sink that writeTo received.
        bufferedSink.close();
    }

    /**
     * 包装一层下游的Sink
     */
    public final Sink wrapSink(BufferedSink sink) {
        return new ForwardingSink(sink) {
            private long windowStartMillis; //时间片段的开始时间
            private long bytesWritten; //每一个时间片内写出的字节长度

            @Override public void write(Buffer source, long byteCount) throws IOException {
                //初始化起始时间
                if (windowStartMillis == 0L) {
                    windowStartMillis = SystemClock.uptimeMillis();
                }
                //写出
                super.write(source, byteCount);
                //累计写出去的字节长度
                bytesWritten += byteCount;
                //尝试限速，如果time小于1s并且bytesWritten超出了最大限制
                long time = SystemClock.uptimeMillis() - windowStartMillis;
                // The check comes after the write, so a window can go over the limit by one chunk.
                // Example with a limit of 102400: if the 100th 1024-byte chunk lands 300 ms into
                // the window, the thread sleeps 700 ms and the next write starts a fresh window. A
                // window that runs past a second without reaching the limit just resets. A limit
                // of 0 sleeps after every write.
                if (time <= 1000L && bytesWritten >= limitBytes ) {
                    SystemClock.sleep(1000L - time);
                    windowStartMillis = 0L;    //重置
                    bytesWritten = 0L;        //重置
                } else if (time > 1000L) {
                    windowStartMillis = 0L;    //重置
                    bytesWritten = 0L;        //重置
                }
            }
        };
    }
}
