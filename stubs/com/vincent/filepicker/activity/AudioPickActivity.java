/*
 * Stand-in for the vincent file picker's AudioPickActivity (com.vincent.filepicker,
 * MultiTypeFilePicker), which is not served here; it must be declared in the AndroidManifest.
 * Built in code, no resources: the device's audio files (MediaStore, by title), a Record button
 * when extra "IsNeedRecorder" is true (it opens the system sound recorder), and Done. The user
 * ticks up to extra "MaxNumber" files (default 9); Done returns RESULT_OK with an
 * ArrayList<AudioFile> under "ResultPickAudio", and a recording is returned on its own.
 */
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.vincent.filepicker.filter.entity.AudioFile;

import java.util.ArrayList;
import java.util.List;

public class AudioPickActivity extends Activity {

    public static final String IS_NEED_RECORDER = "IsNeedRecorder";
    public static final String MAX_NUMBER = "MaxNumber";
    public static final String RESULT_PICK_AUDIO = "ResultPickAudio";

    private static final int REQUEST_RECORD = 0x300;

    private final List<AudioFile> files = new ArrayList<>();
    private ListView listView;
    private Button doneButton;
    private int maxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNumber = Math.max(1, getIntent().getIntExtra(MAX_NUMBER, 9));
        loadAudio();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        for (AudioFile file : files) {
            adapter.add(file.getName());
        }
        listView = new ListView(this);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.isItemChecked(position) && picked().size() > maxNumber) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(AudioPickActivity.this, "At most " + maxNumber + " files", Toast.LENGTH_SHORT).show();
                }
                doneButton.setEnabled(!picked().isEmpty());
            }
        });

        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setEnabled(false);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(picked());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getIntent().getBooleanExtra(IS_NEED_RECORDER, false)) {
            Button recordButton = new Button(this);
            recordButton.setText("Record");
            recordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent record = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                    if (record.resolveActivity(getPackageManager()) == null) {
                        Toast.makeText(AudioPickActivity.this, "No recorder app", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(record, REQUEST_RECORD);
                    }
                }
            });
            root.addView(recordButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void loadAudio() {
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA};
        Cursor cursor;
        try {
            cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Audio.Media.TITLE + " ASC");
        } catch (SecurityException e) {
            cursor = null;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                files.add(audioFile(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
    }

    private static AudioFile audioFile(String name, String path) {
        AudioFile file = new AudioFile();
        file.setName(name);
        file.setPath(path);
        return file;
    }

    private ArrayList<AudioFile> picked() {
        ArrayList<AudioFile> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked != null && checked.get(i)) {
                result.add(files.get(i));
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RECORD || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String name = uri.getLastPathSegment();
        String path = uri.getPath();
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                    path = cursor.getString(1);
                }
            } finally {
                cursor.close();
            }
        }
        ArrayList<AudioFile> recorded = new ArrayList<>();
        recorded.add(audioFile(name, path));
        finishWith(recorded);
    }

    private void finishWith(ArrayList<AudioFile> result) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(RESULT_PICK_AUDIO, result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
