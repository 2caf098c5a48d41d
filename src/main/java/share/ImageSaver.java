package share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.zenritec.recite.LearnApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * 保存图片到系统相册
     */
    public static boolean saveBitmapToCameraDir(Bitmap b, String bitName) {
        // The brand is only logged.
        String brand = Build.BRAND;

        String file = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        File destDir = new File(file);
        // `mkdir` creates only the last folder level, not missing parents.
        if (!destDir.exists()) {
            destDir.mkdir();
        }

        file += bitName;
        Log.v("saveBitmap brand", "" + brand);
        File f = new File(file);
        // Deleting first makes the new image replace an older one of the same name.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // JPEG at quality 100. The method returns false when compression fails or an exception is thrown.
            try {
                if(b.compress(Bitmap.CompressFormat.JPEG, 100, out)){
                    out.flush();
                } else {
                    return false;
                }
            } finally {
                // Closing in finally releases the stream even when compression fails and false is
                // returned.
                out.close();
            }
        } catch (FileNotFoundException e) {
            Log.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            Log.e("IOException", "IOException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        }catch (Exception e) {
            Log.e("IOException", "IOException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        }
        // Only a successful write reaches the scan broadcast; every failure returned false
        // earlier.
        LearnApp.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ file)));
        return true;
    }
}
