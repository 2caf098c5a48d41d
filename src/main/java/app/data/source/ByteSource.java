package app.data.source;

import java.io.IOException;
import java.io.InputStream;

/** Interface for sources that can be read into byte arrays or streams. */
public interface ByteSource {

  /** Opens a new {@link InputStream} for reading.
   *
   * @throws IOException if the stream could not be opened
   */
  InputStream openStream() throws IOException;

  /**
   * Reads the bytes from this source into a byte array.
   *
   * @throws IOException if an I/O error occurs while reading from this source
   */
  byte[] read() throws IOException;

  /**
   * Returns the size of this source in bytes.
   */
  long size();
}
