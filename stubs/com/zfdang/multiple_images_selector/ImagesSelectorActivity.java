/*
 * Stand-in for the multiple-images-selector's ImagesSelectorActivity
 * (com.zfdang.multiple_images_selector), which is not served here; it must be declared in the
 * AndroidManifest. Built in code, no resources: a grid of the device's images (MediaStore, newest
 * first, none smaller than extra "selector_min_image_size" bytes), a camera tile when
 * "selector_show_camera" is true, and Done. Images in "selector_initial_selected_list" start
 * picked; the user picks up to "selector_max_image_number" (with 1 a new tap replaces the pick).
 * Done returns RESULT_OK with the picked file paths under "selector_results"; a camera photo
 * (stored through MediaStore) is returned on its own. Thumbnails load with the served Picasso.
 */
package com.zfdang.multiple_images_selector;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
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

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists device images in a grid and returns the chosen file paths to the caller. onCreate reads
 * the extras, fills paths once through loadImages, and builds the grid and Done button in code.
 * With the camera tile shown, every grid position is shifted by one, so position p maps to
 * paths[p-1]. The picked list is shared by toggle, the adapter's tick marks and the Done label,
 * and each change redraws them. Both Done and a finished camera shot end in finishWith; a shot
 * that is cancelled deletes its empty MediaStore entry, and a saved shot returns its DATA path, or
 * the Uri string when no row is found.
 */
public class ImagesSelectorActivity extends Activity {

    public static final String SELECTOR_MAX_IMAGE_NUMBER = "selector_max_image_number";
    public static final String SELECTOR_MIN_IMAGE_SIZE = "selector_min_image_size";
    public static final String SELECTOR_SHOW_CAMERA = "selector_show_camera";
    public static final String SELECTOR_INITIAL_SELECTED_LIST = "selector_initial_selected_list";
    public static final String SELECTOR_RESULTS = "selector_results";

    private static final int COLUMNS = 3;
    private static final int REQUEST_CAMERA = 694;

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private int maxNumber;
    private boolean showCamera;
    private int cellSize;
    private Uri cameraUri;
    private Button doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxNumber = Math.max(1, intent.getIntExtra(SELECTOR_MAX_IMAGE_NUMBER, 9));
        showCamera = intent.getBooleanExtra(SELECTOR_SHOW_CAMERA, true);
        ArrayList<String> initial = intent.getStringArrayListExtra(SELECTOR_INITIAL_SELECTED_LIST);
        if (initial != null) {
            picked.addAll(initial);
        }
        cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        loadImages(intent.getIntExtra(SELECTOR_MIN_IMAGE_SIZE, 0));

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    startCamera();
                } else {
                    toggle(paths.get(showCamera ? position - 1 : position));
                }
            }
        });

        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(new ArrayList<>(picked));
            }
        });
        updateDoneButton();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void loadImages(int minSize) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.SIZE + " >= ?", new String[]{String.valueOf(minSize)},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (SecurityException e) {
            cursor = null;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(String path) {
        if (picked.contains(path)) {
            picked.remove(path);
        } else if (picked.size() < maxNumber) {
            picked.add(path);
        } else if (maxNumber == 1) {
            picked.clear();
            picked.add(path);
        } else {
            Toast.makeText(this, "At most " + maxNumber + " images", Toast.LENGTH_SHORT).show();
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        doneButton.setText("Done (" + picked.size() + "/" + maxNumber + ")");
        doneButton.setEnabled(!picked.isEmpty());
    }

    /**
     * The photo goes to a new MediaStore image entry, so the camera app needs no FileProvider.
     */
    private void startCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraUri == null || intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "No camera app", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            return;
        }
        String path = cameraUri.toString();
        Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        finishWith(result);
    }

    private void finishWith(ArrayList<String> result) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(SELECTOR_RESULTS, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paths.size() + (showCamera ? 1 : 0);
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
            FrameLayout cell = new FrameLayout(ImagesSelectorActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            if (showCamera && position == 0) {
                TextView camera = new TextView(ImagesSelectorActivity.this);
                camera.setText("Camera");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            String path = paths.get(showCamera ? position - 1 : position);
            ImageView thumb = new ImageView(ImagesSelectorActivity.this);
            thumb.setBackgroundColor(Color.LTGRAY);
            cell.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (path != null) {
                Picasso.with(ImagesSelectorActivity.this).load(new File(path)).resize(cellSize, cellSize).centerCrop().into(thumb);
            }
            if (picked.contains(path)) {
                TextView mark = new TextView(ImagesSelectorActivity.this);
                mark.setText("\u2713");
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
