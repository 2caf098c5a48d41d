/*
 * A BufferedSink that wraps a raw Sink and an Okio buffered sink over it. Both share a single
 * buffer. write(byte[], int, int) and writeAll split the data into pieces of at most segmentSize
 * bytes and push each piece straight to the raw sink, so the sink underneath sees one write call
 * per piece. Every other write, along with flush, emit and close, goes to the Okio buffered sink.
 * The bytes from those calls collect in the shared buffer and go out when that sink emits them or
 * when emitCompleteSegments runs next.
 */
package app.network.throttle;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Sink;
import okio.Source;
import okio.Timeout;

import org.jetbrains.annotations.NotNull;

public class ChunkedBufferedSink implements BufferedSink{

    public final Sink sink;
    public final BufferedSink bufferedSink;
    /**
     * The largest number of bytes that the chunked write methods hand to the raw sink in one call.
     */
    public final long segmentSize;

    public ChunkedBufferedSink(Sink sink, long segmentSize) {

        this.sink = sink;
        this.bufferedSink = Okio.buffer(sink);
        this.segmentSize = segmentSize;
    }

    @Override
    public BufferedSink emitCompleteSegments() throws IOException {
        final Buffer buffer = buffer();
        long byteCount = buffer.size();
        sink.write(buffer, byteCount);
        return this;
    }

    @Override
    public BufferedSink write(byte[] bytes, int start, int byteCount) throws IOException {
        if (!isOpen()) {
            throw new IllegalStateException("closed");
        }
        // 写数据
        Buffer buffer;
        long length = byteCount;
        // The number of pieces, rounded up. With byteCount 2500 and segmentSize 1024, ceil(2.44)
        // gives 3 pieces of 1024, 1024 and 452 bytes. A byteCount of 0 gives no pieces and writes
        // nothing.
        long numberOfFullSegments = (long) Math.ceil(length / (double) segmentSize);
        for (int s = 0; s < numberOfFullSegments; s++) {
            long thisTime = Math.min(segmentSize, length - (s * segmentSize));
            // Piece s starts s segments past start, so with start 0 the pieces begin at 0, 1024
            // and 2048.
            int offset = (int) (start + s * segmentSize);
            buffer = buffer();
            buffer.write(bytes, offset, (int) thisTime);
            // 写入第s段数据
            emitCompleteSegments();
        }
        return this;
    }

    @Override
    public long writeAll(@NotNull Source source) throws IOException {
        if (source == null) {
            throw new IllegalArgumentException("source == null");
        }
        long totalBytesRead = 0;
        // Each read asks the source for up to segmentSize bytes into the shared buffer, and those
        // bytes are emitted before the next read, so a piece never grows past segmentSize. An
        // empty source returns 0.
        for (long readCount; (readCount = source.read(buffer(), segmentSize)) != -1; ) {
            totalBytesRead += readCount;
            emitCompleteSegments();
        }
        return totalBytesRead;
    }

    @Override
    public BufferedSink writeString(String data, Charset charset) throws IOException {
        return bufferedSink.writeString(data, charset);
    }

    @Override
    public BufferedSink writeUtf8(String s) throws IOException {
        return bufferedSink.writeUtf8(s);
    }

    @Override
    public BufferedSink writeString(String s, int beginIndex, int endIndex, Charset charset) throws IOException {
        return bufferedSink.writeString(s, beginIndex, endIndex, charset);
    }

    @Override
    public BufferedSink writeUtf8(String s, int beginIndex, int endIndex) throws IOException {
        return bufferedSink.writeUtf8(s, beginIndex, endIndex);
    }

    @Override
    public BufferedSink write(ByteString byteString) throws IOException {
        return bufferedSink.write(byteString);
    }

    @Override
    public BufferedSink write(byte[] bytes) throws IOException {
        // This overload and the ones after it delegate without splitting, so the raw sink may get
        // larger writes from them.
        return bufferedSink.write(bytes);
    }

    @Override
    public BufferedSink write(Source source, long byteCount) throws IOException {
        return bufferedSink.write(source, byteCount);
    }

    @Override
    public int write(ByteBuffer byteBuffer) throws IOException {
        return bufferedSink.write(byteBuffer);
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        bufferedSink.write(buffer, byteCount);
    }

    @NotNull
    @Override
    public BufferedSink write(@NotNull ByteString byteString, int offset, int byteCount) throws IOException {
        return bufferedSink.write(byteString, offset, byteCount);
    }

    @Override
    public Buffer buffer() {
        return bufferedSink.buffer();
    }

    @Override
    public void close() throws IOException {
        // Closing the Okio buffered sink first writes any buffered bytes to the raw sink and then
        // closes it.
        bufferedSink.close();
    }

    @Override
    public BufferedSink emit() throws IOException {
        return bufferedSink.emit();
    }

    @Override
    public void flush() throws IOException {
        bufferedSink.flush();
    }

    @NotNull
    @Override
    public Buffer getBuffer() {
        return bufferedSink.getBuffer();
    }

    @Override
    public boolean isOpen() {
        return bufferedSink.isOpen();
    }

    @Override
    public OutputStream outputStream() {
        return bufferedSink.outputStream();
    }

    @Override
    public Timeout timeout() {
        return bufferedSink.timeout();
    }

    @Override
    public BufferedSink writeByte(int i) throws IOException {
        return bufferedSink.writeByte(i);
    }

    @Override
    public BufferedSink writeDecimalLong(long l) throws IOException {
        return bufferedSink.writeDecimalLong(l);
    }

    @Override
    public BufferedSink writeHexadecimalUnsignedLong(long l) throws IOException {
        return bufferedSink.writeHexadecimalUnsignedLong(l);
    }

    @Override
    public BufferedSink writeInt(int i) throws IOException {
        return bufferedSink.writeInt(i);
    }

    @Override
    public BufferedSink writeIntLe(int i) throws IOException {
        return bufferedSink.writeIntLe(i);
    }

    @Override
    public BufferedSink writeLong(long l) throws IOException {
        return bufferedSink.writeLong(l);
    }

    @Override
    public BufferedSink writeLongLe(long l) throws IOException {
        return bufferedSink.writeLongLe(l);
    }

    @Override
    public BufferedSink writeShort(int i) throws IOException {
        return bufferedSink.writeShort(i);
    }

    @Override
    public BufferedSink writeShortLe(int i) throws IOException {
        return bufferedSink.writeShortLe(i);
    }

    @Override
    public BufferedSink writeUtf8CodePoint(int i) throws IOException {
        return bufferedSink.writeUtf8CodePoint(i);
    }
}
