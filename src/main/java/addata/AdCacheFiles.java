/*
 * Builds file locations for cached ad data in an "ad" folder under the app cache directory. Each
 * file is named by FileUtils.md5String of its source URL, so one URL always maps to one name.
 * getCachePath returns the final path, and getTempFile prepares a new temp file in the same
 * folder. Both return null for a null or empty URL.
 */
package addata;

import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.FileUtils;

import java.io.File;

public class AdCacheFiles {

    /**
     * 广告缓存目录
     */
    public static String getCacheDir() {
        // Only builds the path string; nothing here creates the folder.
        String cacheDir = FileUtils.getAppCacheDir(LearnApp.getInstance().getApplicationContext()).getPath();
        return cacheDir + File.separator + "ad";
    }

    /**
     * 缓存目录下以 {@code url} 计算出的名字命名的文件路径
     *
     * @return url 为空时返回 null
     */
    public static String getCachePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String md5 = FileUtils.md5String(url);
        return new File(getCacheDir(), md5).getAbsolutePath();
    }

    /**
     * 创建一个新的临时文件，已存在的同名临时文件会先被删除
     *
     * @return url 为空时返回 null
     */
    public static File getTempFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String md5 = FileUtils.md5String(url);

        File file = new File(getCacheDir());
        String tempPath = FileUtils.buildOutputPath("temp_", ".tmp", md5, file);
        File outputFile = new File(tempPath);
        // Deletes any leftover file at the path buildOutputPath builds from the same prefix,
        // suffix, hash and folder that createTempFile then receives, so a repeated URL starts from
        // a new file.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        return FileUtils.createTempFile("temp_", ".tmp", md5, file);
    }

    public static String getTypeOrNull(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            return null;
        }
    }
}
