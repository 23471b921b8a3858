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
 * Host part: the device's media store (authority "media") holding photos, which Robolectric lacks.
 * It holds the image files a test adds, as a phone's gallery would, and answers the picker's query.
 */
public class DevicePhotos extends ContentProvider {
    static final List<File> photos = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "mime_type"});
        for (int i = photos.size() - 1; i >= 0; i--) c.addRow(new Object[]{i + 1, photos.get(i).getPath(), "image/jpeg"});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPath().contains("/images/") ? "image/jpeg" : null;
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
