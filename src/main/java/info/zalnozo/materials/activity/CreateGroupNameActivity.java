/*
 * Lets the user name a new group chat, shows the members passed in through the intent in a
 * three-column grid, and uploads a picked group image to S3. onCreate must create sessionManager
 * before initTransferUtility, because the S3 client reads the pool id and endpoint from it.
 * onCreate also fixes fileName once, so every upload from this screen uses the same object key. A
 * picked image comes back through onActivityResult, which stores imagePath and starts UploadTask;
 * that task calls uploadImage on a background thread, and CreateGroupTransferListener receives the
 * transfer events. sendCreateGroupRequest posts the group to the server through Volley.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import app.data.api.model.FollowingUser;
import app.core.data.model.User;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.AddedUsersAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreateGroupNameActivity extends android.support.v7.app.AppCompatActivity {

    private static String logTag = "CreateGroupNameActivity";
    ImageView previewImage;

    String imagePath;
    String fileName;
    EditText groupNameInput;

    ImageView emojiButton;
    FloatingActionButton createButton;
    RecyclerView membersRecycler;
    ImageView backButton;

    TextView membersText;
    LinearLayout emptyLayout;
    /**
     * Filled from the "selectedArrayList" intent extra in onCreate; the member count label and
     * getMemberIds read it in list order.
     */
    private ArrayList<User> members;
    private ArrayList<FollowingUser> selectedItems;
    private AddedUsersAdapter membersAdapter;
    Boolean uploadInProgress = false;

    AppPreferences sessionManager;
    TransferUtility transferUtility;
    /**
     * Fixed local file that setFileToDownload writes into.
     */
    File myFile = new File("/storage/sdcard0/Pictures/MY");
    com.vanniktech.emoji.EmojiPopup emojiPopup;


    public CreateGroupNameActivity() {
    }


    /**
     * Runs the S3 upload off the main thread; the returned string is the exception message, or
     * null when uploadImage returned without throwing.
     */
    private class UploadTask extends AsyncTask<String, String, String> {

        private String errorMessage;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            publishProgress("Sleeping..."); // Calls onProgressUpdate()
            try {

                // Reads the key fixed in onCreate, so a second picked image is uploaded under the
                // same name as the first.
                String fileName = CreateGroupNameActivity.this.fileName;
                uploadImage(null, fileName);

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
        protected void onPostExecute(String errorMessage) {

        }
    }

    /**
     * Builds the create_group_chat URL from the server address in preferences and queues a POST
     * (Volley method 1) whose result goes to the two listeners.
     */
    final void sendCreateGroupRequest() {
        final String url = sessionManager.getServerIp() + "/create_group_chat";

        com.android.volley.Request<String> strReq = new CreateGroupRequest3(this, 1,
                url, new CreateGroupResponseListener2(this), new CreateGroupErrorListener(this));
        // Arguments are a timeout of 0 ms, one retry and a backoff multiplier of 1.0.
        strReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Upload and download both come through here, so both report progress and state to the same
     * listener class.
     */
    public void attachTransferListener(TransferObserver observer) {

        observer.setTransferListener(new CreateGroupTransferListener(this));
    }

    // function to call aws service
    public void uploadImage(View view, String fileName) {
        // Uploads the file at imagePath to the preferences bucket under fileName, readable by
        // anyone; imagePath must already be set, as onActivityResult does before it starts
        // UploadTask.
        CannedAccessControlList access = CannedAccessControlList.PublicRead;

        attachTransferListener(transferUtility.upload(sessionManager.getBucketName(), fileName, new File(imagePath), access));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for request code 2000 is handled; every result is still passed
        // on to the superclass.
        if (requestCode == 2000 && resultCode == RESULT_OK) {

            List<Uri> mSelected = com.zhihu.matisse.Matisse.obtainResult(data);
            List<String> filesPath = com.zhihu.matisse.Matisse.obtainPathResult(data);
            // Only the first selected item is used, both for the upload path and for the preview.
            imagePath = filesPath.get(0).toString();

            previewImage.setImageURI(Uri.parse(mSelected.get(0).toString()));
            new UploadTask().execute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group_name);
        View.inflate(this, R.layout.activity_create_group_name, null);
        sessionManager = new AppPreferences(getApplicationContext());
        // Depends on sessionManager from the line above.
        initTransferUtility();
        members = new ArrayList<>();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new CreateGroupNameBackListener(this));
        emptyLayout = findViewById(R.id.empty);
        membersText = findViewById(R.id.members);
        membersRecycler = findViewById(R.id.Rv);
        previewImage = findViewById(R.id.group_image);
        emojiButton = findViewById(R.id.emoji);
        groupNameInput = findViewById(R.id.group_name);
        createButton = findViewById(R.id.btnCreate);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        membersRecycler.setLayoutManager(manager);

        selectedItems = new ArrayList<>();
        // Replaces the empty list made earlier in onCreate with the list the caller put in the
        // intent; the adapter is given this same list.
        members = (ArrayList<User>) getIntent().getSerializableExtra("selectedArrayList");
        membersAdapter = new AddedUsersAdapter(getApplicationContext(), members);
        membersRecycler.setAdapter(membersAdapter);
        // Generated before any image is picked, so the timestamp in the key is the time the screen
        // opened, not the upload time.
        fileName = generateFileName();

        emojiPopup = com.vanniktech.emoji.EmojiPopup.Builder.fromRootView((View) groupNameInput)
                .build(groupNameInput);
        Log.e(logTag, "Sise: " + members.size());
        membersText.setText("Members: " + String.valueOf(members.size()));
        membersAdapter.notifyDataSetChanged();


        previewImage.setOnClickListener(new CreateGroupNameImageClickListener(this));
        emojiButton.setOnClickListener(new CreateGroupNameClickListener(this));


        createButton.setOnClickListener(new CreateGroupNameClickListener2(this));
    }

    /**
     * Builds the S3 client the group image is uploaded with, as the chat screens build theirs: Cognito
     * credentials for the pool id, on the region's hosts or on the server's aws_endpoint when it
     * gives one.
     */
    void initTransferUtility() {
        AmazonCognitoIdentityClient identityClient = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
        identityClient.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        AmazonS3Client s3Client = new AmazonS3Client(new CognitoCachingCredentialsProvider(
                getApplicationContext(), null, sessionManager.getPoolId(), null, null, identityClient, null));
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!TextUtils.isEmpty(sessionManager.getAwsEndpoint())) {
            identityClient.setEndpoint(sessionManager.getAwsEndpoint());
            s3Client.setEndpoint(sessionManager.getAwsEndpoint());
        }
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    // to generate a file name based on date time and user id
    public String generateFileName() {

        try {
            // No time zone or locale is passed, so the device defaults are used.
            SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
            String format = s.format(new Date());
            AppPreferences sessionManager = new AppPreferences(getApplicationContext());
            return format + "_" + sessionManager.getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Downloads a fixed bucket and key into myFile and reports through the same transfer listener
     * as uploads.
     */
    public void setFileToDownload(View view) {
        // Initiate the download
        attachTransferListener(transferUtility.download(
                "test.numetric",
                "MY",
                myFile));
    }

    /**
     * Returns the member ids in the same order as members; an empty member list gives an empty
     * list.
     */
    public ArrayList<String> getMemberIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            ids.add(members.get(i).getId());
        }
        return ids;
    }


}
