package app.data.source;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;


/**
 * A {@link ByteSource} that serves data from a {@link File}.
 */
public class FileSource implements ByteSource {

  public final File file;

  public FileSource(File file) {
    Objects.requireNonNull(file);
    this.file = file;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    // instanceof is already false for null. Equality is by File path only, which matches hashCode
    // below.
    if (obj == null || !(obj instanceof FileSource)) {
      return false;
    }

    FileSource that = (FileSource) obj;
    return this.file.equals(that.file);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    return file.hashCode();
  }

  /**
   * Returns a new {@link FileSource} for the specified {@link File}, or null if the file is null.
   */
  public static FileSource fromFile(File file) {
    // Accepts null, while the constructor throws on null.
    return file != null ? new FileSource(file) : null;
  }

  @Override
  public InputStream openStream() throws IOException {
    return new FileInputStream(file);
  }

  @Override
  public byte[] read() throws IOException {
    return kotlin.io.FilesKt.readBytes(file);
  }

  @Override
  public long size() {
    // Reads the current length on each call; it is 0 if the file does not exist.
    return file.length();
  }

  /**
   * Returns the underlying {@link File}.
   */
  public File getFile() {
    return file;
  }

}
