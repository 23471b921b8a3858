package info.zalnozo.materials;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Host part: the device's media store (authority "media"), which Robolectric lacks. It holds the
 * photo and video files a test adds, as a phone's gallery would, and answers the picker's query (by
 * the MIME types it asks for, newest first) and the type of each item's content Uri.
 */
public class DeviceMedia extends ContentProvider {
    static final List<File> videos = new ArrayList<>(), photos = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "mime_type"});
        List<String> asked = args == null ? null : java.util.Arrays.asList(args);
        for (int i = photos.size() - 1; i >= 0; i--)
            if (asked == null || asked.contains("image/jpeg")) c.addRow(new Object[]{i + 1, photos.get(i).getPath(), "image/jpeg"});
        for (int i = videos.size() - 1; i >= 0; i--)
            if (asked == null || asked.contains("video/mp4")) c.addRow(new Object[]{1001 + i, videos.get(i).getPath(), "video/mp4"});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPath().contains("/video/") ? "video/mp4" : uri.getPath().contains("/images/") ? "image/jpeg" : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
