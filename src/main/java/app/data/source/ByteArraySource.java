/*
 * Serves an in-memory byte array. Each openStream call gives a new stream from the start. read
 * hands back the held array itself, so writes to it change this source.
 */
package app.data.source;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/** A byte source that reads from an in-memory byte array. */
public class ByteArraySource implements ByteSource {
  public final byte[] bytes;

  public ByteArraySource(byte[] bytes) {
    Objects.requireNonNull(bytes);
    this.bytes = bytes;
  }

  @Override
  public InputStream openStream() throws IOException {
    return new ByteArrayInputStream(this.bytes);
  }

  @Override
  public byte[] read() {
    return this.bytes;
  }

  @Override
  public long size() {
    return bytes.length;
  }
}
