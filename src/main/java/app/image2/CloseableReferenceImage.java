/*
 * Image backed by a CloseableReference to an ImageBitmap. Width, height and size come from that
 * bitmap until close drops and releases the reference. Accessors lock on the instance, so they
 * never see a reference half cleared by close.
 */
package app.image2;

import animation2.CloseableReference;
import animation2.ImageBitmap;

public class CloseableReferenceImage extends CloseableImage {

    public CloseableReference reference;

    public CloseableReferenceImage(CloseableReference reference) {
        this.reference = reference;
    }

    @Override
    public void close() {
        CloseableReference oldReference;
        // The field is cleared under the lock and released outside it; a second close sees null
        // and returns, so release runs once per instance.
        synchronized (this) {
            if (reference == null) {
                return;
            }
            oldReference = reference;
            reference = null;
        }
        oldReference.release();
    }

    public synchronized ImageBitmap getBitmapValue() {
        // Returns null once closed, instead of dereferencing the cleared field.
        return isClosed() ? null : reference.get();
    }

    public synchronized CloseableReference getReference() {
        return reference;
    }

    public synchronized int getHeight() {
        // A closed image reports 0 for height, width and size.
        return isClosed()? 0: reference.get().getHeight();
    }

    public synchronized int getSizeInBytes() {
        return isClosed() ? 0 : reference.get().getSizeInBytes();
    }

    @Override
    public synchronized boolean isClosed() {
        return reference == null;
    }

    /**
     * Returns true, overriding the base default of false.
     */
    public boolean isStateful() {
        return true;
    }

    public synchronized int getWidth() {
        return isClosed()? 0: reference.get().getWidth();
    }
}
