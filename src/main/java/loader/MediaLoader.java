/*
 * Reads the device's media store for images, videos or both, newest modified first, one page at a
 * time, and turns each row into a Picture or a Video wrapping a Picture cover. The page window
 * lives in two static fields shared by every caller: setPage writes them, load captures them, and
 * release rewinds the offset. Each query runs off the main thread and emits a pair of the page and
 * its length on the main thread.
 */
package loader;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.zenritec.recite.db.media.Media;
import com.zenritec.recite.db.media.Picture;
import com.zenritec.recite.db.media.Video;
import io.reactivex.Observable;

/**
 * Pages through the device's images and videos, newest first. setPage sets the window (count and
 * offset) the next load reads; each load emits the page and its size on the main thread.
 */
public class MediaLoader {

    /**
     * Defaults give the first 200 rows; as statics they apply to every caller until setPage
     * changes them.
     */
    private static int pageSize = 200;
    private static int offset = 0;

    public static void setPage(int size, int start) {
        pageSize = size;
        offset = start;
    }

    /**
     * Only the offset is reset; pageSize keeps whatever setPage last gave.
     */
    public static void release() {
        offset = 0;
    }

    public static Observable<Pair<List<Media>, Integer>> loadAll() {
        return load(MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)", new String[]{
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)});
    }

    public static Observable<Pair<List<Media>, Integer>> loadImages() {
        return load(MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?", new String[]{
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)});
    }

    public static Observable<Pair<List<Media>, Integer>> loadVideos() {
        return load(MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?", new String[]{
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)});
    }

    private static Observable<Pair<List<Media>, Integer>> load(String selection, String[] args) {
        // The window is captured when load is called, not on subscription, so a setPage between
        // building and subscribing does not change this observable.
        final int size = pageSize;
        final int start = offset;
        return Observable.fromCallable(() -> {
            List<Media> page = query(selection, args, size, start);
            // The count is only this page's length, not the total of matching media: size 200 from
            // start 400 over 450 rows gives 50.
            return new Pair<>(page, page.size());
        }).compose(RxSchedulers.ioToMain());
    }

    private static List<Media> query(String selection, String[] args, int size, int start) {
        List<Media> page = new ArrayList<>();
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.WIDTH, MediaStore.Files.FileColumns.HEIGHT, MediaStore.Video.Media.DURATION};
        Uri uri = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = LearnApp.getContext().getContentResolver().query(uri, projection, selection, args,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor, or a start at or past the row count (start 300 over 250 rows), yields
            // an empty page instead of an error.
            if (cursor == null || !cursor.moveToPosition(start)) {
                return page;
            }
            // A do-while is used because moveToPosition already stands on the first row to read;
            // since the size check follows the add, a size of 0 still returns one item.
            do {
                String path = cursor.getString(0);
                String url = Uri.fromFile(new File(path)).toString();
                Picture picture = new Picture();
                picture.url = url;
                picture.name = cursor.getString(1);
                picture.mimeType = cursor.getString(2);
                picture.mediaType = picture.mimeType == null ? "" : picture.mimeType;
                picture.width = cursor.getInt(4);
                picture.height = cursor.getInt(5);
                // Columns are read by index, so this relies on MEDIA_TYPE being fourth in the
                // projection; reordering the projection breaks every getter here.
                if (cursor.getInt(3) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    // A local video's own file serves as its cover; the thumbnail is drawn from it.
                    Video video = new Video();
                    video.url = url;
                    video.name = picture.name;
                    video.mediaType = picture.mediaType;
                    video.width = picture.width;
                    video.height = picture.height;
                    video.duration = cursor.getLong(6);
                    video.coverImage = picture;
                    page.add(video);
                } else {
                    page.add(picture);
                }
            } while (page.size() < size && cursor.moveToNext());
        }
        return page;
    }
}
