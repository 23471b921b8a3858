/*
 * Shows one group's screen: a header with the group's name, image and people count, and a paged
 * feed of its posts, loaded through Volley requests queued on MyApplication's shared queue.
 * onCreate reads the place id, builds the views and requests page 1; parseGroupPosts fills the
 * header and appends posts to the static feedPosts list that the adapter displays. Verified users
 * also get a Cognito-backed S3 client and a TransferUtility, which the group-image flow needs: a
 * picked image is uploaded to S3 by UploadTask, and only after that starts without error is its
 * URL sent to the server. Media picked under REQUEST_VIDEO is handed to PublishActivity.
 */
package info.zalnozo.materials.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.data.model.Post;
import app.core.data.model.User;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.AnimatedFeedAdapter;
import info.zalnozo.materials.adapter.GroupInsideAdapter;
import info.zalnozo.materials.fragment.PhotoViewerDialogFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.LocationHelper;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.view.FeedContextMenu;
import info.zalnozo.materials.view.RevealBackgroundView;
import info.zalnozo.materials.view.ScrollTracker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the adapter's item listener, the context menu's listener for reports and the location
 * helper's callback; all three are registered in setupViews.
 */
public class GroupInsideActivity extends BaseDrawerActivity implements
        GroupInsideAdapter.OnItemActionListener, FeedContextMenu.FeedContextMenuListener, LocationHelper.LocationHelperCallback {

    /**
     * Request code given to the image picker; onActivityResult sends results with this code down
     * the group-image upload path.
     */
    private final int REQUEST_PHOTO = 1212;

    /**
     * Both lists are static, so every instance shares them, and onCreate replaces them with new
     * empty lists each time. The adapter is built on feedPosts, so parseGroupPosts appends to it
     * in place.
     */
    public static ArrayList<Post> feedPosts;
    public static ArrayList<Post> cachedPosts;

    static final String TAG = GroupInsideActivity.class.getSimpleName();

    File pictureDir = new File("/storage/sdcard0/Pictures/MY");

    @BindView(R.id.rvFeed)
    Container rvFeed;

    LinearLayout emptyView;

    @BindView(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;

    GroupInsideAdapter adapter;

    @BindView(R.id.content)
    CoordinatorLayout clContent;

    @BindView(R.id.btnCreate)
    FloatingActionButton fabCreate;

    @BindView(R.id.ivUserProfilePhoto)
    CircleImageView ivUserProfilePhoto;

    @BindView(R.id.profileName)
    TextView profileName;

    @BindView(R.id.people_count)
    TextView people_count;

    @BindView(R.id.post_count)
    TextView post_count;

    /**
     * Set only on a fresh launch with no saved state; onCreateOptionsMenu clears it and runs the
     * entrance animation once.
     */
    private boolean pendingReveal;

    AppPreferences session;

    /**
     * Local path of the picked group image, set in onActivityResult before UploadTask runs,
     * because uploadToS3 reads it.
     */
    String imagePath;
    /**
     * S3 key for uploads, fixed once in onCreate by styleUpdateItem, so every upload from this
     * instance uses the same key and the URL built in uploadGroupProfileImage points at it.
     */
    String fileName;

    /**
     * Both stay null unless the user is verified in onCreate; the TransferUtility is built on
     * s3Client, so s3Client must exist first.
     */
    TransferUtility transferUtility;
    AmazonS3 s3Client;

    private LocationHelper locationProvider;
    /**
     * Request code whose picker results are forwarded to PublishActivity.
     */
    private final int REQUEST_VIDEO = 1111;
    Location location;

    TextView peopleButton;
    /**
     * Flips to true on the first non-null onLocation fix and then stays true.
     */
    Boolean locationFound = false;

    /**
     * Read from the launching intent's place_id extra and forwarded to PublishActivity.
     */
    String placeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_inside);

        // Created before anything else because styleUpdateItem reads the user id from it.
        session = new AppPreferences(this.getApplicationContext());

        emptyView = (LinearLayout) findViewById(R.id.empty);

        fileName = styleUpdateItem();

        placeId = getIntent().getStringExtra("place_id");

        // Requests page 1; the reply arrives asynchronously through GroupInsideResponseListener.
        loadPosts(1);

        cachedPosts = new ArrayList<>();
        feedPosts = new ArrayList<>();

        setupViews();

        if (savedInstanceState == null) {
            pendingReveal = true;
        }

        // Only verified users fetch the opened group and get S3 set up. isNetworkConnected must
        // run before loadProfile, since it creates the s3Client that the TransferUtility wraps.
        if(session.isVerified()) {

            fetchOpenedGroup();

            isNetworkConnected();
            loadProfile();
        }
    }

    /**
     * Queues a method 1 request (POST in Volley's Request.Method) to the server's /opened_group
     * path, with GroupOpenedListener and GroupInsideErrorListener2 taking the reply and the error.
     */
    private void fetchOpenedGroup() {

        String endPoint = session.getServerIp()+"/opened_group";

        PlaceRequest request = new PlaceRequest(this, 1, endPoint,

                new GroupOpenedListener(this),
                new GroupInsideErrorListener2(this));

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The same layout manager goes to the pagination listener, so both read one scroll state. The
     * adapter wraps feedPosts directly and also serves as the Container's cache manager. The
     * location helper connects here and is disconnected in onDestroy.
     */
    private void setupViews() {

        final GroupInsideLayoutManager lm1 = new GroupInsideLayoutManager(this, this);

        rvFeed.setLayoutManager(lm1);

        adapter = new GroupInsideAdapter(this, feedPosts, new GroupInsideCallback(this));
        adapter.setListener(this);

        rvFeed.setAdapter(adapter);

        rvFeed.setOnScrollListener(new GroupInsideScrollListener(this));

        rvFeed.setItemAnimator(new AnimatedFeedAdapter());

        rvFeed.setCacheManager(adapter);

        rvFeed.addOnScrollListener(new GroupInsidePaginationListener(this, lm1));

        locationProvider = new LocationHelper(this);
        locationProvider.setListener(this);
        locationProvider.connect();


        peopleButton = (TextView) findViewById(R.id.people);

        peopleButton.setOnClickListener(new PeopleLaunchClickListener(this));

        ivUserProfilePhoto.setOnClickListener(new GroupInsideClickListener(this));
    }

    /**
     * Posts FeedRefreshRunnable 500 ms later on a Handler bound to the calling thread's looper,
     * which is the main thread when called from onNewIntent.
     */
    private void showLoadingItem() {
        new Handler().postDelayed(new FeedRefreshRunnable(this), 500);
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onLocation(Location _location) {
        // Null fixes are ignored, so the last known location is kept.
        if (_location != null) {
            location = _location;

            if(!locationFound) {
                locationFound = true;

            }
        }
    }


    /**
     * Slides the create button back to translationY 0 with a slight overshoot, starting after 300
     * ms and lasting 400 ms; it undoes the offset set in animateEntrance.
     */
    final void animateFabIn() {
        fabCreate.animate().translationY(0f)
                .setInterpolator(new OvershootInterpolator(1f))
                .setStartDelay(300)
                .setDuration(400)
                .start();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Runs after super has handled the menu, because animateEntrance reads the inbox menu
        // item's action view.
        if (pendingReveal) {
            pendingReveal = false;
            animateEntrance();
        }
        return true;
    }

    /**
     * Pushes the button down by twice the FAB size and lifts the toolbar, logo and inbox action
     * view by 56 dp, then slides the three back with start delays of 300, 400 and 500 ms so they
     * appear in sequence. Only the last animation carries GroupInsideAnimationListener.
     */
    private void animateEntrance() {
        fabCreate.setTranslationY(2 * getResources().getDimensionPixelOffset(R.dimen.btn_fab_size));

        int actionbarSize = CryptoHelper.dpToPx(56);

        getToolbar().setTranslationY(-actionbarSize);
        getLogoView().setTranslationY(-actionbarSize);
        getInboxMenuItem().getActionView().setTranslationY(-actionbarSize);

        getToolbar().animate()
                .translationY(0)
                .setDuration(300)
                .setStartDelay(300);

        getLogoView().animate()
                .translationY(0)
                .setDuration(300)
                .setStartDelay(400);

        getInboxMenuItem().getActionView().animate()
                .translationY(0)
                .setDuration(300)
                .setStartDelay(500)
                .setListener(new GroupInsideAnimationListener(this))
                .start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only this action triggers the delayed refresh; any other new intent just goes to super.
        if ("action_show_loading_item".equals(intent.getAction())) {
            showLoadingItem();
        }
    }

    public void onTakePhotoClick() {
        // A zero delay still defers OpenImagePickerRunnable until the current click handling has
        // returned.
        new Handler().postDelayed(new OpenImagePickerRunnable(this), 0);
    }

    /**
     * Opens the picker for a single image without numbered selection, with 0.85 thumbnail scale
     * and Picasso loading; the choice comes back to onActivityResult under requestCode.
     */
    final void openImagePicker(int requestCode){
        final com.zhihu.matisse.SelectionCreator selection = com.zhihu.matisse.Matisse.from(this).choose(com.zhihu.matisse.MimeType.ofImage());

        selection.countable(false);
        selection.maxSelectable(1);
        selection.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        selection.thumbnailScale(0.85f);
        selection.imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine());

        selection.forResult(requestCode);

        // Turns off the activity transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, CommentsActivity.class);
        // position indexes feedPosts, so it must match the list the adapter currently shows.
        intent.putExtra("post_id", feedPosts.get(position).getPostId());

        int[] startingLocation = new int[2];
        view.getLocationOnScreen(startingLocation);
        // Only the y coordinate of the tapped view is passed, as arg_drawing_start_location.
        intent.putExtra("arg_drawing_start_location", startingLocation[1]);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onItemClick(View view, String user_id) {

        // Unverified users get a custom toast inflated from custom_toast instead of the profile
        // screen.
        if (session.isVerified()) {
            Intent intent = new Intent(this, UserProfileSmallActivity.class);
            intent.putExtra("user_id", user_id);

            int[] startingLocation = new int[2];
            view.getLocationOnScreen(startingLocation);
            intent.putExtra("arg_drawing_start_location", startingLocation[1]);
            startActivity(intent);
        } else {
            exitToast = Toast.makeText(getApplicationContext(), "Login to view profile", Toast.LENGTH_LONG);
            View toastRoot1 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.rootlayout));
            TextView text = (TextView) toastRoot1.findViewById(R.id.toastText);
            text.setText("Login to view profile");
            exitToast.setView(toastRoot1);
            exitToast.show();
        }
    }

    @Override
    public void onItemAction(View view, String postId) {
        PhotoViewerDialogFragment.newInstance(postId).show(getFragmentManager(), PhotoViewerDialogFragment.class.getSimpleName());
    }

    /**
     * Ignores position and hides the shared context menu.
     */
    @Override
    public void hideLoadingDialog(int position) {
        ScrollTracker.getInstance().hideContextMenu();
    }

    @Override
    public void onFirstLocation(Location _location) {
        if (_location != null) {
            location = _location;
        }
    }

    /**
     * Only creates the TransferUtility that uploadToS3 uses, on top of the s3Client built in
     * isNetworkConnected.
     */
    public void loadProfile() {

        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    @Override
    public void onItemAction(final View v, int position) {
        // Opens or closes the shared context menu at v for this position; a report choice comes
        // back through onReportClicked.
        ScrollTracker.getInstance().toggleContextMenu(v, position, this);
    }


    /**
     * Builds a caching Cognito credentials provider from the session's pool id and the identity
     * client below, then hands it to initS3Client.
     */
    public void isNetworkConnected() {

        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                getApplicationContext(), null,
                session.getPoolId(), null, null, // Identity Pool ID
                identityClient(), null // Cognito on the region's host, or on the server's aws_endpoint
        );

        initS3Client(credentialsProvider);

    }

    /**
     * Fixes the region to AP_SOUTH_1; a non-empty endpoint from the session then replaces the
     * regional host for all calls on this client.
     */
    public void initS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        s3Client = new AmazonS3Client(credentialsProvider);
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!session.getAwsEndpoint().isEmpty()) s3Client.setEndpoint(session.getAwsEndpoint());
    }

    /**
     * The Cognito identity client: on the region's host, or on the server's aws_endpoint when
     * /check_update gave one (as the S3 client is).
     */
    com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient identityClient() {
        com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient client =
                new com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient(new com.amazonaws.auth.AnonymousAWSCredentials());
        client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!session.getAwsEndpoint().isEmpty()) client.setEndpoint(session.getAwsEndpoint());
        return client;
    }

    /**
     * Starts a transfer of the file at imagePath into the session's bucket under the given key and
     * attaches the progress listener.
     */
    public void uploadToS3(View view, String fileName) {
        // Initiate the upload
        TransferObserver observer = transferUtility.upload(session.getBucketName(), fileName, new File(imagePath));
        observeTransfer(observer);
    }


    /**
     * Runs the upload off the main thread. Any exception is caught, and only its message is
     * returned as the result. onPostExecute sends the URL to the server only on success.
     */
    private class UploadTask extends AsyncTask<String, String, String> {
        /**
         * Stays null unless an exception is caught, so a null result means success.
         */
        private String errorMessage;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {

            publishProgress("Sleeping..."); // Calls onProgressUpdate()

            try {

                String fileName = GroupInsideActivity.this.fileName;

                uploadToS3(null, fileName);
            } catch (Exception e) {

                e.printStackTrace();

                // String.valueOf turns a null message into the text null, so a failed upload never
                // returns null and is never taken as success.
                errorMessage = String.valueOf(e.getMessage());
            }
            return errorMessage;
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread and queues the URL request only when doInBackground returned
            // null.
            if (result == null) uploadGroupProfileImage();
        }
    }

    public void observeTransfer(TransferObserver observer) {
        // TransferProgressLogger receives this transfer's state and progress changes.
        observer.setTransferListener(new TransferProgressLogger(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                String mime_type;
                List<Uri> returnValue = com.zhihu.matisse.Matisse.obtainResult(data);

                ContentResolver cR = GroupInsideActivity.this.getContentResolver();
                // Only the first picked item is used, and its MIME type comes from the content
                // resolver.
                mime_type = cR.getType(returnValue.get(0));

                // The first five characters of the MIME type serve as the type: image/jpeg gives
                // image and video/mp4 gives video.
                String path = mime_type.substring(0, 5);

                Log.e("SampleActivity", "type: " + path.substring(0, 5));

                // Unverified users see a hint toast, and nothing is published.
                if (!session.isVerified()) {
                    exitToast = Toast.makeText(getApplicationContext(), "hint", Toast.LENGTH_LONG);
                    View toastRoot1 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.rootlayout));
                    TextView text = (TextView) toastRoot1.findViewById(R.id.toastText);
                    text.setText("Hint");
                    exitToast.setView(toastRoot1);
                    exitToast.show();
                } else {
                    Intent intent = new Intent(this, PublishActivity.class);
                    intent.putExtra("place_id", placeId);

                    // PublishActivity gets the file path, the content URI and the five-letter
                    // type, all of the same first item.
                    intent.putExtra("path_video", com.zhihu.matisse.Matisse.obtainPathResult(data).get(0).toString());

                    intent.putExtra("uri", com.zhihu.matisse.Matisse.obtainResult(data).get(0).toString());

                    intent.putExtra("type", path);

                    startActivity(intent);
                }
            }

        }
        else if(requestCode == REQUEST_PHOTO){


            // The preview is shown at once. The URL request is queued once the background task has
            // started the upload without an error.
            if(resultCode == Activity.RESULT_OK) {

                // Must be set before UploadTask starts, as uploadToS3 reads it on the worker
                // thread.
                imagePath = com.zhihu.matisse.Matisse.obtainPathResult(data).get(0).toString();

                ivUserProfilePhoto.setImageURI(Uri.parse(com.zhihu.matisse.Matisse.obtainResult(data).get(0).toString()));

                UploadTask task = new UploadTask();
                task.execute();

            }
        }

    }


    /**
     * Builds the image's URL as host, bucket and fileName joined by slashes, where host is the
     * session's endpoint when set and otherwise the AP_SOUTH_1 S3 host, and sends it to
     * /upload_group_profile_image.
     */
    private void uploadGroupProfileImage() {

        final String imageUrl = (session.getAwsEndpoint().isEmpty() ? "https://s3.ap-south-1.amazonaws.com" : session.getAwsEndpoint()) + "/" + session.getBucketName() + "/" + fileName;

        final String endPoint = session.getServerIp()+ "/upload_group_profile_image";

        Log.e("", "endpoint: " + endPoint);

        GroupInsideRequest2 request = new GroupInsideRequest2(this, 1, endPoint,
                new GroupResponseListener(this),
                new ErrorLogListener(this), imageUrl);

        // Timeout 0, one retry and backoff multiplier 1.0, the same policy that loadPosts,
        // reportPost and likePost set.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(request);

    }


    /**
     * Fills the header from group_name, image_url and people_count, then turns each entry of posts
     * into a Post with its User and appends it to feedPosts, so later pages add to earlier ones. A
     * missing key or bad JSON is caught and logged; posts added before the failure stay in the
     * list, but notifyDataSetChanged is skipped.
     */
    void parseGroupPosts(String response, int page) {

        try {
            Log.e("GetGroupPosts", response);

            JSONObject jObj = new JSONObject(response);
            JSONArray feedArray = jObj.getJSONArray("posts");

            String group_name = jObj.getString("group_name");
            String group_image_url = jObj.getString("image_url");
            String people = jObj.getString("people_count");

            profileName.setText(group_name);
            // A people_count of 12 shows as 12 People.
            peopleButton.setText(people + " People");


            // An empty image_url falls back to the launcher icon; both paths resize to an
            // avatarSize square and center-crop.
            if(!group_image_url.equals("")){
                com.squareup.picasso.RequestCreator r = com.squareup.picasso.Picasso.with(getApplicationContext())
                        .load(group_image_url);

                        r.placeholder(R.drawable.ic_launcher);
                        r.resize(avatarSize, avatarSize);
                        r.centerCrop();
                        r.into(ivUserProfilePhoto);
            }else{
                com.squareup.picasso.RequestCreator r = com.squareup.picasso.Picasso.with(getApplicationContext())
                        .load(R.drawable.ic_launcher);

                        r.placeholder(R.drawable.ic_launcher);
                        r.resize(avatarSize, avatarSize);
                        r.centerCrop();
                        r.into(ivUserProfilePhoto);
            }

            // The empty view shows only for an empty first page; an empty later page hides it,
            // since earlier posts are already listed.
            if (feedArray.length() == 0 && page == 1) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

            // The response is parsed a second time; posts holds the same entries as feedArray, so
            // index i is in range for both.
            JSONObject body = new JSONObject(response);
            JSONArray posts = body.getJSONArray("posts");
            for (int i = 0; i < feedArray.length(); i++) {

                JSONObject feedObj = (JSONObject) posts.get(i);

                String id = feedObj.getString("post_id");
                String description = feedObj.getString("description");
                String createdAt = feedObj.getString("created_at");
                String content = feedObj.getString("image");


                String plugName = feedObj.getString("group_name");

                String latitude = feedObj.getString("latitude");
                String longitude = feedObj.getString("longitude");

                // liked must be a JSON boolean, while the other fields are read as strings.
                Boolean liked = feedObj.getBoolean("liked");
                String likes = feedObj.getString("likes");

                String type = feedObj.getString("type");
                String ratio = feedObj.getString("ratio");


                //parsing user
                JSONObject user = feedObj.getJSONObject("user");

                String user_id = user.getString("user_id");
                String name = user.getString("username");

                String profilePic = user.getString("user_image");


                User user1 = new User(user_id, name, null);

                user1.setUserImage(profilePic);

                Post post = new Post();

                post.setPostId(id);
                post.setDescription(description);
                post.setLatitude(latitude);
                post.setLongitude(longitude);
                post.setImage(content);
                post.setGroupName(plugName);
                post.setCreatedAt(createdAt);
                post.setLiked(liked);
                post.setLikes(likes);
                post.setUser(user1);
                post.setType(type);
                post.setRatio(ratio);
                feedPosts.add(post);
            }

            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
    }

    /**
     * Reads the Volley cache entry stored under the get_group_posts URL before queuing and hands
     * it, with the page, to GroupErrorListener; the page also goes into the request itself.
     */
    final void loadPosts(final int page) {

        final com.android.volley.Cache.Entry cache = MyApplication.getInstance().getRequestQueue().getCache().get(session.getServerIp() + "/get_group_posts");

        final String endPoint = session.getServerIp() + "/get_group_posts";

        GroupInsideRequest request = new GroupInsideRequest(this, 1, endPoint,
                new GroupInsideResponseListener(this, page),
                new GroupErrorListener(this, cache, page),
                page);

        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(request);

    }


    @Override
    public void onReportClicked(int position) {

        reportPost(position);
    }

    /**
     * Sends the feed position to /post_report through GroupInsidePostRequest; PostReportListener2
     * handles the reply.
     */
    private void reportPost(int position) {

        final String endPoint = session.getServerIp()+ "/post_report";

        Log.e("", "endpoint: " + endPoint);

        GroupInsidePostRequest request = new GroupInsidePostRequest(this, 1, endPoint,
                new PostReportListener2(this),
                new GroupInsideErrorListener(this), position);

        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Returns the current time as a 14-digit yyyyMMddHHmmss stamp, then an underscore and the
     * session's user id; on any exception it returns null.
     */
    public String styleUpdateItem() {

        String timeStamp = null;

        try {
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

            timeStamp = timeStamp + "_" + session.getUserId();

            return timeStamp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts post_id and user_id to /add_like; position goes only to LikeResponseListener2.
     */
    public void likePost(String post_id, String user_id, int position) {

        final String endPoint = session.getServerIp() + "/add_like";

        final LikePostRequest request = new LikePostRequest(this, 1, endPoint,
                new LikeResponseListener2(this, position),
                new GroupErrorListener2(this),
                post_id,
                user_id);


        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        // Disconnects the helper connected in setupViews before the activity is torn down.
        locationProvider.disconnect();
        super.onDestroy();
    }
}
