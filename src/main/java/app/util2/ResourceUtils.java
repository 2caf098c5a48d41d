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

        while ((bytesRead = inputStream.read(temp)) != -1) {
            buffer.write(temp, 0, bytesRead);
        }

        return buffer.toByteArray();
    }

    public static int dpToPx(Context context, int dp) {
        return (int) com.davemorrissey.labs.subscaleview.a_2.a(context, 1, dp);
    }
}
