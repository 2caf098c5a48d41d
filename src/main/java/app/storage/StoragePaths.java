/*
 * Resolves app storage locations and free space on Android. The named directory getters all pass
 * through getDirPath into getWritableDir. That method prefers the app's external files
 * subdirectory for the name and falls back to the internal files directory when the external one
 * is missing, unreadable or unwritable. The remaining helpers turn a Uri into a file path, create
 * a directory on demand and compare free external space with a requested size.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.torlalin.enviornment.utils.CacheFileUtils;

import java.io.File;

/**
 * 应用存储目录工具类：优先使用外部私有目录，不可用时退回内部 files 目录。
 */
public class StoragePaths {

    public static final int kiloBytes = 1024;
    public static final int megaBytes = 1024 * 1024;
    public static final long gigaBytes = 1024 * 1024 * 1024L;
    /**
     * The int product 1024*1024*1024 is 2^30, which still fits, and the final 1024L operand makes
     * the last multiplication a long.
     */
    public static final long teraBytes = 1024 * 1024 * 1024 * 1024L;
    public static String musicDirName = "Music";
    public static String ringtonesDirName = "Ringtones";
    public static String alarmsDirName = "Alarms";
    public static String notificationsDirName = "Notifications";
    public static String picturesDirName = "Pictures";
    public static String moviesDirName = "Movies";//视频
    public static String downloadDirName = "Download";
    public static String dcimDirName = "DCIM";
    public static String cameraDirName = "Camera";
    public static String documentsDirName = "Documents";
    public static String screenshotsDirName = "Pictures/Screenshots";
    public static String cacheDirName = "cache";//缓存

    /**
     * Returns -1 when external storage is not mounted. Otherwise it returns the bytes in the
     * blocks available to the app.
     */
    public static long getAvailableBytes() {
        String state = Environment.getExternalStorageState();
        long result = -1;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File dir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(dir.getPath());
            long blockSize = statFs.getBlockSize();
            // 可获取的BLOCK数量
            long blocks = statFs.getAvailableBlocks();
            // Example: 1000 available blocks of 4096 bytes give 4,096,000 bytes.
            result = blocks * blockSize;
        }
        return result;
    }

    /**
     * A null type gives the root of the external files directory. The internal files path is used
     * only when the external one is null.
     */
    public static String getExternalFilesPath(Context context, String type) {
        File externalFilesDir = context.getExternalFilesDir(type);
        if (externalFilesDir != null)
            return externalFilesDir.toString();
        else
            return context.getFilesDir().toString();
    }

    /**
     * Returns an empty string, not null, when neither CacheFileUtils helper yields a directory.
     */
    public static String getStoragePath(Context context) {
        String path = "";
        File dir = CacheFileUtils.getCacheDirOrCreate(context);
        if (dir != null) {
            path = dir.getAbsolutePath();
        } else {
            File dir2 = CacheFileUtils.getExternalCacheDir2(context);
            if (dir2 != null) {
                path = dir2.getAbsolutePath();
            }
        }
        return path;
    }

    /**
     * @param context The context
     * @param type    The type of dir file.(Can be null)
     * @see Context#getExternalFilesDir
     * <p>
     * Getwritable dir.
     */
    public static File getWritableDir(Context context, String type) {
        File writableDir = null;
        try {
            File externalFilesDir;
            // An empty or null type gives the root external files directory, and any other type
            // becomes a subdirectory such as "/Music".
            if (TextUtils.isEmpty(type))
                externalFilesDir = context.getExternalFilesDir("");
            else
                externalFilesDir = context.getExternalFilesDir("/" + type);
            // The directory must already exist and be both readable and writable. Any exception
            // thrown by the lookup is swallowed, which leaves the fallback in place.
            if (externalFilesDir != null && externalFilesDir.exists() && externalFilesDir.canWrite() && externalFilesDir.canRead())
                writableDir = externalFilesDir;
        } catch (Exception ignore) {

        }
        // The fallback is the bare internal files directory without the type name, so every named
        // getter returns the same path when external storage cannot be used.
        if (writableDir == null)
            writableDir = context.getFilesDir();
        return writableDir;
    }

    /**
     * 无 scheme 或 file:// 时直接取 uri 的路径，
     * content:// 时从 _data 列查询文件路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        String uriStr = uri.getScheme();
        // A Uri without a scheme, such as a plain "/sdcard/a.jpg", is treated like a file Uri.
        // Schemes other than file and content yield null.
        if (uriStr == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(uriStr)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uriStr)) {
            // Only the _data column is requested. A null cursor, an empty result or a missing
            // column leaves the path null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed only on this non-null branch, after its first row has been
                // read.
                cursor.close();
            }
        }
        return path;
    }

    public static File ensureDirectory(String filePath) {
        File fileObj = null;
        File fh = new File(filePath);
        // exists() is also true for a regular file, so an existing file path is returned as is.
        // The method returns null only when the path is absent and mkdirs fails.
        if (fh.exists() || fh.mkdirs()) {
            fileObj = fh;
        }
        return fileObj;
    }

    public static String getAlarmsDir(Context context) {
        return getDirPath(context, alarmsDirName);
    }

    public static String getDcimDir(Context context) {
        return getDirPath(context, dcimDirName);
    }

    public static String getDirPath(Context context, String dirName) {
        File file = getWritableDir(context, dirName);
        return file.toString();
    }

    public static String getDocumentsDir(Context context) {
        return getDirPath(context, documentsDirName);
    }

    public static String getDownloadDir(Context context) {
        return getDirPath(context, downloadDirName);
    }

    public static String getMoviesDir(Context context) {
        return getDirPath(context, moviesDirName);
    }

    public static String getMusicDir(Context context) {
        return getDirPath(context, musicDirName);
    }

    public static String getNotificationsDir(Context context) {
        return getDirPath(context, notificationsDirName);
    }

    public static String getPicturesDir(Context context) {
        return getDirPath(context, picturesDirName);
    }

    public static String getRingtonesDir(Context context) {
        return getDirPath(context, ringtonesDirName);
    }

    /**
     * The multi-segment name becomes a nested "Pictures/Screenshots" directory under the external
     * files root.
     */
    public static String getScreenshotsDir(Context context) {
        return getDirPath(context, screenshotsDirName);
    }

    public static String getCacheDir(Context context) {
        return getDirPath(context, cacheDirName);
    }

    public static boolean hasEnoughSpace(long bytesRequested) {
        long actualBytes = getAvailableBytes();
        // The comparison is strict, so equal sizes fail. Unmounted storage reports -1, which fails
        // any request of -1 or more.
        return actualBytes > bytesRequested;
    }

}
