/*
 * Runs a one-to-one chat screen. It loads the conversation with the partner id from the launching
 * intent through paged Volley requests and sends typed text to the server. Documents, picked audio
 * and gallery media are uploaded to an S3 bucket under a timestamp key, and the resulting object
 * URL is then posted to the server; contacts are posted without an upload. Local rows for outgoing
 * attachments go in at index 0 of the messages list that ChatAdapter shares, and the reversed
 * layout shows index 0 at the bottom. onCreate must set up credentials, then the S3 client, then
 * TransferUtility, because each step reads the field the one before it filled. Audio is recorded
 * through a single MediaRecorder held in a field.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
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
import android.view.LayoutInflater;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FriendsChatActivity extends AppCompatActivity {

    String tag = FriendsChatActivity.class.getSimpleName();
    /**
     * Static, so it is shared by every instance. onActivityResult copies it, with contentType and
     * the three recipient fields below, into the reply-to part of each local attachment row.
     */
    public static String userId = "0";
    public static String contentType = "text";
    Container recyclerView;
    ArrayList<ChatMessage> messages;
    public static String recipientName = "";
    public static String recipientNumber = "";
    public static String recipientAvatar = "";
    ChatAdapter messageAdapter;
    String uploadKey;
    String filePath;
    String attachmentType;
    String fileUri;
    PhotoDialogFragment attachmentFragment;
    AmazonS3 s3Client;
    TransferUtility transferUtility;
    ImageView backArrow;
    ImageView profilePic;
    TextView nameView;
    TextView timestampView;
    TextView countView;
    AudioRecordView recordView;
    RelativeLayout replyBottomLayout;
    ImageView replyCloseButton;
    String recordingPath;
    RelativeLayout regularToolbar;
    RelativeLayout selectedToolbar;
    /**
     * Static selection flag read by onBackPressed. While it is true, back clears the selection
     * instead of closing the screen.
     */
    public static boolean selectionMode;
    AppPreferences session;
    private String currentUserId;
    String chatPartnerId;
    Toast toast;
    /**
     * onPostExecute in UploadTask compares its size with currentIndex to decide whether another
     * upload follows. An empty list gives a limit of -1, so nothing is chained.
     */
    ArrayList<String> pendingFiles = new ArrayList<>();
    /**
     * Evaluated once when the activity object is built, before onCreate, as a 14-digit
     * year-to-second string.
     */
    final String startTimestamp = currentTimestamp();

    public int currentIndex = 0;
    Boolean pendingUpload = false;
    /**
     * Target of setFileToDownload, a "MY" folder under the public Pictures directory.
     */
    File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MY");
    String duration = "0";
    boolean replyPending = false;
    private BroadcastReceiver pushReceiver;
    String contactName = "";
    String contactNumber = "";
    String fileName = "";
    Uri cameraImageUri;
    LinearLayout attachmentsMenu;
    private ImageButton documentButton;
    private ImageButton cameraButton;
    private ImageButton audioButton;
    private ImageButton galleryButton;
    private ImageButton contactButton;
    private ImageButton locationButton;
    /**
     * Starts true, so the first revealAttachmentMenu call opens the menu rather than closing it.
     */
    boolean attachmentsHidden = true;

    private MediaRecorder recorder = null;
    /**
     * Indexes outputFormats and fileExtensions in parallel, so index 0 pairs MPEG_4 with ".mp4"
     * and index 1 pairs THREE_GPP with ".3gp".
     */
    private int formatIndex = 0;
    private int[] outputFormats = new int[]{MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.OutputFormat.THREE_GPP};
    private String[] fileExtensions = new String[]{".mp4", ".3gp"};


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
        // Portrait is forced only below API 26. From 26 on, the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        regularToolbar = (RelativeLayout) findViewById(R.id.regular_toolbar);
        selectedToolbar = (RelativeLayout) findViewById(R.id.selected_toolbar);
        currentUserId = String.valueOf(session.getUserId());
        // Getting receiver name from intent

        Intent i = getIntent();
        // The partner id comes from the "sender_id" extra and is put into every chat and send URL
        // below.
        chatPartnerId = i.getStringExtra("sender_id");
        String name = i.getStringExtra("name");

        // Without a partner id no URL can be built. The activity shows a custom-layout toast,
        // finishes, and returns before any view or request is set up.
        if (chatPartnerId == null) {
            toast = Toast.makeText(getApplicationContext(), "Chat room not found!", Toast.LENGTH_LONG);
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.rootlayout));
            TextView text = (TextView) layout.findViewById(R.id.toastText);
            text.setText("Chat room not found!");

            // Create Custom Toast
            toast.setView(layout);
            toast.show();

            finish();
            return;
        }
        recyclerView = (Container) findViewById(R.id.recycler_view);
        replyBottomLayout = (RelativeLayout) findViewById(R.id.reply_bottom);
        replyCloseButton = (ImageView) findViewById(R.id.reply_close);
        replyCloseButton.setOnClickListener(new ReplyAnimationClickListener(this));
        messages = new ArrayList<>();
        String currentId = session.getUserId();
        // The adapter gets the same messages list that this class clears and inserts into, so each
        // change here needs a notify call on messageAdapter.
        messageAdapter = new ChatAdapter(this, messages, currentId, new ChatItemDialogListener(this));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(messageAdapter);

        // With reverse layout and stack-from-end, adapter position 0 sits at the bottom next to
        // the input. Inserting at index 0 therefore puts a new row at the bottom.
        layoutManager.setReverseLayout(true);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        // The receiver is only created here. It is registered in onResume and unregistered in
        // onPause.
        pushReceiver = new PushNotificationReceiver2(this);
        // Loads page 1 fresh. The scroll listener added next receives the layout manager, so it
        // can work out its position for further pages.
        reloadPage(1);
        recyclerView.addOnScrollListener(new FriendsChatScrollListener(this, layoutManager));


        backArrow = (ImageView) findViewById(R.id.back_arrow);
        backArrow.setOnClickListener(new BackPressClickListener(this));
        nameView = (TextView) findViewById(R.id.name);
        nameView.setText(name);
        timestampView = (TextView) findViewById(R.id.timestamp);
        countView = (TextView) findViewById(R.id.count);
        profilePic = (ImageView) findViewById(R.id.profilePic);
        // Order matters: initCredentials ends by creating s3Client, and initTransferUtility builds
        // TransferUtility from that client.
        initCredentials();
        initTransferUtility();

        recordView = (AudioRecordView) findViewById(R.id.recordingView);
        recordView.setRecordingListener(new FriendsChatRecordListener(this));
        recordView.getMessageView();
        recordView.getAttachmentView().setOnClickListener(new FriendsChatSendClickListener(this));

        recordView.getSendView().setOnClickListener(new FriendsChatClickListener(this));

        // The camera view may be absent from the record view, so its listener is attached only
        // when it exists.
        if (recordView.getCameraView() != null) {
            recordView.getCameraView().setOnClickListener(new FriendsChatImagePickListener(this));
        }
    }

    public void initCredentials() {
        // The credentials use the pool id from preferences. The identity client is on the region's
        // host, or on the server's aws_endpoint when it gives one, as the S3 client below is.
        AmazonCognitoIdentityClient identityClient = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
        identityClient.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!TextUtils.isEmpty(session.getAwsEndpoint())) identityClient.setEndpoint(session.getAwsEndpoint());
        // The provider is handed straight to initS3Client, so s3Client is set by the time this
        // method returns.
        initS3Client(new CognitoCachingCredentialsProvider(
                getApplicationContext(), null,
                session.getPoolId(), null, null,
                identityClient, null
        ));
    }

    public void initS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        s3Client = new AmazonS3Client(credentialsProvider);

        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        // The endpoint override is applied after setRegion, so a non-empty aws_endpoint replaces
        // the address the region selects. An empty value keeps the regional host.
        if (!TextUtils.isEmpty(session.getAwsEndpoint())) s3Client.setEndpoint(session.getAwsEndpoint());
    }

    /**
     * The view argument is not read. It fetches the object with key "MY" from the preference
     * bucket into downloadDir.
     */
    public void setFileToDownload(View v) {  // To trigger download from Amazon S3
        TransferObserver observer = transferUtility.download(
                session.getBucketName(),
                "MY",
                downloadDir
        );
        observeTransfer(observer);
    }

    /**
     * Neither v nor i is read. The file comes from the filePath field, so filePath must be set
     * before the call. The transfer runs asynchronously, and progress reaches the listener
     * attached by observeTransfer.
     */
    public void uploadFile(View v, String key, int i) {  // To trigger upload to Amazon S3

        TransferObserver observer = transferUtility.upload(
                session.getBucketName(),
                key,
                new File(filePath)
        );
        observeTransfer(observer);
    }

    public void observeTransfer(TransferObserver observer) {  // To listen for progress and state updates on the download or upload
        // Each transfer gets its own S3TransferListener bound to this activity.
        observer.setTransferListener(new S3TransferListener(this));
    }

    public void initTransferUtility() {
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    final void fetchNextPage(int pageNumber) {
        // Requests the page after the given one, so pageNumber 1 produces
        // ".../single_chat/<id>/2". Unlike reloadPage, it leaves the loaded messages in place.
        String pageNo = String.valueOf(pageNumber + 1);
        String url = session.getServerIp() + "/single_chat/_SID_/_PAGE_".replace("_SID_", chatPartnerId).replace("_PAGE_", pageNo);
        // The "lastImage" extra is read from the launching intent on each call and handed to the
        // response listener.
        Boolean lastImage = getIntent().getBooleanExtra("lastImage", false);
        AuthorizedRequest getRequest = new AuthorizedRequest(this, 0, url, new ChatResponseListener(this, lastImage), new ChatErrorListener(this));
        MyApplication.getInstance().addToRequestQueue(getRequest);
    }

    final void reloadPage(int pageNumber) {
        String pageNo = String.valueOf(pageNumber);
        String url = session.getServerIp() + "/single_chat/_SID_/_PAGE_".replace("_SID_", chatPartnerId).replace("_PAGE_", pageNo);
        Log.e("FriendsChatActivity", "lastImage: " + filePath);

        // The list is cleared and the adapter notified before the request is queued, so old rows
        // vanish at once and the response fills an empty list.
        messages.clear();
        messageAdapter.notifyDataSetChanged();

        FriendsChatRequest getRequest = new FriendsChatRequest(this, 0, url, new FriendsChatResponseListener2(this), new FriendsChatErrorListener2(this));
        MyApplication.getInstance().addToRequestQueue(getRequest);
    }

    //Upload file to S3
    class UploadTask extends AsyncTask<String, String, String> {

        /**
         * Stays null unless starting the upload throws, so onPostExecute gets null on success.
         */
        private String errorMessage;
        @Override
        protected void onPreExecute() {

        }


        @Override
        protected String doInBackground(String... uri) {
            publishProgress("Sleeping...");
            try {
                String key = uploadKey;
                // uploadFile only starts the S3 transfer. Only errors thrown while starting it are
                // caught here; later failures surface through S3TransferListener.
                uploadFile(null, key, currentIndex);
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = e.getMessage();
            }
            return errorMessage;
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }

        @Override
        protected void onPostExecute(final String success) {
            // success holds the error message when starting the upload threw.
            if (success != null) {
                Toast.makeText(FriendsChatActivity.this, "Upload failed: " + success, Toast.LENGTH_LONG).show();
            }

            // continue with the next pending file, if any
            if (currentIndex < pendingFiles.size() - 1) {
                currentIndex++;
                // Each chained upload gets a fresh key taken at that moment. The key has
                // one-second resolution.
                uploadKey = currentTimestamp();
                new UploadTask().execute();
            }

        }
    }

    /**
     * Formats the current local time as yyyyMMddHHmmss, 14 digits. It returns null only if
     * formatting throws.
     */
    public static String currentTimestamp() {
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyyMMddHHmmss");
            String date = dateFormat.format(new Date());
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode, swapping the toolbars and redrawing the rows. Only a
        // second back, with the flag false, closes the activity.
        if (!selectionMode) {
            super.onBackPressed();
        } else {
            regularToolbar.setVisibility(View.VISIBLE);
            selectedToolbar.setVisibility(View.GONE);

            selectionMode = false;
            messageAdapter.notifyDataSetChanged();
        }
    }

    public String getFileName(Uri uri) {

        String result = null;

        // For content URIs the provider's DISPLAY_NAME column of the first row is used.
        if (uri.getScheme().equals("content")) {

            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            try {

                if (cursor != null && cursor.moveToFirst()) {

                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {

                cursor.close();
            }
        }

        // Fallback is the last path segment: a path "/a/b/report.pdf" gives "report.pdf", and a
        // path with no '/' is returned whole.
        if (result == null) {

            result = uri.getPath();
            int cut = result.lastIndexOf('/');

            if (cut != -1) {

                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    private String copyToCache(Uri uri) {
        // The copy lands in the cache directory under the display name, so a second pick with the
        // same name overwrites the earlier copy.
        File out = new File(getCacheDir(), getFileName(uri));
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                OutputStream os = new FileOutputStream(out);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    // Streams in 8 KB chunks until read returns -1. Both streams are closed in
                    // finally blocks, inner first.
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                } finally {
                    os.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.getPath();
    }

    //upload message to server
    final void sendFileMessage() {

        String fileUrl = (TextUtils.isEmpty(session.getAwsEndpoint()) ? "https://s3.ap-south-1.amazonaws.com" : session.getAwsEndpoint()) + "/" + session.getBucketName() + "/" + uploadKey;
        if (attachmentType.equals("audio")) {
            // For audio, the URL is written onto messages.get(0). This relies on the caller having
            // inserted the local audio row at index 0 before calling.
            messages.get(0).setFileUrl(fileUrl);
        }
        String url = session.getServerIp() + "/message_file";
        Log.e("", "endpoint: " + url);
        final String content = fileUrl;
        com.android.volley.Request<String> catRequest = new SendMessageRequest(this,
                1,
                url,
                new FriendsChatResponseListener3(this), new FriendsChatErrorListener3(this), content);
        // DefaultRetryPolicy arguments are the initial timeout in ms (0), the retry count (1) and
        // the backoff multiplier (1.0).
        catRequest
                .setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0,
                        1,
                        1.0F));

        // add it to the RequestQueue
        MyApplication.getInstance().addToRequestQueue(catRequest);
    }

    final void sendTextMessage() {
        String newMessage = recordView.getMessageView().getText().toString().trim();
        // Whitespace-only input sends nothing and leaves the field as it was.
        if (TextUtils.isEmpty(newMessage)) {
            return;
        }
        String url = session.getServerIp() + "/send_message/_ID_/message".replace("_ID_", chatPartnerId);
        Log.e(tag, "endpoint: " + url);

        // The input is cleared before the request is queued. The error listener is given the text,
        // so it still has it after the field is emptied.
        recordView.getMessageView().setText("");
        final String content = newMessage;
        com.android.volley.Request<String> catRequest = new ReplyMessageRequest(this,
                1,
                url,
                new FriendsChatResponseListener(this), new FriendsChatErrorListener(this, content), content);
        catRequest
                .setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0,
                        1,
                        1.0F));

        // add it to the RequestQueue
        MyApplication.getInstance().addToRequestQueue(catRequest);
    }

    public static String formatTime(String timestamp) {
        // Today's day of month, zero-padded so it compares with the "dd" pattern: day 7 becomes
        // "07".
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
        SimpleDateFormat simpledatedateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = "";
        if (day.length() < 2) {
            day = "0" + day;
        }
        try {
            Date date = simpledatedateformat.parse(timestamp);
            SimpleDateFormat dayOfTheWeek = new SimpleDateFormat("dd");
            SimpleDateFormat sourceFormat;
            String day2 = dayOfTheWeek.format(date);

            // Only the day of month is compared, not month or year. A timestamp on the 7th of any
            // month shows as "hh:mm a" when today is the 7th; any other day shows as "dd LLL,
            // hh:mm a".
            if (day2.equals(day)) {
                sourceFormat = new SimpleDateFormat("hh:mm a");
            } else {
                sourceFormat = new SimpleDateFormat("dd LLL, hh:mm a");
            }
            timeStr = sourceFormat.format(date).toString();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStr;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            // Routed through onBackPressed so the toolbar button also leaves selection mode first.
            case R.id.button_back:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // register push notification receiver
    @Override
    protected void onResume() {
        super.onResume();
        // Receives only "pushNotification" local broadcasts, and only while the activity is in the
        // foreground. onPause removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    final void startRecording() {
        // A recorder that already exists is left alone, so a second call while recording does
        // nothing.
        if (null == recorder) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder requires this order: source, output format, encoder, output file, then
            // prepare and start.
            recorder.setOutputFormat(outputFormats[formatIndex]);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioSamplingRate(16000);
            recordingPath = getRecordingPath();

            recorder.setOutputFile(recordingPath);

            recorder.setOnErrorListener(recorderErrorListener);
            recorder.setOnInfoListener(recorderInfoListener);


            // If prepare or start throws, the exception is printed and the recorder stays
            // non-null, so startRecording does nothing until stopRecording releases it.
            try {
                recorder.prepare();
                recorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String getRecordingPath() {
        File sampleDir = new File(Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder");
        if (!sampleDir.exists()) {
            sampleDir.mkdirs();
        }

        // The returned file sits in the storage root, not in the AudioRecorder directory made
        // above. With formatIndex 0 it is ".../recording.mp4", and each recording writes to the
        // same name.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/recording" + fileExtensions[formatIndex];
    }

    final void stopRecording() {
        if (null != recorder) {
            try {
                // MediaRecorder.stop throws when no valid audio was captured, for example right
                // after start. That exception is swallowed, and the finally block still resets,
                // releases and nulls the recorder so the next startRecording builds a new one.
                recorder.stop();
            } catch (Exception ex) {

            } finally {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            recorder = null;
        }
    }

    /**
     * Field initializers run when the object is built, so both listeners exist before
     * startRecording can attach them.
     */
    private MediaRecorder.OnErrorListener recorderErrorListener = new RecorderErrorListener(this);
    private MediaRecorder.OnInfoListener recorderInfoListener = new RecorderInfoListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1200) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the Uri of the selected file
                Uri uri = data.getData();
                String uriString = uri.toString();
                File myFile = new File(uriString);
                String path = myFile.getAbsolutePath();
                Toast.makeText(getApplicationContext(), "FileName: " + getFileName(uri), Toast.LENGTH_SHORT).show();
                pendingUpload = true;
                // Content URIs are copied into the cache so the uploader gets a real file path.
                // Other schemes use the URI's encoded path directly.
                filePath = "content".equals(uri.getScheme()) ? copyToCache(uri) : data.getData().getEncodedPath();
                fileUri = path;
                attachmentType = "doc";
                fileName = getFileName(uri);
                // local message for the attachment

                if (pendingUpload) {
                    String content = fileName;
                    String userId = session.getUserId();
                    String avatar = session.getName();
                    User author = new User(userId, avatar, null);
                    ChatMessage message = new ChatMessage();
                    message.setId("0");
                    message.setMessage(content);
                    message.setCreatedAt("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                    message.setUser(author);

                    // The reply-to part of the row is filled from the static recipient fields.
                    ChatMessage data2 = new ChatMessage();
                    data2.setId(String.valueOf(FriendsChatActivity.userId));
                    data2.setType(String.valueOf(FriendsChatActivity.contentType));
                    data2.setFileUrl(String.valueOf(recipientAvatar));
                    data2.setMessage(String.valueOf(recipientNumber));
                    User user = new User(null, String.valueOf(recipientName), null);
                    data2.setUser(user);

                    message.setReplyTo(data2);
                    message.setType("doc");
                    message.setDuration(String.valueOf(0));
                    duration = String.valueOf(0);
                    message.setReadStatus("0");
                    message.setDeliveryStatus("0");
                    // Index 0 puts the new row at the bottom of the reversed list.
                    messages.add(0, message);
                    pendingUpload = false;
                }

                // The key is set before the upload task and sendFileMessage, so both use the same
                // key and the posted URL names the uploaded object.
                uploadKey = currentTimestamp();
                new FriendsChatActivity.UploadTask().execute();
                sendFileMessage();
                messageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1400) {
            if (resultCode == Activity.RESULT_OK) {
                // Query the content provider for the phone number
                Cursor cursor = managedQuery(data.getData(), null, null, null,
                        null);
                cursor.moveToFirst();

                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        } else if (requestCode == 768) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first picked audio file is used.
                ArrayList<com.vincent.filepicker.filter.entity.AudioFile> list = data.getParcelableArrayListExtra("ResultPickAudio");
                pendingUpload = true;
                filePath = list.get(0).getPath();
                attachmentType = "audio";
                // local message for the attachment

                if (pendingUpload) {
                    String content = "";
                    String userId = session.getUserId();
                    String avatar = session.getName();
                    User author = new User(userId, avatar, null);
                    ChatMessage message = new ChatMessage();
                    message.setId("0");
                    message.setMessage(content);
                    message.setCreatedAt("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                    message.setUser(author);

                    ChatMessage data2 = new ChatMessage();
                    data2.setId(String.valueOf(FriendsChatActivity.userId));
                    data2.setType(String.valueOf(FriendsChatActivity.contentType));
                    data2.setFileUrl(String.valueOf(recipientAvatar));
                    data2.setMessage(String.valueOf(recipientNumber));
                    User user = new User(null, String.valueOf(recipientName), null);
                    data2.setUser(user);

                    message.setReplyTo(data2);
                    message.setType("audio");

                    Uri uri = Uri.parse(filePath);

                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    int millSecond;
                    try {
                        mmr.setDataSource(getApplicationContext(), uri);
                        String durationStr = mmr.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // Any failure here, whether the data source cannot be set or the duration
                        // is missing and parseInt throws, propagates out of onActivityResult after
                        // the retriever is released.
                        millSecond = Integer.parseInt(durationStr);
                    } finally {
                        try {
                            mmr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Milliseconds become whole seconds by integer division: 61500 becomes 61.
                    millSecond = millSecond / 1000;
                    message.setDuration(String.valueOf(millSecond));
                    duration = String.valueOf(millSecond);
                    message.setReadStatus("0");
                    message.setDeliveryStatus("0");
                    messages.add(0, message);
                    pendingUpload = false;
                }

                uploadKey = currentTimestamp();
                new FriendsChatActivity.UploadTask().execute();
                sendFileMessage();
                messageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1300) {
            if (resultCode == Activity.RESULT_OK) {
                // cameraImageUri must have been set when the camera was launched. The bitmap is
                // loaded only as a check; success shows the URI, and nothing is uploaded or sent
                // here.
                Uri imageUri = cameraImageUri;
                getContentResolver().notifyChange(imageUri, null);
                ContentResolver cr = getContentResolver();
                try {
                    MediaStore.Images.Media.getBitmap(cr, imageUri);

                    Toast.makeText(this, imageUri.toString(),
                            Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT)
                            .show();
                    Log.e("Camera", e.toString());
                }
            }
        } else if (requestCode == 1500) {
            if (resultCode == RESULT_OK) {
                List<info.wafflecopter.multicontactpicker.ContactResult> contacts = info.wafflecopter.multicontactpicker.MultiContactPicker.obtainResult(data);
                // Takes the first picked contact and its first phone number. No local row is
                // added, and sendFileMessage is called with type "contact".
                contactName = contacts.get(0).getDisplayName();
                contactNumber = contacts.get(0).getPhoneNumbers().get(0).getNumber();
                attachmentType = "contact";
                sendFileMessage();
                Log.d("MyTag", contacts.get(0).getDisplayName());
            } else if (resultCode == RESULT_CANCELED) {
                System.out.println("User closed the picker without selecting items.");
            }
        } else if (requestCode == 732 && resultCode == RESULT_OK) {
            pendingUpload = true;
            filePath = com.zhihu.matisse.Matisse.obtainPathResult(data).get(0).toString();
            final ContentResolver resolver = getContentResolver();
            final Uri imageUri = com.zhihu.matisse.Matisse.obtainResult(data).get(0);
            final String type = resolver.getType(imageUri);
            // The first five characters of the MIME type become the row type: "image/jpeg" gives
            // "image" and "video/mp4" gives "video".
            attachmentType = type.substring(0, 5);
            fileUri = com.zhihu.matisse.Matisse.obtainResult(data).get(0).toString();


            if (com.zhihu.matisse.Matisse.obtainPathResult(data).size() == 0) {
                onBackPressed();
            }
            Log.e("AttachmentView", "upload");
            // Here the upload and the server post start before the local row is added. The row
            // below carries the picked content URI as its file URL, not the S3 URL.
            uploadKey = currentTimestamp();
            new UploadTask().execute();
            sendFileMessage();
            // local message for the attachment

            if (pendingUpload) {
                String content = fileUri;
                String userId = session.getUserId();
                String avatar = session.getName();
                User author = new User(userId, avatar, null);
                ChatMessage message = new ChatMessage();
                message.setId("0");
                message.setMessage("");
                message.setCreatedAt("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                message.setUser(author);
                message.setType(attachmentType);

                ChatMessage data2 = new ChatMessage();
                data2.setId(String.valueOf(FriendsChatActivity.userId));
                data2.setType(String.valueOf(FriendsChatActivity.contentType));
                data2.setFileUrl(String.valueOf(recipientAvatar));
                data2.setMessage(String.valueOf(recipientNumber));
                User user = new User(null, String.valueOf(recipientName), null);
                data2.setUser(user);

                message.setReplyTo(data2);
                message.setFileUrl(content);
                message.setReadStatus("0");
                message.setDeliveryStatus("0");
                messages.add(0, message);
                pendingUpload = false;
            }
            messageAdapter.notifyDataSetChanged();
        }
        // Every request code, handled or not, is also passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void revealAttachmentMenu() {
        // The reveal circle is centred at x = left + right and y = bottom. Its radius is the
        // larger side, so a 600×300 menu gets radius 600.
        int cx = attachmentsMenu.getLeft() + attachmentsMenu.getRight();
        int cy = attachmentsMenu.getBottom();

        // get the final radius for the clipping circle
        int finalRadius = Math.max(attachmentsMenu.getWidth(), attachmentsMenu.getHeight());

        Animator anim;
        // When hidden, the menu is made visible and grown from radius 0. Otherwise it is shrunk to
        // 0, and FriendsChatAnimationListener receives the animation's events.
        if (attachmentsHidden) {
            anim = ViewAnimationUtils.createCircularReveal(attachmentsMenu, cx, cy, 0, finalRadius);
            attachmentsMenu.setVisibility(View.VISIBLE);
            anim.start();
            attachmentsHidden = false;
        } else {
            anim = ViewAnimationUtils.createCircularReveal(attachmentsMenu, cx, cy, finalRadius, 0);
            anim.addListener(new FriendsChatAnimationListener(this));
            anim.start();
        }
        // The six button listeners are attached again on every call, replacing the ones set
        // before.
        documentButton.setOnClickListener(new FriendsChatGalleryClickListener(this));
        cameraButton.setOnClickListener(new FriendsChatAttachClickListener(this));
        galleryButton.setOnClickListener(new MatissePickListener(this));
        audioButton.setOnClickListener(new AudioPickClickListener(this));
        contactButton.setOnClickListener(new ContactPickClickListener(this));
        locationButton.setOnClickListener(new FriendsChatMapClickListener(this));

    }


}
