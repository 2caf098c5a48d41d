/*
 * Stands in for the media store's files table. The first add registers this provider under
 * MediaStore's authority, and each add prepends its file to a static list, so queries see the
 * newest picture first. query turns each listed picture into one row of the requested columns,
 * decoding the image for its width and height; getType and the write operations change nothing.
 */
package com.zenritec.recite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

/**
 * The device's media store on the host (test side): the host has no gallery, so its pictures are the image files given
 * here (StartRun's -Dgallery), answered as MediaStore's files table answers the app's queries (path,
 * name, MIME type, media type, size; newest first). HostGallery.add(file) registers it for the "media" authority.
 */
public class HostGallery extends ContentProvider {
    private static final List<File> pictures = new ArrayList<>();

    /** Puts a picture in the host's gallery, newest first. */
    public static void add(File picture) {
        // An empty list marks the first add, so the provider is set up once and later adds only
        // prepend.
        if (pictures.isEmpty()) Robolectric.setupContentProvider(HostGallery.class, MediaStore.AUTHORITY);
        pictures.add(0, picture.getAbsoluteFile());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // With selection args, rows come back only if one arg is the image type's number as a
        // string, "1"; args naming only another media type give an empty cursor, and null args
        // list every picture.
        boolean images = args == null || Arrays.asList(args).contains(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        for (File f : images ? pictures : new ArrayList<File>()) {
            // Decoded for each row; an unreadable or undecodable file gives null, and its width
            // and height fall back to 0.
            BufferedImage image = read(f);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Files.FileColumns.DATA: row[i] = f.getPath(); break;
                    case MediaStore.Files.FileColumns.DISPLAY_NAME: row[i] = f.getName(); break;
                    // Only a name ending in .png, in any case, is image/png; photo.JPG or
                    // scan.webp both report image/jpeg.
                    case MediaStore.Files.FileColumns.MIME_TYPE: row[i] = f.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg"; break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE: row[i] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                    case MediaStore.Files.FileColumns.WIDTH: row[i] = image == null ? 0 : image.getWidth(); break;
                    case MediaStore.Files.FileColumns.HEIGHT: row[i] = image == null ? 0 : image.getHeight(); break;
                    // Columns not handled above, such as an id or a size, read 0.
                    default: row[i] = 0;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static BufferedImage read(File f) {
        try {
            return ImageIO.read(f);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
