/*
 * Runs a group chat screen. It loads the group's message history from the server and shows it in a
 * reversed list, sends typed text, and uploads picked documents, audio and media to S3 before
 * posting a link to the server. The messages list keeps the newest entry at index 0, and each path
 * that changes it (history load, pushed broadcasts, local attachment placeholders) then redraws
 * through the shared ChatAdapter. Attachments pass through shared fields: onActivityResult sets
 * selectedFilePath and attachmentType, renews timestamp, starts an UploadTask that uploads under
 * that key, and then sendMessageFile posts a URL ending in the same key. onCreate must build
 * s3Client through initCredentials before initTransferUtility wraps it, and pushReceiver is
 * registered only between onResume and onPause.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;

import app.core.data.model.ChatMessage;
import app.core.data.model.User;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatAdapter;
import info.zalnozo.materials.fragment.PhotoDialogFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.voice_record_animation.AudioRecordView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupChatActivity extends AppCompatActivity  {
    String tag = GroupChatActivity.class.getSimpleName();
    AppPreferences session;

    /**
     * The newest message sits at index 0. With the reversed layout set in onCreate, that index is
     * drawn at the bottom of the screen.
     */
    ArrayList<ChatMessage> messages;
    Container recyclerView;
    /**
     * Taken from the "group_id" extra. It fills both endpoint templates, and incoming pushed
     * messages must carry it as their sender id to be shown.
     */
    String groupId;
    ChatAdapter chatAdapter;
    RelativeLayout regularToolbar, selectedToolbar,replyBottom;
    LinearLayout attachmentsMenu;

    ImageView replyClose, backArrow, profilePic;
    AudioRecordView audioRecordView;
    TextView nameView, timestampView, countView;
    PhotoDialogFragment chatFragment;
    private String currentUserId;
    /**
     * Static, so one value is shared by every instance. It becomes the id of the reply stub on
     * each locally built attachment placeholder.
     */
    public static String senderId = "0";

    /********* S3 credentials **************/
    AmazonS3 s3Client;
    TransferUtility transferUtility;
    String selectedFilePath;
    /**
     * UploadTask chains further uploads only while uploadIndex is below pendingFiles.size() - 1,
     * so with this list empty each UploadTask runs once.
     */
    ArrayList<String> pendingFiles = new ArrayList<>();
    /**
     * Renewed before each attachment upload, so the upload and the sendMessageFile call that
     * follows it share one 14-character "yyyyMMddHHmmss" key.
     */
    volatile String timestamp = generateTimestamp();
    /**
     * Index passed by UploadTask to downloadFile and advanced as tasks chain.
     */
    public int uploadIndex=0;
    /**
     * Each attachment branch of onActivityResult sets this to true just before its guarded
     * placeholder block and back to false inside it, so the block runs once per result.
     */
    Boolean uploading = false;
    /**
     * Target folder for setFileToDownload: "MY" under the public Pictures directory.
     */
    File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MY");
    /**
     * outputFilePath holds the current voice recording's path. attachmentType is the kind sent
     * with a file: "doc", "audio", "contact" or a five-character MIME prefix. audioDuration is in
     * whole seconds.
     */
    String outputFilePath, audioDuration = "0", attachmentType, attachmentUri;
    boolean hasAttachment = false;
    /**
     * Filled from the first contact returned in the PICK_CONTACT branch of onActivityResult.
     */
    String contactName = "", contactNumber = "";
    /**
     * Static, so selection mode is shared across instances. onBackPressed reads it to decide
     * whether back leaves the screen or only clears the selection.
     */
    public static boolean selectionMode;
    String displayFileName = "";
    /**
     * True while the attachment menu is hidden. revealAttachments reads it to choose between the
     * opening and closing animations.
     */
    boolean attachmentsCollapsed = true;

    Uri cameraUri;
    Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        attachmentsMenu = (LinearLayout) findViewById(R.id.menu_attachments);
        documentButton = (ImageButton) findViewById(R.id.menu_attachment_document);
        cameraButton = (ImageButton) findViewById(R.id.menu_attachment_camera);
        audioButton = (ImageButton) findViewById(R.id.menu_attachment_audio);
        galleryButton = (ImageButton) findViewById(R.id.menu_attachment_gallery);
        contactButton = (ImageButton) findViewById(R.id.menu_attachment_contact);
        locationButton = (ImageButton) findViewById(R.id.menu_attachment_location);

        session = new AppPreferences(getApplicationContext());

        // The orientation lock applies only below Android O; on O and later this call is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        regularToolbar = (RelativeLayout) findViewById(R.id.regular_toolbar);
        selectedToolbar = (RelativeLayout) findViewById(R.id.selected_toolbar);
        // Appending "" turns the stored user id into a String.
        currentUserId = session.getUserId()+"";
        Intent myIntent = getIntent(); // gets the previously created intent

        groupId = myIntent.getStringExtra("group_id");

        String receiverName = myIntent.getStringExtra("name");

        // Without a group id no endpoint can be built, so the screen shows a toast and finishes.
        // The return keeps the rest of onCreate, including the history load, from running.
        if (groupId == null) {
            toast = Toast.makeText(getApplicationContext(), "Chat room not found!", Toast.LENGTH_LONG);

            // The toast is first made with the standard layout, then its view is swapped for the
            // inflated custom_toast layout carrying the same text.
            View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.rootlayout));
            TextView txtMsg = (TextView) toastView.findViewById(R.id.toastText);
            txtMsg.setText("Chat room not found!");
            toast.setView(toastView);
            toast.show();
            finish();
            return;
        }
        recyclerView = (Container) findViewById(R.id.recycler_view);
        replyBottom = (RelativeLayout) findViewById(R.id.reply_bottom);
        replyClose = (ImageView) findViewById(R.id.reply_close);
        replyClose.setOnClickListener(new ReplyButtonClickListener(this));

        messages = new ArrayList<>();

        /**
         * recyclerview adapter
         * */
        chatAdapter = new ChatAdapter(this, messages, session.getUserId(), new GroupChatItemClickListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(chatAdapter);

        // Reverse layout plus stack-from-end place adapter position 0, the newest message, at the
        // bottom. This is why new messages go in at index 0 and the list scrolls to position 0.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
      // Created here but registered only in onResume and removed in onPause, so pushes that arrive
      // while paused never reach this screen.
      pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    handleIncomingMessage(intent);
                }
            }
        };
        //  ---- Using API
        loadMessages(1);

        recyclerView.addOnScrollListener(new GroupChatScrollListener(this, layoutManager));

        backArrow = findViewById(R.id.back_arrow);
        backArrow.setOnClickListener(new GroupChatBackClickListener(this));

        nameView = (TextView) findViewById(R.id.name);
        nameView.setText(receiverName);
        timestampView = findViewById(R.id.timestamp);
        countView = findViewById(R.id.count);
        profilePic = (ImageView) findViewById(R.id.profilePic);

        // Order matters here. initCredentials builds s3Client and initTransferUtility wraps it, so
        // swapping these calls would hand TransferUtility a null client.
        initCredentials();
        initTransferUtility();
        audioRecordView = (AudioRecordView) findViewById(R.id.recordingView);

        audioRecordView.setRecordingListener(new GroupChatRecordListener(this));

        audioRecordView.getMessageView();
        audioRecordView.getAttachmentView().setOnClickListener(new GroupChatButtonClickListener(this));


        audioRecordView.getSendView().setOnClickListener(new GroupChatHeaderClickListener(this));


        // The camera view may be absent from the recording layout, so its listener is attached
        // only when it exists.
        if (audioRecordView.getCameraView() != null)
            audioRecordView.getCameraView().setOnClickListener(new GroupChatImagePickListener(this));
    }

    private ImageButton documentButton;
    private ImageButton cameraButton;
    private ImageButton audioButton;
    private ImageButton galleryButton;
    private ImageButton contactButton;
    private ImageButton locationButton;

    /**
     * Posts the attachment link to the server but uploads nothing itself. It relies on an
     * UploadTask started just before it under the same timestamp.
     */
    final void sendMessageFile() {


        // Builds host/bucket/key, using the fixed ap-south-1 S3 host when the session has no
        // aws_endpoint. The key is the current 14-digit timestamp, which UploadTask also passes to
        // downloadFile as the upload key.
        String fileUrl = (TextUtils.isEmpty(session.getAwsEndpoint()) ? "https://s3.ap-south-1.amazonaws.com" : session.getAwsEndpoint()) + "/" + session.getBucketName() + "/"+timestamp;

        String endpoint = session.getServerIp() + "/message_file";
        Log.e("", "endpoint: " + endpoint);

        GroupChatMessageRequest req = new GroupChatMessageRequest(this, 1,
                endpoint, new GroupChatResponseListener2(this), new GroupChatErrorListener4(this), fileUrl);


        // Volley retry policy with a 0 ms initial timeout, at most one retry and a backoff
        // multiplier of 1.0.
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));


        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req);

    }



    /**
     * Handling new push message, will add the message to
     * recycler view and scroll it to bottom
     * */
    final void handleIncomingMessage(Intent intent) {

        ChatMessage message = (ChatMessage) intent.getSerializableExtra("message");
        if (message != null) {
            // Every pushed message starts unseen, whatever the broadcast carried.
            message.setSeen("0");
            // A pushed message carries no type and no reply; it shows as text that answers nothing.
            if (message.getType() == null) {
                message.setType("text");
            }
            if (message.getReply() == null) {
                ChatMessage noReply = new ChatMessage();
                noReply.setId("0");
                message.setReply(noReply);
            }
        }
        // Null messages and messages whose sender id is not this groupId are dropped without
        // touching the list.
        if(message==null || !message.getSender().getUserId().equals(groupId)) {

        } else {

            // Only the most recent entry, at index 0, can take a merge. An empty list means the
            // new message is simply inserted.
            ChatMessage lastinstMsg = messages.isEmpty() ? null : messages.get(0);
            // The new message is merged into the newest entry only when both created_at values share
            // their first 15 characters, sender ids match, and the url is "none" on both. Otherwise it
            // becomes a new entry. Both created_at values must be at least 15 characters long, or
            // substring throws.
            if (lastinstMsg != null && lastinstMsg.getCreatedAt().substring(0, 15).equals(message.getCreatedAt().substring(0, 15)) && lastinstMsg.getSender().getUserId().equals(message.getSender().getUserId()) && message.getMediaUrl().equals("none") && lastinstMsg.getMediaUrl().equals("none")) {
                // Merging appends the new text on its own line, so "hi" followed by "there" shows
                // as one bubble reading "hi\nthere".
                lastinstMsg.setMessage(lastinstMsg.getMessage() + "\n" + message.getMessage());
                Log.e(null, lastinstMsg.getCreatedAt().substring(0, 15) + "  Prev: " + lastinstMsg.getCreatedAt().substring(0, 15) + "    " + lastinstMsg.getSender().getUserId() + "   IdNew: " + message.getSender().getUserId() + "   " + lastinstMsg.getMediaUrl().equals("none") + "    ImgNEw:" + message.getMediaUrl());
            } else {
                messages.add(0, message);
            }
            // Whichever entry is now at index 0, merged or inserted, is marked unseen.
            messages.get(0).setSeen("0");
            chatAdapter.notifyDataSetChanged();
            // Scrolls only when the list holds more than one item; a single item is already in
            // view.
            if(chatAdapter.getItemCount() > 1)
            recyclerView.scrollToPosition(0);
        }
    }

    private BroadcastReceiver pushReceiver;
    /**
     * Posting a new message in chat room
     * */
   final void sendTextMessage() {
        // The text is trimmed first, so input of only whitespace counts as empty and sends
        // nothing.
        String message = audioRecordView.getMessageView().getText().toString().trim();

        if (TextUtils.isEmpty(message)) {
            return;
        }

        // replace runs on the literal path alone, before concatenation. Only "_ID_" is swapped for
        // groupId, and the server address is left untouched.
        String endpoint = session.getServerIp() + "/send_message/_ID_/message".replace("_ID_", groupId);
        Log.e(tag, "endpoint: " + endpoint);

        // The input is cleared before the request is queued. The error listener is given the text,
        // so it remains available if the send fails.
        audioRecordView.getMessageView().setText("");

        SendMessageRequest2 req = new SendMessageRequest2(this, 1,
                endpoint, new GroupChatMessageResponseListener(this), new GroupChatErrorListener(this, message), message);


        // Same retry policy as sendMessageFile: a 0 ms initial timeout and at most one retry.
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));


        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req);
    }


    /**
     * openFilePicker starts its chooser with this request code, and onActivityResult handles
     * results carrying it as "doc" attachments.
     */
    private final int REQUEST_CAMERA = 1200;


    /**
     * Requests page + 1, so fetchPage(1) asks for page 2. Unlike loadMessages, it keeps the
     * current list and passes the intent's "lastImage" flag to its listener.
     */
    void fetchPage(int page) {
        String pageStr = String.valueOf(page+1);
        String endpoint = session.getServerIp() + "/group_chat/_GID_/_PAGE_"
                .replace("_GID_", groupId).replace("_PAGE_", pageStr);

        // Read from the launching intent on each call, and false when the extra is absent.
        Boolean lastImage = getIntent().getBooleanExtra("lastImage", false);

        GroupChatRequest groupChatRequest = new GroupChatRequest(this, 0,
                endpoint, new GroupChatMessagesListener(this, lastImage), new GroupChatErrorListener2(this));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(groupChatRequest);
    }

    /**
     * Fetching all the messages of a single chat room
     * */
    private void loadMessages(int page) {
        // Unlike fetchPage, the page number is used unchanged. The list is emptied and redrawn
        // before the request goes out, so the response listener fills a blank list.
        String pageStr = String.valueOf(page);
        String endpoint = session.getServerIp() + "/group_chat/_GID_/_PAGE_"
                .replace("_GID_", groupId).replace("_PAGE_", pageStr);

        Log.e("FriendsChatActivity", "lastImage: " + selectedFilePath);
        messages.clear();
        chatAdapter.notifyDataSetChanged();


        AuthorizedGroupChatRequest groupChatRequest = new AuthorizedGroupChatRequest(this, 0,
                endpoint, new GroupChatResponseListener(this), new GroupChatErrorListener3(this));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(groupChatRequest);
    }


    /**
     * Formats the current local time as "yyyyMMddHHmmss", 14 digits. A new SimpleDateFormat per
     * call means no instance is shared between the main thread and worker threads. Two calls
     * within the same second return the same string, and null comes back only if formatting
     * throws.
     */
    public static String generateTimestamp() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
           return sdf.format(new Date());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private MediaRecorder mediaRecorder = null;
    /**
     * formatIndex selects from outputFormats and fileExtensions together: index 0 pairs MPEG_4
     * with ".mp4" and index 1 pairs THREE_GPP with ".3gp". The two arrays must keep the same
     * length and order.
     */
    private int formatIndex = 0;
    private int[] outputFormats = new int[] {
            MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.OutputFormat.THREE_GPP
    };
    private String[] fileExtensions = new String[] {
            ".mp4",
            ".3gp"
    };
    private MediaRecorder.OnErrorListener errorListener = new GroupChatRecorderErrorListener(this);
    private MediaRecorder.OnInfoListener infoListener = new GroupChatRecorderInfoListener(this);


    /**
     * Creates an AudioRecorder folder under external storage when missing and returns a path like
     * AudioRecorder/recording_<14-digit timestamp>.mp4. Two recordings started in the same second
     * get the same path.
     */
    private String getRecordingPath() {
        String outputPath = Environment.getExternalStorageDirectory().getPath();
        File file = new File(outputPath,"AudioRecorder");
        if (!file.exists())
        {
            file.mkdirs();
        }
        return new File(file, "recording_" + generateTimestamp() + fileExtensions[formatIndex]).getAbsolutePath();
    }

    /**
     * Acts only when no recorder exists, because the whole setup and start sit inside the null
     * check; a call while a recorder is live does nothing. The setters follow MediaRecorder's
     * required order: source, then output format, then encoder, rate and file, then prepare and
     * start.
     */
    final void startRecording() {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();

        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(outputFormats[formatIndex]);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setAudioSamplingRate(16000);
        // Kept in a field so the recording's path outlives this call.
        outputFilePath = getRecordingPath();
        mediaRecorder.setOutputFile(outputFilePath);
        mediaRecorder.setOnErrorListener(errorListener);
        mediaRecorder.setOnInfoListener(infoListener);

            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                // A failed prepare or start releases the recorder and nulls the field, so the next
                // startRecording builds a fresh one.
                releaseFailedRecorder();
            } catch (IOException e) {
                e.printStackTrace();
                releaseFailedRecorder();
            }
        }
    }

    /**
     * An exception from stop, as MediaRecorder throws when no valid data was recorded, is
     * swallowed. The finally block still resets and releases the recorder and clears the field, so
     * a later start begins fresh.
     */
    final void stopRecording() {
        if (null != mediaRecorder) {
            try {
                mediaRecorder.stop();
            } catch (Exception exception) {
            } finally {
                this.mediaRecorder.reset();
                this.mediaRecorder.release();
                this.mediaRecorder = null;
            }

            mediaRecorder = null;
        }
    }

    /**
     * Shared cleanup for both failure paths in startRecording. It needs mediaRecorder to be
     * non-null, which holds there because the recorder was just created.
     */
    private void releaseFailedRecorder() {
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
        Toast.makeText(getApplicationContext(), "Recording could not be started.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null when the URI resolves to no row or no DATA column. The cursor is closed on every
     * path, including when an exception is thrown.
     */
    public String getFilePathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index == -1 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * For content URIs, reads DISPLAY_NAME from the provider. For other schemes, or when no row or
     * name comes back, it falls back to the path after the last '/': "/storage/docs/a.pdf" gives
     * "a.pdf", and a path with no '/' is returned whole.
     */
    public String getFileName(Uri uri) {
        String result = null;

        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');

            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    /**
     * Starts an S3 upload of the file at selectedFilePath into the session's bucket, under the key
     * fileName. The transfer continues inside TransferUtility after this returns, with events
     * going to the listener set by observeTransfer.
     */
    public void downloadFile(View v, String fileName, int index) {

        TransferObserver observer = transferUtility.upload(session.getBucketName(), fileName, new File(selectedFilePath));

        observeTransfer(observer);
    }
    /**
     * Credentials come from the Cognito identity pool whose id the session holds. The resulting
     * provider then backs the S3 client built in initS3Client.
     */
    public void initCredentials() {
        // The identity client is on the region's host, or on the server's aws_endpoint when it gives
        // one, as the S3 client is.
        AmazonCognitoIdentityClient identityClient = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
        identityClient.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!TextUtils.isEmpty(session.getAwsEndpoint())) identityClient.setEndpoint(session.getAwsEndpoint());
        // The identity client prepared above is handed to the provider, so identity calls use its
        // region and any endpoint override.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                getApplicationContext(), null, session.getPoolId(), null, null, identityClient, null);

        initS3Client(credentialsProvider);
    }
    /**
     * Creates the Pictures/MY folder when missing and downloads the object keyed "MY" from the
     * session's bucket into a file named MY inside it.
     */
    public void setFileToDownload(View v) {

        downloadDir.mkdirs();
        TransferObserver observer = transferUtility.download(session.getBucketName(), "MY", new File(downloadDir, "MY"));
        observeTransfer(observer);

    }

    /**
     * The region is fixed to ap-south-1. A non-empty aws_endpoint from the session overrides the
     * host, matching the identity client and the host used in sendMessageFile's URL.
     */
    public void initS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        s3Client = new AmazonS3Client(credentialsProvider);
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!TextUtils.isEmpty(session.getAwsEndpoint())) s3Client.setEndpoint(session.getAwsEndpoint());
    }

    /**
     * Each transfer gets its own GroupChatTransferListener bound to this activity.
     */
    public void observeTransfer(TransferObserver transferObserver) {

        transferObserver.setTransferListener(new GroupChatTransferListener(this));


    }

    /**
     * Must run after initS3Client has set s3Client.
     */
    public void initTransferUtility() {

        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }
    /**
     * Opens a chooser for picking a file of the given MIME type. If some app answers the second,
     * device-specific pick action, that action leads the chooser and the standard
     * ACTION_GET_CONTENT intent is added as an extra choice; otherwise only the standard intent is
     * offered.
     */
    public void openFilePicker(String type) {
        Intent appSpecificIntent = new Intent(Intent.ACTION_GET_CONTENT);
        appSpecificIntent.setType(type);
        appSpecificIntent.addCategory(Intent.CATEGORY_OPENABLE);

        String knoxfilter = "com.sec.android.app.myfiles.PICK_DATA";
        Intent samsungIntent = new Intent(knoxfilter);
        samsungIntent.putExtra("CONTENT_TYPE", type);
        samsungIntent.addCategory(Intent.CATEGORY_DEFAULT);

        Intent chooserIntent;
        // resolveActivity returns null when no installed activity handles the intent, which is how
        // the device-specific picker's presence is checked.
        if (getPackageManager().resolveActivity(samsungIntent, 0) != null) {
            chooserIntent = Intent.createChooser(samsungIntent, "Open file");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { appSpecificIntent });
        } else {
            chooserIntent = Intent.createChooser(appSpecificIntent, "Open file");
        }

        try {
            startActivityForResult(chooserIntent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException ex) {
            // Reached when no activity at all can take the chooser, so nothing is picked and no
            // result arrives.
            Toast.makeText(getApplicationContext(), "No suitable File Manager was found.", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri result;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                result = data.getData();

                Cursor cursor = managedQuery(result, null, null, null, null);
                cursor.moveToFirst();

                File file = new File(result.getPath());
                Toast.makeText(getApplicationContext(),"FileName: " + getFileName(result) , Toast.LENGTH_SHORT).show();
                uploading = true;
                // The path comes from the MediaStore DATA column. UploadTask later uploads
                // whatever this field holds.
                selectedFilePath = getFilePathFromUri(getApplicationContext(), result);
                attachmentUri = String.valueOf(result);
                attachmentType = "doc";

                displayFileName = getFileName(result);

                // The string is longer than 15 characters, so handleIncomingMessage's substring(0,
                // 15) does not throw while this placeholder is the newest entry.
                String timeStamp = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
                if(uploading) {

                    String displayMessage = displayFileName;

                    // The sender is the current user from the session, not the group.
                    String GroupId = session.getUserId();
                    String Name = session.getName();
                    User sender = new User(GroupId, Name, null);

                    ChatMessage message =new ChatMessage();
                    message.setId("0");
                    message.setMessage(displayMessage);
                    message.setCreatedAt(timeStamp);
                    message.setUser(sender);

                   ChatMessage receiver = new ChatMessage();
                   // The reply stub takes the static senderId. While that is "0", the placeholder
                   // answers nothing, the same convention handleIncomingMessage applies to pushed
                   // messages.
                   receiver.setId(String.valueOf(senderId));
                    message.setReply(receiver);
                    message.setType("doc");
                    message.setMediaLength(String.valueOf(0));
                    audioDuration = String.valueOf(0);
                    message.setSeen("0");
                    message.setSize("0");

                    messages.add(0,message);
                    uploading = false;
                }

                // UploadTask runs asynchronously, so sendMessageFile may post the URL before the
                // upload finishes. Both still name the same key because timestamp is not renewed
                // again until the next pick.
                timestamp = generateTimestamp();
                UploadTask p = new UploadTask();
                p.execute();
                sendMessageFile();
                chatAdapter.notifyDataSetChanged();

            }
        } else if (requestCode == REQUEST_CONTACT) {
            if (resultCode == RESULT_OK) {
                Uri contactData = data.getData();
                Cursor c = managedQuery(contactData, null, null, null, null);
                c.moveToFirst();
                // The number is read from the first row's phone NUMBER column.
                // getColumnIndexOrThrow throws if the returned row lacks that column.
                String phoneNumber = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        } else if (requestCode == PICK_CONTACT) {
            if (resultCode == RESULT_OK) {
                // Only the first picked contact and its first phone number are used. An empty
                // result, or a contact without numbers, makes get(0) throw.
                List contacts = info.wafflecopter.multicontactpicker.MultiContactPicker.obtainResult(data);
                contactName = ((info.wafflecopter.multicontactpicker.ContactResult) contacts.get(0)).getDisplayName();
               contactNumber = ((info.wafflecopter.multicontactpicker.RxContacts.PhoneNumber) ((info.wafflecopter.multicontactpicker.ContactResult) contacts.get(0)).getPhoneNumbers().get(0)).getNumber();
               attachmentType = "contact";
                // No upload precedes this send and timestamp is not renewed, so the URL that
                // sendMessageFile builds ends with the key from the last renewal.
                sendMessageFile();
                Log.d("MyTag", ((info.wafflecopter.multicontactpicker.ContactResult) contacts.get(0)).getDisplayName());
            } else if(resultCode == RESULT_CANCELED) {
                System.out.println("HelpRequest closed the picker without selecting items.");
            }
        }else if (requestCode == REQUEST_AUDIO_FILE) {
            if (resultCode == RESULT_OK) {
                ArrayList<com.vincent.filepicker.filter.entity.AudioFile> audioPath = data.getParcelableArrayListExtra("ResultPickAudio");
                uploading = true;
                // Only the first picked audio file is used.
                selectedFilePath = audioPath.get(0).getPath();
                attachmentType = "audio";

                String timeStamp = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
                if(uploading) {

                    String GroupId = session.getUserId();
                    String Name = session.getName();
                    User sender = new User(GroupId, Name, null);

                    ChatMessage message =new ChatMessage();
                    message.setId("0");
                    message.setMessage("");
                    message.setCreatedAt(timeStamp);
                    message.setUser(sender);

                    ChatMessage receiver = new ChatMessage();
                    receiver.setId(String.valueOf(senderId));
                    message.setReply(receiver);
                    message.setType("audio");
                    // Uri.parse on a plain path yields a URI with no scheme, which
                    // setDataSource(Context, Uri) opens as a local file.
                    Uri uri = Uri.parse(selectedFilePath);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    String time;
                    try {
                        retriever.setDataSource(getApplicationContext(), uri);
                        time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    } finally {
                        try {
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // METADATA_KEY_DURATION is in milliseconds, and integer division truncates to
                    // whole seconds, so 65400 gives 65. parseInt throws if the duration is
                    // missing.
                    int duration = Integer.parseInt(time) / 1000;

                    message.setMediaLength(String.valueOf(duration));
                    audioDuration = String.valueOf(duration);
                    message.setSeen("0");
                    message.setSize("0");
                    messages.add(0,message);
                    uploading = false;
                }

                timestamp = generateTimestamp();
                UploadTask p = new UploadTask();
                p.execute();
                sendMessageFile();
                chatAdapter.notifyDataSetChanged();
            }
        }  else if (requestCode == CAMERA_CAPTURE) {

            if(resultCode == RESULT_OK){
                // Tells observers of cameraUri that its content changed, then decodes the image
                // only to check it can be read. The bitmap is discarded, and the toast shows
                // either the URI or "Failed to load".
                getContentResolver().notifyChange(cameraUri, null);
                ContentResolver cr = getContentResolver();
                try
                {
                    MediaStore.Images.Media.getBitmap(cr, cameraUri);

                    Toast.makeText(this, cameraUri.toString(),
                            Toast.LENGTH_LONG).show();
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT)
                            .show();
                    Log.e("Camera", e.toString());
                }
            }
        }else if (requestCode == 732){
            if(resultCode == RESULT_OK){
                uploading = true;
                // Only the first picked item is used, both for the path and for the URI.
                selectedFilePath = ((String) com.zhihu.matisse.Matisse.obtainPathResult(data).get(0)).toString();
                // Keeps the first five characters of the MIME type: "image/jpeg" gives "image" and
                // "video/mp4" gives "video". That prefix becomes both attachmentType and the
                // placeholder's type.
                attachmentType = getContentResolver().getType((Uri) com.zhihu.matisse.Matisse.obtainResult(data).get(0)).substring(0, 5);
                attachmentUri = ((Uri) com.zhihu.matisse.Matisse.obtainResult(data).get(0)).toString();

                if(com.zhihu.matisse.Matisse.obtainPathResult(data).size()==0){
                   onBackPressed();
                }

                Log.e("AttachmentView", "upload");
                // Unlike the document and audio branches, this one starts the upload and the send
                // before building the placeholder. The list looks the same once
                // notifyDataSetChanged runs.
                timestamp = generateTimestamp();
                UploadTask p = new UploadTask();
                p.execute();
                sendMessageFile();

                String timeStamp = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
                if(uploading) {
                    String link1=attachmentUri;
                    String GroupId = session.getUserId();
                    String Name = session.getName();
                    User sender = new User(GroupId, Name, null);
                    ChatMessage message=new ChatMessage();
                    message.setId("0");
                    message.setMessage("");
                    message.setCreatedAt(timeStamp);
                    message.setUser(sender);
                    message.setType(attachmentType);

                    ChatMessage receiver = new ChatMessage();
                    receiver.setId(String.valueOf(senderId));
                    message.setReply(receiver);
                    // The placeholder points at the local content URI of the picked item.
                    message.setUrl(link1);
                    message.setSeen("0");
                    message.setSize("0");
                    messages.add(0, message);
                    uploading = false;
                }

                chatAdapter.notifyDataSetChanged();
            }
        }


        // Every result, handled here or not, is passed on to the superclass so fragments still
        // receive theirs.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        if(!selectionMode) {
            super.onBackPressed();
            return;
        }
        regularToolbar.setVisibility(View.VISIBLE);
        selectedToolbar.setVisibility(View.GONE);
        selectionMode = false;
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Routing the toolbar's back item through onBackPressed keeps the selection-mode handling
        // in one place.
        if (id == R.id.button_back) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Registering here mirrors the unregister in onPause, so the receiver is registered once
        // per resume.
        super.onResume();

        // registering the receiver for new notification
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,
                new IntentFilter("pushNotification"));
    }

    /**
     * These request codes must differ from each other and from 1200 and 732 so that
     * onActivityResult can tell results apart.
     */
    private static final int REQUEST_AUDIO_FILE = 768;
    private static final int REQUEST_CONTACT = 1400;
    private static final int CAMERA_CAPTURE = 1300;
    private static final int PICK_CONTACT = 1500;
    /**
     * Calls downloadFile off the main thread with the current timestamp as the key. Back on the
     * main thread, it reports a failure and chains the next task. Only a failure to start the
     * transfer is caught here; the transfer itself runs on inside TransferUtility.
     */
    class UploadTask extends AsyncTask<String, String, String> {

        private String errorMessage;
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(String... message) {
        }
        @Override
        protected String doInBackground(String... str) {
            // The progress text reaches onProgressUpdate, which does nothing with it.
            publishProgress("Sleeping...");

            try {
                // Reads the volatile field once into a local, so the key stays fixed for this call
                // even if a new pick renews it.
                String timestamp = GroupChatActivity.this.timestamp;
                downloadFile(null, timestamp, uploadIndex);
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = e.getMessage();

            }
            return errorMessage;
        }

        @Override
        protected void onPostExecute(String str) {
            // str holds the error message when starting the upload threw.
            if (str != null) {
                Toast.makeText(GroupChatActivity.this, "Upload failed: " + str, Toast.LENGTH_LONG).show();
            }
            // Chains one task per pending file: with three entries uploadIndex goes 0, 1, 2 and
            // then stops. With none, size() - 1 is -1 and no further task starts.
            if(uploadIndex<pendingFiles.size()-1) {
                uploadIndex++;
                UploadTask p = new UploadTask();
                p.execute();
            }
        }
    }
    /**
     * The circular reveal needs API 21, hence the target annotation. Each call also attaches fresh
     * listeners to all six menu buttons, with camera and gallery both using
     * GroupChatImagePickListener.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void revealAttachments() {
        // origin of the clipping circle
        int cx = (attachmentsMenu.getLeft() + attachmentsMenu.getRight());
        int cy = attachmentsMenu.getBottom();

        // get the final radius for the clipping circle
        int finalRadius = Math.max(attachmentsMenu.getWidth(), attachmentsMenu.getHeight());

        // reveal the menu when collapsed, otherwise hide it
        if (attachmentsCollapsed) {
            Animator anim =
                    (Animator) ViewAnimationUtils.createCircularReveal(attachmentsMenu, cx, cy, 0, finalRadius);

            // The menu must be visible before the opening animation starts, or nothing would be
            // drawn.
            attachmentsMenu.setVisibility(View.VISIBLE);
            anim.start();
            attachmentsCollapsed = false;
        } else {
            // On the closing path the radius shrinks from finalRadius to 0, and this method leaves
            // attachmentsCollapsed unchanged; the attached GroupChatAnimationListener receives the
            // animation's events.
            Animator anim =
                    (Animator) ViewAnimationUtils.createCircularReveal(attachmentsMenu, cx, cy, finalRadius, 0);

            anim.addListener(new GroupChatAnimationListener(this));
            anim.start();
        }

        documentButton.setOnClickListener(new GroupChatAttachClickListener(this));

        cameraButton.setOnClickListener(new GroupChatImagePickListener(this));

        galleryButton.setOnClickListener(new GroupChatImagePickListener(this));

        audioButton.setOnClickListener(new GroupChatAudioClickListener(this));

        contactButton.setOnClickListener(new GroupChatContactPickClickListener(this));

        locationButton.setOnClickListener(new GroupChatMapClickListener(this));
    }


}
