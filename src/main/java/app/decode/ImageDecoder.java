/*
 * Interface for decoding Android Bitmaps from a byte array slice, a file path, a file descriptor
 * or an input stream, each with BitmapFactory.Options. Error listeners are added through
 * addErrorListener and get a caller name and info string.
 */
package app.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileDescriptor;
import java.io.InputStream;

public interface ImageDecoder {

    interface ErrorListener {

        void onError(String caller, String info);
    }

    /**
     * Set through setDecodeCallback; no caller shows its members.
     */
    interface DecodeCallback {
    }

    void addErrorListener(ErrorListener errorListener);

    void setDecodeCallback(DecodeCallback decodeCallback);

    Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options options);

    Bitmap decodeFile(String pathName, BitmapFactory.Options opts);

    Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options opts);

    Bitmap decodeStream(InputStream is, Rect outPadding, BitmapFactory.Options opts);
}
