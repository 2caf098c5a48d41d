/*
 * Unchecked exception with a message and an optional cause; it is marked deprecated.
 */
package decodeerror;

@Deprecated
public class DecodeRuntimeException extends RuntimeException {

  public DecodeRuntimeException(String message) {
    super(message);
  }

  public DecodeRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
