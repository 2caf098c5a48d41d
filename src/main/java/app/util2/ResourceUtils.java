/*
 * Reads a stream fully into bytes and converts dp to pixels.
 */
package app.util2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceUtils {

    public static final int BUFFER_SIZE = 4 * 1024;

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        byte[] temp = new byte[BUFFER_SIZE];
        int bytesRead;

        // Reads 4 KB at a time until -1 and leaves the stream open for the caller to close.
        while ((bytesRead = inputStream.read(temp)) != -1) {
            buffer.write(temp, 0, bytesRead);
        }

        return buffer.toByteArray();
    }

    public static int dpToPx(Context context, int dp) {
        // Scales dp by display density and truncates: 3 dp at density 2.75 gives 8.25, so 8.
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
