/*
 * Stand-in for MultiContactPicker's picker screen (info.wafflecopter.multicontactpicker), which
 * is not served here; it must be declared in the AndroidManifest. Built in code, no resources: a
 * title bar (the builder's title, tinted with its handle colour), the device's contacts that have
 * phone numbers in name order (one row per contact, from ContactsContract), and a Select button.
 * The user ticks one contact (single choice) or several (multiple choice); Select returns
 * RESULT_OK with the picked ContactResults under extra_result_selection, back returns
 * RESULT_CANCELED. Without READ_CONTACTS the list stays empty (or the permission is asked for
 * when the builder says so).
 */
package info.wafflecopter.multicontactpicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultiContactPickerActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private static final int REQUEST_PERMISSION = 1;

    private final List<ContactResult> contacts = new ArrayList<>();
    private MultiContactPicker.Builder builder;
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private Button selectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        builder = (MultiContactPicker.Builder) getIntent().getSerializableExtra("builder");
        if (builder == null) {
            builder = new MultiContactPicker.Builder((Activity) null);
        }
        if (builder.theme != 0) {
            setTheme(builder.theme);
        }
        super.onCreate(savedInstanceState);

        TextView title = new TextView(this);
        title.setText(builder.titleText != null ? builder.titleText : "Select Contacts");
        title.setTextSize(20);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        if (builder.handleColor != 0) {
            title.setBackgroundColor(builder.handleColor);
            title.setTextColor(Color.WHITE);
        }

        adapter = new ArrayAdapter<>(this, builder.selectionMode == MultiContactPicker.CHOICE_MODE_SINGLE
                ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice);
        listView = new ListView(this);
        listView.setChoiceMode(builder.selectionMode == MultiContactPicker.CHOICE_MODE_SINGLE
                ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setVerticalScrollBarEnabled(!builder.hideScrollbar);
        listView.setFastScrollEnabled(!builder.hideScrollbar && builder.showTrack);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectButton.setEnabled(!picked().isEmpty());
            }
        });

        selectButton = new Button(this);
        selectButton.setText("Select");
        selectButton.setEnabled(false);
        if (builder.bubbleColor != 0) {
            selectButton.setBackgroundColor(builder.bubbleColor);
        }
        if (builder.bubbleTextColor != 0) {
            selectButton.setTextColor(builder.bubbleTextColor);
        }
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, picked());
                setResult(RESULT_OK, result);
                finish();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(selectButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        if (builder.askPermission && Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_PERMISSION);
        } else {
            loadContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            loadContacts();
        }
    }

    /**
     * One ContactResult per contact with its numbers, ordered by display name.
     */
    private void loadContacts() {
        contacts.clear();
        adapter.clear();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL};
        Cursor cursor;
        try {
            // The query runs synchronously on the main thread, whereas the library loads contacts
            // through its RxContacts helper off the main thread.
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        } catch (SecurityException e) {
            cursor = null;
        }
        if (cursor == null) {
            return;
        }
        Map<Long, ContactResult> byId = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                ContactResult contact = byId.get(id);
                if (contact == null) {
                    contact = new ContactResult(cursor.getString(1));
                    byId.put(id, contact);
                }
                CharSequence label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), cursor.getInt(3), cursor.getString(4));
                contact.getPhoneNumbers().add(new PhoneNumber(label == null ? null : label.toString(), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        contacts.addAll(byId.values());
        for (ContactResult contact : contacts) {
            adapter.add(contact.getDisplayName() + "\n" + contact.getPhoneNumbers().get(0).getNumber());
        }
    }

    private ArrayList<ContactResult> picked() {
        ArrayList<ContactResult> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            if (checked != null && checked.get(i)) {
                result.add(contacts.get(i));
            }
        }
        return result;
    }

    @Override
    public void finish() {
        super.finish();
        if (builder != null && builder.animationCloseEnter != null && builder.animationCloseExit != null) {
            overridePendingTransition(builder.animationCloseEnter, builder.animationCloseExit);
        }
    }
}
