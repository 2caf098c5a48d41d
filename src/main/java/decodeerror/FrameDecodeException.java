/*
 * Checked exception that keeps the cause of a decode failure together with its page number.
 */
package decodeerror;

public class FrameDecodeException extends Exception {

    private final int page;

    public FrameDecodeException(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
