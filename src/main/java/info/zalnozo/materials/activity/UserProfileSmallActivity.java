/*
 * Shows the profile of the user whose id arrives in the user_id extra. onCreate sends a profile
 * request, loads the avatar with Picasso, and fills a ViewPager with a list fragment and a grid
 * fragment for that id, marked by tab icons. When the stored user id matches, the avatar gets
 * ImageSelectClickListener. A result with request code 732 shows the picked image and starts
 * FileUploadTask, which uploads it to the media-uploads bucket under photoFileName and then posts
 * the matching URL to /upload_profile_image. The S3 and Cognito clients use AP_SOUTH_1, and switch
 * to the endpoint from AppPreferences when that value is not empty.
 */
package info.zalnozo.materials.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.UserProfileAdapter;
import info.zalnozo.materials.fragment.GridLayoutFragment;
import info.zalnozo.materials.fragment.UserFeedFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CircleTransformation;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class UserProfileSmallActivity extends BaseActivity {

    CircleImageView ivUserProfilePhoto;
    RecyclerView rvUserProfile;
    TextView profileName, username, description;
    TabLayout tlUserProfileTabs;

    /**
     * A string resource that onCreate passes to Picasso as the path to load.
     */
    private String profilePhotoLabel;

    LinearLayout inbox_layout;

    AppPreferences userSession;

    private int avatarSize;
    View vUserProfileRoot;
    View vUserDetails;
    View vUserStats;
    ImageButton btnClose, inbox;

    TextView inbox_text, views_count, plugs_count, like_count;

    /**
     * Taken from the user_id extra, and null if the extra is missing.
     */
    String userId;

    UserProfileAdapter profileAdapter;

    ImageView backButton;

    ImageView tick;

    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    private ViewPager viewPager;

    /**
     * Replaced by the selector's result; uploadFile reads only its first entry, so the list must
     * not be empty when an upload runs.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    Boolean firstLoad = true;

    /**
     * The fixed destination used by setFileToDownload.
     */
    File picturesDir = new File("/storage/sdcard0/Pictures/MY");

    /**
     * Fixed once, when the instance is constructed, as a 14-digit yyyyMMddHHmmss stamp in local
     * time followed by a random UUID. It is both the S3 key and the end of the URL sent to the
     * server, so every photo upload from one instance reuses the same key.
     */
    final String photoFileName = createTimestamp() + "-" + UUID.randomUUID();

    AmazonS3 s3Client;
    /**
     * Built from s3Client, so it can only exist after requestCredentials has run.
     */
    TransferUtility transferUtility;

    private void loadUserProfile(){
        String endpoint = userSession.getServerIp()+"/get_user_profile_others";
        // The cached response for the endpoint, or null if there is none, handed to
        // UserProfileErrorListener6.
        final com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(endpoint);
        // 1 = POST
        com.android.volley.Request<String> request = new UserProfileSmallRequest(
                this, 1,
                endpoint, new UserProfileResponseListener7(this),
                new UserProfileErrorListener6(this, entry)); {
            //Retry the request once after a failure
            int socketTimeout = 0;
            // Zero timeout, one retry and multiplier 1.0, the same policy as the other requests.
            com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 1, 1.0F);
            request.setRetryPolicy(policy);
        }
        //Add the request to the queue
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_profile_small);
        // Must be created before loadUserProfile and before the user id check below, since both
        // read it.
        userSession = new AppPreferences(getApplicationContext());

        // Portrait is forced only below API level 26; from 26 up, the activity keeps the
        // orientation it otherwise gets.
        if(Build.VERSION.SDK_INT<26){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Intent mIntent = getIntent();
        userId = mIntent.getStringExtra("user_id");

        backButton = (ImageView)findViewById(R.id.back);
        backButton.setOnClickListener(new UserProfileCloseListener(this));

        // Volley delivers responses on the main thread, so the response cannot be handled before
        // onCreate returns, even though the request is sent this early.
        loadUserProfile();

        avatarSize = getResources().getDimensionPixelSize(R.dimen.user_profile_avatar_size);
        profilePhotoLabel = getString(R.string.user_profile_photo);


        // profileName and the other views used below are set by
        // UserProfileSmallActivity_ViewBinding, not by findViewById, so they must already be bound
        // here.
        profileName.setText("PostArt");

        // Loads the path from profilePhotoLabel. The launcher icon shows until it loads, then the
        // image is resized to 120 by 120 px, center-cropped and made circular.
        com.squareup.picasso.RequestCreator crt = com.squareup.picasso.Picasso.with(getApplicationContext()).load(profilePhotoLabel);
        crt.placeholder(R.drawable.ic_launcher);
        crt.resize(120, 120);
        crt.centerCrop();
        crt.transform(new CircleTransformation());
        crt.into(ivUserProfilePhoto);

        // equals with a null userId returns false, so when the extra is missing the avatar gets no
        // click listener.
        if (userSession.getUserId().equals(userId)) ivUserProfilePhoto.setOnClickListener(new ImageSelectClickListener(this)); // only one's own avatar can be changed here
        btnClose.setOnClickListener(new BackButtonClickListener(this));

        setupGridLayout();


        viewPager = (ViewPager)findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // setupWithViewPager creates one tab per adapter page, so setupTabIcons has to run after
        // it.
        tlUserProfileTabs.setupWithViewPager(viewPager);
        setupTabIcons();

        // requestCredentials sets s3Client before createTransferUtility reads it.
        requestCredentials();

        createTransferUtility();
    }

    /**
     * fragments and titles are parallel lists; addFragment appends to both, so one index refers to
     * the same page in each.
     */
    class ProfilePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ProfilePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(android.support.v4.app.Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }


    /**
     * The list fragment is page 0 and the grid is page 1, which is the order setupTabIcons relies
     * on. Both get empty titles because icons mark the tabs.
     */
    private void setupViewPager(ViewPager viewPager) {
        ProfilePagerAdapter adapter = new ProfilePagerAdapter(getSupportFragmentManager());
        GridLayoutFragment selfPostGridLayoutFragment = GridLayoutFragment.newInstance(userId, true);
        adapter.addFragment(UserFeedFragment.newInstance(userId, true), "");
        adapter.addFragment(selfPostGridLayoutFragment, ""); //Grid icon

        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // getTabAt returns null for a tab that does not exist, so this needs the two tabs made
        // from the pager.
        tlUserProfileTabs.getTabAt(1).setIcon(R.drawable.ic_grid_on_white);
        tlUserProfileTabs.getTabAt(0).setIcon(R.drawable.ic_list_white);
    }

    private void setupGridLayout() {
        // A vertical staggered grid with three columns.
        StaggeredGridLayoutManager glm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvUserProfile.setLayoutManager(glm);

        rvUserProfile.setOnScrollListener(new UserProfileScrollListener3(this));
    }

    // Sends the uploaded image URL to the server
    private void uploadProfileImage(){
        final String url = (userSession.getAwsEndpoint().isEmpty() ? "https://s3.ap-south-1.amazonaws.com" : userSession.getAwsEndpoint()) + "/media-uploads/"+photoFileName;

        String endpoint = (userSession.getServerIp()+"/upload_profile_image");
        Log.e("", "endpoint: " + endpoint);

        // 1 = POST
        com.android.volley.Request<String> request = new UserProfileImageRequest(this, 1, endpoint, new UserProfileResponseListener5(this, url),new UserProfileErrorListener4(this), url); {
            //Retry the request once after a failure
            int socketTimeout = 0;
            // Same retry policy as loadUserProfile.
            com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 1, 1.0F);
            request.setRetryPolicy(policy);
        }
        //Add the request to the queue
        MyApplication.getInstance().addToRequestQueue(request);
    }

    public void requestCredentials() {
        // The pool id comes from AppPreferences, and identityClient supplies the Cognito client
        // that the provider calls.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                this.getApplicationContext(), null,
                userSession.getPoolId(), null, null, // Identity Pool ID
                identityClient(), null // Cognito on the region's host, or on the server's aws_endpoint
        );

        initS3Client(credentialsProvider);
    }

    public void initS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        // Create an S3 client
        s3Client = new AmazonS3Client(credentialsProvider);

        // Set the region of your S3 bucket
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        // setRegion also resets the client's endpoint, so this override has to come after it to
        // take effect.
        if (!userSession.getAwsEndpoint().isEmpty()) s3Client.setEndpoint(userSession.getAwsEndpoint());
    }

    /**
     * The Cognito identity client: on the region's host, or on the server's aws_endpoint when
     * /check_update gave one (as the S3 client is).
     */
    AmazonCognitoIdentityClient identityClient() {
        AmazonCognitoIdentityClient client = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
        client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!userSession.getAwsEndpoint().isEmpty()) client.setEndpoint(userSession.getAwsEndpoint());
        return client;
    }

    public void createTransferUtility() {
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    public void observeTransfer(TransferObserver observer) {
        observer.setTransferListener(new UploadTransferListener(this));
    }


    /**
     * Formats the current local time with SimpleDateFormat. It returns null only if formatting
     * throws, and photoFileName would then start with "null".
     */
    public static String createTimestamp(){
        String timeStamp = null;
        try {
            // MM is month and mm is minute; HH is the 24-hour clock, which gives 14 digits in
            // total.
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
            String format_filter = f.format(new Date());
            timeStamp = format_filter;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Puts the first selected file into the media-uploads bucket under filename. The view argument
     * is not read.
     */
    public void uploadFile(View view, String filename){
        TransferObserver observer = transferUtility.upload(
                "media-uploads", filename, new File(selectedImages.get(0))
        );
        observeTransfer(observer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                // Same media-kind extraction as the feed screen, except the file path goes under
                // the key path.
                String mediaType = getContentResolver().getType((Uri) com.zhihu.matisse.Matisse.obtainResult(data).get(0)).substring(0, 5);
                Log.e("SampleActivity", "type: " + mediaType.substring(0, 5));

                Intent intent = new Intent(this, PublishActivity.class);
                intent.putExtra("path", ((String) com.zhihu.matisse.Matisse.obtainPathResult(data).get(0)).toString());
                intent.putExtra("uri", ((Uri) com.zhihu.matisse.Matisse.obtainResult(data).get(0)).toString());
                intent.putExtra("type", mediaType);
                startActivity(intent);

            }
        }
        else if (requestCode == 732) {
            if(resultCode == RESULT_OK){
                // The selector returns local paths under selector_results, and they replace the
                // whole previous list.
                selectedImages = data.getStringArrayListExtra("selector_results");

                //Show image
                ivUserProfilePhoto.setImageURI(Uri.parse(selectedImages.get(0)));

                // The S3 upload is started from a background task, and uploadProfileImage is
                // queued once that task has started the upload without an error.
                FileUploadTask task = new FileUploadTask();
                task.execute();

                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", selectedImages.size())).append("\n");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * doInBackground returns null on success or the exception's message on failure. onPostExecute
     * sends the URL to the server only on success.
     */
    private class FileUploadTask extends AsyncTask<String, String, String> {
        /**
         * Stays null unless the upload call throws, and a null value is what marks success.
         */
        private String errorMessage;
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            publishProgress("Sleeping...");
            try {
                String filename = photoFileName;
                // Reads the photoFileName of the instance, so every upload from this activity uses
                // the same S3 key.
                uploadFile(null, filename);
            } catch (Exception e) {
                e.printStackTrace();
                // String.valueOf turns a null message into "null", so even an exception without a
                // message stops uploadProfileImage from running.
                errorMessage = String.valueOf(e.getMessage());
            }
            return errorMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread, where the Volley request is queued.
            if (result == null) uploadProfileImage();
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }

    public void setFileToDownload(View view) {
        // Downloads a fixed key from a fixed bucket into picturesDir and reports through the same
        // upload listener.
        TransferObserver observer = transferUtility.download("test.numetric", "MY", picturesDir);
        observeTransfer(observer);
    }
}
