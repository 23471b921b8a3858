/*
 * Stand-in for Matisse's picker screen (com.zhihu.matisse.ui.MatisseActivity), which is not
 * served here; it must be declared in the AndroidManifest. Built in code, no resources: a grid of
 * the device's images and videos of the chosen MIME types (newest first, read from MediaStore),
 * an optional camera tile, and Cancel / Apply buttons. Tapping an item picks or unpicks it, up to
 * the maximum (with a maximum of 1 a new tap replaces the pick). Apply returns RESULT_OK with the
 * picked content Uris (extra_result_selection) and file paths (extra_result_selection_path); a
 * camera photo is stored through MediaStore and returned on its own.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads its options from the Intent extras into fields, fills three parallel lists (uris, paths,
 * videos) from one MediaStore query, then builds the grid. The picked list holds indices into
 * those lists in tap order, and that order is the number shown when countable is set. With capture
 * on, grid position 0 is the camera tile, and every other position is shifted down by one before
 * it reaches the lists. Apply and a finished capture both end in finishWith, and a cancelled
 * capture deletes its empty MediaStore entry. Unlike Matisse's own picker, there is no album
 * switcher and no preview screen.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "matisse_max_selectable";
    public static final String EXTRA_COUNTABLE = "matisse_countable";
    public static final String EXTRA_CAPTURE = "matisse_capture";
    /**
     * This extra is never read here, so the grid always mixes every MIME type from
     * EXTRA_MIME_TYPES. Matisse's showSingleMediaType option instead limits the list to a single
     * media type.
     */
    public static final String EXTRA_SINGLE_MEDIA_TYPE = "matisse_single_media_type";
    public static final String EXTRA_GRID_EXPECTED_SIZE = "matisse_grid_expected_size";
    public static final String EXTRA_THUMBNAIL_SCALE = "matisse_thumbnail_scale";

    /**
     * Set by SelectionCreator.forResult before the picker opens.
     */
    public static ImageEngine imageEngine;
    public static CaptureStrategy captureStrategy;

    private static final int REQUEST_CAPTURE = 24;

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<Boolean> videos = new ArrayList<>();
    private final ArrayList<Integer> picked = new ArrayList<>();
    private int maxSelectable;
    private boolean countable;
    private boolean capture;
    private int cellSize;
    private float thumbnailScale;
    private Uri captureUri;
    private Button applyButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxSelectable = Math.max(1, intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1));
        countable = intent.getBooleanExtra(EXTRA_COUNTABLE, false);
        capture = intent.getBooleanExtra(EXTRA_CAPTURE, false);
        thumbnailScale = intent.getFloatExtra(EXTRA_THUMBNAIL_SCALE, 0.5f);
        int expected = intent.getIntExtra(EXTRA_GRID_EXPECTED_SIZE, 0);
        int width = getResources().getDisplayMetrics().widthPixels;
        int columns = expected > 0 ? Math.max(1, width / expected) : 3;
        cellSize = width / columns;

        loadMedia(intent.getStringArrayListExtra(EXTRA_MIME_TYPES));

        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (capture && position == 0) {
                    startCapture();
                } else {
                    toggle(capture ? position - 1 : position);
                }
            }
        });

        Button cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        applyButton = new Button(this);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Uri> pickedUris = new ArrayList<>();
                ArrayList<String> pickedPaths = new ArrayList<>();
                for (int index : picked) {
                    pickedUris.add(uris.get(index));
                    pickedPaths.add(paths.get(index));
                }
                finishWith(pickedUris, pickedPaths);
            }
        });
        updateApplyButton();

        LinearLayout bar = new LinearLayout(this);
        bar.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(applyButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Every MediaStore file of the given MIME types, newest first.
     */
    private void loadMedia(List<String> mimeTypes) {
        if (mimeTypes == null || mimeTypes.isEmpty()) {
            return;
        }
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE).append(" IN (");
        for (int i = 0; i < mimeTypes.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection.toString(), mimeTypes.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String mime = cursor.getString(2);
                boolean video = mime != null && mime.startsWith("video");
                Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : mime != null && mime.startsWith("image") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                uris.add(ContentUris.withAppendedId(base, id));
                paths.add(cursor.getString(1));
                videos.add(video);
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(int index) {
        Integer boxed = index;
        if (picked.contains(boxed)) {
            picked.remove(boxed);
        } else if (picked.size() < maxSelectable) {
            picked.add(boxed);
        } else if (maxSelectable == 1) {
            picked.clear();
            picked.add(boxed);
        } else {
            Toast.makeText(this, "You can only select up to " + maxSelectable + " media files", Toast.LENGTH_SHORT).show();
        }
        updateApplyButton();
        adapter.notifyDataSetChanged();
    }

    private void updateApplyButton() {
        applyButton.setText(picked.isEmpty() ? "Apply" : "Apply (" + picked.size() + ")");
        applyButton.setEnabled(!picked.isEmpty());
    }

    /**
     * The photo goes to a new MediaStore image entry, so the camera app needs no FileProvider.
     */
    private void startCapture() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureUri == null || intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "No camera app", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE || captureUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            getContentResolver().delete(captureUri, null, null);
            captureUri = null;
            return;
        }
        ArrayList<Uri> pickedUris = new ArrayList<>();
        ArrayList<String> pickedPaths = new ArrayList<>();
        pickedUris.add(captureUri);
        pickedPaths.add(pathOf(captureUri));
        finishWith(pickedUris, pickedPaths);
    }

    private String pathOf(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return uri.toString();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.toString();
        } finally {
            cursor.close();
        }
    }

    private void finishWith(ArrayList<Uri> pickedUris, ArrayList<String> pickedPaths) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, pickedUris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, pickedPaths);
        setResult(RESULT_OK, result);
        finish();
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return uris.size() + (capture ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(MatisseActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            if (capture && position == 0) {
                TextView camera = new TextView(MatisseActivity.this);
                camera.setText("Camera");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            int index = capture ? position - 1 : position;
            ImageView thumb = new ImageView(MatisseActivity.this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // When no engine was set, the cells show no thumbnail and no placeholder. Matisse's
            // selection spec falls back to a default engine instead.
            if (imageEngine != null) {
                int resize = Math.max(1, (int) (cellSize * thumbnailScale));
                imageEngine.loadThumbnail(MatisseActivity.this, resize, new ColorDrawable(Color.LTGRAY), thumb, uris.get(index));
            }
            if (videos.get(index)) {
                TextView play = new TextView(MatisseActivity.this);
                play.setText("\u25B6");
                play.setTextColor(Color.WHITE);
                cell.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            }
            int order = picked.indexOf(index);
            if (order >= 0) {
                TextView mark = new TextView(MatisseActivity.this);
                mark.setText(countable ? String.valueOf(order + 1) : "\u2713");
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0xFF1E8AE8);
                mark.setGravity(Gravity.CENTER);
                int size = Math.max(1, cellSize / 4);
                cell.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
