/*
 * Collects written bytes in a list of byte-array chunks instead of one growing array, so growing
 * the stream never copies earlier data; toByteArray joins the chunks into one array only when
 * asked. Each write fills the current chunk starting at position count - chunkOffset. When that
 * chunk is full, allocateChunk moves to a new chunk at least twice the size of the one before.
 * Writes and toByteArray lock on the stream itself, so count, chunkOffset and currentBuffer always
 * change together.
 */
package com.wellevia.dfga.sdk.app.buffer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ChunkedOutputStream extends OutputStream {
    private static final byte[] emptyBytes = new byte[0];
    private final List<byte[]> buffers = new ArrayList<byte[]>();
    /**
     * Total bytes written; count - chunkOffset is the next free slot in currentBuffer.
     */
    private int count;
    /**
     * Sum of the lengths of all chunks before currentBuffer, which is the stream position of its
     * first byte.
     */
    private int chunkOffset;
    private byte[] currentBuffer;
    private int currentIndex;
 
    public ChunkedOutputStream() {
        this(1024);
    }
    public ChunkedOutputStream(int initialSize) {
        if (initialSize < 0) {
            throw new IllegalArgumentException("Negative initial size: " + initialSize);
        }
        synchronized (this) {
            allocateChunk(initialSize);
        }
    }
 
    /**
     * Makes the next chunk current. If a chunk is already stored after the current one, it is
     * reused. Otherwise a new chunk is appended, sized to the larger of double the current chunk
     * and newSize - chunkOffset. Example: a full 1024-byte first chunk and a 5000-byte write give
     * max(2048, 5000 - 0) = 5000, and chunkOffset becomes 1024.
     */
    private void allocateChunk(int newSize) {
        if (currentIndex < buffers.size() - 1) {
            chunkOffset += currentBuffer.length;
            currentBuffer = buffers.get(++currentIndex);
        } else {
            if (currentBuffer == null) {
                chunkOffset = 0;
            } else {
                newSize = Math.max(currentBuffer.length << 1, newSize - chunkOffset);
                chunkOffset = chunkOffset + currentBuffer.length;
            }
            this.currentIndex++;
            currentBuffer = new byte[newSize];
            buffers.add(currentBuffer);
        }
    }
 
    public synchronized byte[] toByteArray() {
        byte[] newArray = new byte[count];
        if (count == 0) {
            return emptyBytes;
        }
        int pos = 0;
        for (byte[] buf : buffers) {
            // Copies a whole chunk or only its filled part: with chunks of 1024 and 2048 bytes and
            // count 1500, it copies 1024, then 476, and stops.
            int c = Math.min(buf.length, count - pos);
            System.arraycopy(buf, 0, newArray, pos, c);
            pos += c;
            if (pos == count) {
                break;
            }
        }
        return newArray;
    }
 
    @Override
    public void close() throws IOException { }
 
    @Override
    public String toString() {
        return new String(toByteArray());
    }
 
    @Override
    public synchronized void write(int b) {
        int inBufferPos = count - chunkOffset;
        // A full chunk passes count + 1 as the needed size, which allocateChunk raises to at least
        // double the old chunk.
        if (inBufferPos == currentBuffer.length) {
            int newSize = count + 1;
            allocateChunk(newSize);
            inBufferPos = 0;
        }
        currentBuffer[inBufferPos] = (byte) b;
        count++;
    }
 
    @Override
    public void write(byte[] buffer, int offset, int length) {
        // The (offset + length) < 0 test catches int overflow that would otherwise slip past the
        // sum check.
        if (offset < 0 || offset > buffer.length || length < 0 || (offset + length) > buffer.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return;
        }
        synchronized (this) {
            int newSize = count + length;
            int remaining = length;
            int inputOffset = offset+length-remaining;
            int inBufferPos = count - chunkOffset;
            while (remaining > 0) {
                // Copies as much as fits in the current chunk. Since allocateChunk is given the
                // final size, a newly appended chunk holds all of the remainder.
                int c = Math.min(remaining, currentBuffer.length-inBufferPos);
                System.arraycopy(buffer, inputOffset, currentBuffer, inBufferPos, c);
                inputOffset += c;
                remaining -= c;
                if (remaining > 0) {
                    allocateChunk(newSize);
                    inBufferPos = 0;
                }
            }
            // count moves once, to the total computed before copying began.
            count = newSize;
        }
    }
}
