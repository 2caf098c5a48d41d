/*
 * Base for images that hold resources to release. Subclasses supply close, isClosed and size;
 * quality defaults to MAX_QUALITY and images are not stateful unless overridden.
 */
package app.image2;

import java.io.Closeable;

import com.facebook.common.logging.FLog;

public abstract class CloseableImage implements Closeable, ImageInfo {

    private static final String TAG = "CloseableImage";

    /**
     * An image finalized while still open logs its class name and identity hash, then closes;
     * super.finalize sits in finally so it runs even if close throws.
     */
    @Override
    public void finalize() throws Throwable {
        if (!isClosed()) {
            FLog.w(TAG, "finalize: %s %x still open.",
                    this.getClass().getSimpleName(),
                    System.identityHashCode(this));
            try {
                close();
            } finally {
                super.finalize();
            }
        }
    }

    public abstract void close();

    public QualityInfo getQualityInfo() {
        return DefaultQualityInfo.MAX_QUALITY;
    }

    public abstract int getSizeInBytes();

    public abstract boolean isClosed();

    public boolean isStateful() {
        return false;
    }
}
