package com.torlalin.enviornment.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Pair;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.config.env.EnvironmentManager;
import io.reactivex.Single;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Cache directories and the file chores around them: hashing, copying, unzipping, saving downloads and bitmaps.
 */
public final class CacheFileUtils {

    private static final String TAG = "CacheFileUtils";
    private static final String DATED_DIR = "dated";

    /**
     * Sequence number that keeps dated cache files made in the same second apart.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    private CacheFileUtils() {
    }

    /**
     * Starts the dated-file sequence after the files already in the dated cache directory, so names made in
     * this run do not meet those of an earlier one.
     */
    public static void loadCounter() {
        File[] files = getDatedDir().listFiles();
        counter.set(files == null ? 0 : files.length);
    }

    /**
     * A new, not yet existing file in the dated cache directory, named by the current time.
     */
    public static File createDatedCacheFile(String extension) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File dir = getDatedDir();
        ensureDirectory(dir);
        return new File(dir, time + "_" + counter.incrementAndGet() + "." + extension);
    }

    private static File getDatedDir() {
        return new File(getAppCacheDir(EnvironmentManager.getInstance().getContext()), DATED_DIR);
    }

    public static void ensureDirectory(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * External cache when mounted, internal cache otherwise.
     */
    public static File getAppCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getCacheRoot(Context context) {
        return getAppCacheDir(context);
    }

    /**
     * The internal cache directory, made when missing; null when it cannot be made.
     */
    public static File getCacheDirOrCreate(Context context) {
        File dir = context.getCacheDir();
        ensureDirectory(dir);
        return dir != null && dir.isDirectory() ? dir : null;
    }

    public static File getExternalCacheDir2(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * A sub directory of the app cache directory, made when missing.
     */
    public static File getExternalSubCacheDir(Context context, String name) {
        File dir = new File(getAppCacheDir(context), name);
        ensureDirectory(dir);
        return dir;
    }

    public static String buildOutputPath(String prefix, String suffix, String md5, File dir) {
        return new File(dir, prefix + md5 + suffix).getAbsolutePath();
    }

    public static File createOutputFile(String prefix, String suffix, String md5, File dir) {
        ensureDirectory(dir);
        File file = new File(buildOutputPath(prefix, suffix, md5, dir));
        try {
            file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "createOutputFile " + file, e);
        }
        return file;
    }

    /**
     * Free bytes on the file system that holds the path.
     */
    public static long getAvailableBytes(File path) {
        ensureDirectory(path);
        StatFs stat = new StatFs(path.getAbsolutePath());
        return stat.getAvailableBytes();
    }

    public static long getAvailableSize(File path) {
        return getAvailableBytes(path);
    }

    public static double getFileSizeMb(File file) {
        return file.length() / 1024.0 / 1024.0;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5String(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex MD5 of the file's bytes; "" when it cannot be read.
     */
    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            Log.e(TAG, "getFileMd5 " + path, e);
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Drains the source (a download body) into the file and closes both.
     */
    public static void writeSourceToFile(BufferedSource source, File file) throws IOException {
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(source);
        } finally {
            source.close();
        }
    }

    public static File writeStringToFile(File file, String content) throws IOException {
        ensureDirectory(file.getParentFile());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    public static String readFileText(File file) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        }
    }

    /**
     * Null when the file cannot be read.
     */
    public static String readFileText(String path) {
        try {
            return readFileText(new File(path));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Null when the file cannot be read or the copy written.
     */
    public static File copyFile(File from, File to) {
        ensureDirectory(to.getParentFile());
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        } catch (IOException e) {
            return null;
        }
        return to;
    }

    /**
     * False when the asset cannot be read or the file written.
     */
    public static boolean copyAssetToFile(Context context, String assetPath, File to) {
        ensureDirectory(to.getParentFile());
        try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copyAssetToFile " + assetPath, e);
            return false;
        }
    }

    /**
     * Writes the archive's first file entry to out, or into out under the entry's name when out is a
     * directory.
     */
    public static void unzipFirstEntry(File zip, File out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null && entry.isDirectory()) {
                in.closeEntry();
            }
            if (entry == null) {
                throw new IOException("no file entry in " + zip);
            }
            File target = out.isDirectory() ? new File(out, new File(entry.getName()).getName()) : out;
            ensureDirectory(target.getParentFile());
            try (OutputStream os = new FileOutputStream(target)) {
                copy(in, os);
            }
        }
    }

    /**
     * The path of the saved PNG, or "" when it could not be written.
     */
    public static String saveBitmap(Context context, String dir, String fileName, Bitmap bitmap) {
        File file = new File(dir, fileName);
        ensureDirectory(file.getParentFile());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap " + file, e);
            return "";
        }
    }

    /**
     * Deletes the files and directories (with their content) off the calling thread's chain; emits true.
     */
    public static Single<Boolean> deleteFilesSingle(final List<String> paths) {
        return Single.fromCallable(() -> {
            for (String path : paths) {
                deleteRecursively(new File(path));
            }
            return true;
        });
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static void deleteUri(Context context, Uri uri) {
        try {
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            Log.e(TAG, "deleteUri " + uri, e);
        }
    }

    /**
     * A camera capture intent writing to the file through the app's file provider, with the file's uri.
     */
    public static Pair<Intent, Uri> createCameraIntent(Context context, File output) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", output);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return new Pair<>(intent, uri);
    }

    /**
     * The display name of a content or file uri; null when it has none.
     */
    public static String getFileName(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
