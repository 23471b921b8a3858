/*
 * Builds a full-screen, horizontally paged feed of posts from the server and wraps it in
 * onboarding overlays, permission and location handling, an ad popup and several fire-and-forget
 * server calls. onCreate wires the views and listeners, picks one overlay through loadProfile and
 * starts the first feed page through setupFeed. The page requests deliver JSON that loadPosts
 * turns into Post objects, appended to the posts list the adapter shares. Location arrives through
 * LocationHelper callbacks, which store the reverse-geocoded city, state and country in
 * AppPreferences. Most choices (which endpoint, which overlay, whether to report a download or
 * show the ad) come from flags in that shared AppPreferences instance, so it must be created
 * before anything reads it.
 */
package info.zalnozo.materials.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.widget.Container;

import app.core.data.model.Comment;
import app.core.data.model.Post;
import app.core.data.model.User;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.AnimatedFeedAdapter;
import info.zalnozo.materials.adapter.PublicAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.LocationHelper;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.PermissionHelper;
import info.zalnozo.materials.utils.VerticalSeekBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*Public discovery feed activity*/
public class PublicActivity extends BaseDrawerActivity implements PermissionHelper.PermissionCallback, LocationHelper.LocationHelperCallback {
    CircleImageView createButton;
    CircleImageView drawerButton;
    Dialog adDialog;
    Toast toast;
    static String TAG = PublicActivity.class.getSimpleName();
    PermissionHelper permissionHelper;
    /**
     * Backing list handed to PublicAdapter by reference in setupFeed; loadPosts appends here and
     * then notifies the adapter, so reassigning the field after setup would leave the adapter
     * showing the old list.
     */
    ArrayList<Post> posts;
    Container feedView;
    LinearLayoutManager layoutManager;
    LocationHelper locationHelper;
    Location lastLocation;
    /**
     * Flipped to true by the first non-null onLocation and never reset in this class.
     */
    Boolean locationReady = false;
    PublicAdapter adapter;
    int page = 1;
    List<android.location.Address> addresses;
    Geocoder geocoder;
    LinearLayout emptyView;
    /**
     * Adapter position the feed scrolls to at the end of setupFeed; it is 0 unless something sets
     * it first.
     */
    public int position;
    AppPreferences preferences;
    Handler handler;
    Runnable hideRunnable;
    VerticalSeekBar seekBar;
    int seekValue;
    int index;
    /**
     * These flags track which overlay is currently visible; each show method sets its own flag
     * true or false alongside the view visibility.
     */
    Boolean doubleTapShown = false;
    Boolean tapFollowShown = false;
    Boolean swipeMoreShown = false;
    Boolean slideShown = false;
    Boolean firstVideoShown = false;
    LinearLayout doubleTapLayout;
    LinearLayout swipeMoreLayout;
    ImageView handMoreView;
    Animation animation;
    LinearLayout tapFollowLayout;
    RelativeLayout profileDetailLayout;
    CircleImageView doubleTapLikeView;
    LinearLayout slideTouchLayout;
    LinearLayout slideInfoLayout;
    LinearLayout slideLayout;
    RelativeLayout firstVideoTextLayout;
    ArrayList<String> permissions = new ArrayList<>();
    boolean firstRun = true;
    /**
     * Holds the most recent client built by postShareList so it can be disconnected when replaced
     * or in onDestroy.
     */
    com.google.android.gms.common.api.GoogleApiClient settingsClient;

    //check for new app update
    final void checkUpdate(){
        // The location helper is created only here, so location callbacks start only after
        // checkUpdate runs, and onDestroy has to null-check it.
        locationHelper = new LocationHelper(PublicActivity.this);
        locationHelper.setListener(this);
        locationHelper.connect();
        String endpoint = preferences.getServerIp() + "/check_update";
        PublicVersionRequest stringRequest = new PublicVersionRequest(this, 1, endpoint,
                //Create successful response listener
                new PublicPlacesUpdateListener(this),
                //Create error response listener
                new PublicErrorListener6(this)
        );
        // Timeout of 0 ms, at most one retry, backoff multiplier 1; every request in this class
        // uses the same policy.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    //report new downloader
    private void reportNewDownload() {
        String endpoint = preferences.getServerIp() + "/post_new_download";

        PublicRequest stringRequest = new PublicRequest(this, 1, endpoint,
                //Create successful response listener
                new PostDownloadResponseListener(this),
                //Create error response listener
                new PublicErrorListener7(this)
        );
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    //function for setting up feed adapter
    private void setupFeed() {
        // The permission is checked once, at setup, so the listener chosen here stays in place
        // even if storage access is granted later.
        if (hasStoragePermission())
            createButton.setOnClickListener(new PublicActivityClickListener(this));
        else
            createButton.setOnClickListener(new PublicPermissionClickListener(this));

        drawerButton.setOnClickListener(new DrawerButtonClickListener(this));

        // create the layout manager
        layoutManager = new LinearLayoutManager(this);
        // 0 is LinearLayoutManager.HORIZONTAL, so posts are laid out side by side and swiped left
        // or right.
        layoutManager.setOrientation(0);
        feedView.setLayoutManager(layoutManager); // attach layout manager to RecyclerView
        posts = new ArrayList<Post>();
        // The adapter gets the same list object that loadPosts later appends to.
        adapter = new PublicAdapter(this, posts, new PublicActivityFollowListener(this));
        layoutManager.findFirstVisibleItemPosition();

        // set the custom adapter to the RecyclerView
        adapter.setActionListener(new PostItemClickListener(this));
        feedView.setAdapter(adapter);

        //scroll listener for the feed
        feedView.setOnScrollListener(new PublicScrollListener(this));

        AnimatedFeedAdapter animator = new AnimatedFeedAdapter();
        feedView.setItemAnimator(animator);
        feedView.setCacheManager(adapter);

        // The snap helper makes each fling settle on a single post, giving one post per page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(feedView);
        feedView.getLayoutManager().scrollToPosition(position);

        feedView.addOnScrollListener(new PublicScrollStateListener(this));
        feedView.addOnScrollListener(new PublicPaginationListener(this, layoutManager));

        //get popular post if not verified
        if (preferences.isVerified())
            loadEveryonePosts(1);
        else
            loadPopularPosts(1);
    }

    //animate buttons for create and drawer
    private void animateButtons() {
        // Each button starts two FAB widths off its side of the screen (for a 56 px dimension, 112
        // px left or right) and slides back to 0 after 500 ms over 400 ms, overshooting slightly.
        drawerButton.setTranslationX(-2 * getResources().getDimensionPixelOffset(R.dimen.btn_fab_size));
        createButton.setTranslationX(2 * getResources().getDimensionPixelOffset(R.dimen.btn_fab_size));

        drawerButton.animate().translationX(0).setInterpolator(new OvershootInterpolator(1f)).setStartDelay(500).
                setDuration(400).start();

        createButton.animate().translationX(0).setInterpolator(new OvershootInterpolator(1f)).setStartDelay(500).
                setDuration(400).start();
    }

    /*function for adding and displaying posts onto the adapter*/
    void loadPosts(String response, int paginationPage) {
        // Any missing key or wrong type throws and lands in the catch below: posts parsed before
        // the failing entry stay in the list, and the adapter is not notified.
        try {
            String userId;
            Boolean likeStatus;
            Boolean followStatus;
            JSONObject jsonObject;
            JSONArray jsonArrayPlaces;
            Log.e("GetEveryonePosts", response);
            jsonObject = new JSONObject(response);
            jsonArrayPlaces = (jsonObject.getJSONArray("posts"));
            // The empty view appears only when the first page comes back with no posts; any later
            // page, even an empty one, hides it.
            if (jsonArrayPlaces.length() == 0 && paginationPage == 1)
                emptyView.setVisibility(View.VISIBLE);
            else
                emptyView.setVisibility(View.GONE);
            // New posts are appended; nothing here clears the list, so it keeps growing with each
            // page.
            for (int i = 0; i < jsonArrayPlaces.length(); i++) {
                Post post = new Post();

                post.setPostId(jsonArrayPlaces.getJSONObject(i).getString("post_id"));
                post.setDescription(jsonArrayPlaces.getJSONObject(i).getString("description"));
                post.setCreatedAt(jsonArrayPlaces.getJSONObject(i).getString("created_at"));
                likeStatus = jsonArrayPlaces.getJSONObject(i).getBoolean("liked");
                post.setLiked(likeStatus);
                followStatus = jsonArrayPlaces.getJSONObject(i).getBoolean("followed");
                post.setFollowed(followStatus);
                post.setUrl(jsonArrayPlaces.getJSONObject(i).getString("url"));
                post.setLikes(jsonArrayPlaces.getJSONObject(i).getString("likes"));
                post.setSeenCount(jsonArrayPlaces.getJSONObject(i).getString("seen_count"));
                post.setCommentCount(jsonArrayPlaces.getJSONObject(i).getString("comment_count"));
                post.setType(jsonArrayPlaces.getJSONObject(i).getString("type"));
                post.setKey(jsonArrayPlaces.getJSONObject(i).getString("key"));
                post.setRatio(jsonArrayPlaces.getJSONObject(i).getString("ratio"));

                //get user details and comments
                User user = new User();
                userId = jsonArrayPlaces.getJSONObject(i).getString("user_id");
                user.setUserId(userId);
                user.setName(jsonArrayPlaces.getJSONObject(i).getString("user_name"));
                user.setImage(jsonArrayPlaces.getJSONObject(i).getString("user_image"));
                post.setUser(user);

                JSONArray jsonArrayComment = jsonArrayPlaces.getJSONObject(i).getJSONArray("comments");
                ArrayList<Comment> comments = new ArrayList<>();

                //Add the post description as the first comment
                Comment postingComment = new Comment();
                postingComment.setComment(jsonArrayPlaces.getJSONObject(i).getString("description"));
                User postingUser = new User();
                postingUser.setName(jsonArrayPlaces.getJSONObject(i).getString("user_name"));
                postingComment.setUser(postingUser);
                comments.add(postingComment);
                for (int j = 0; j < jsonArrayComment.length(); j++) {
                    Comment comment = new Comment();
                    comment.setComment(jsonArrayComment.getJSONObject(j).getString("comment"));
                    User user1 = new User();
                    user1.setName(jsonArrayComment.getJSONObject(j).getString("name"));
                    comment.setUser(user1);
                    comments.add(comment);
                }
                post.setComments(comments);
                posts.add(post);
            }
            Log.e("GetEveryonePostsCount", String.valueOf(posts.size()));
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            Log.d("Exception", String.valueOf(e));
        }
    }

    //http request for all everyone post
    final void loadEveryonePosts(int currentPage) {
        //get cache entry for url
        String endpoint = preferences.getServerIp() + "/get_everyone_posts";
        // Cache.get returns null when nothing is cached for this URL; the entry is handed to the
        // error listener together with the page number.
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(endpoint);
        // The page number goes both to the request and to the listeners so the response can be
        // matched to the page it was asked for.
        com.android.volley.Request<String> stringRequest = new PublicPlacesRequest(this, 1, endpoint,

                //Create listener
                new PublicResponseListener(this, currentPage),

                //Create error listener
                new PublicErrorListener3(this, entry, currentPage),
                currentPage
        );
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Same flow as loadEveryonePosts but against the popular-posts endpoint with its own listener
     * types.
     */
    final void loadPopularPosts(int currentPage) {
        String endpoint = preferences.getServerIp() + "/get_popular_posts";
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(endpoint);

        com.android.volley.Request<String> stringRequest = new PublicPageRequest(this, 1, endpoint,

                //Create successful response listener
                new PublicResponseListener2(this, currentPage),

                //Create error response listener
                new PublicErrorListener4(this, entry, currentPage),
                currentPage
        );
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    //Reporting a post
    final void reportPost(int position) {
        String endpoint = preferences.getServerIp() + "/post_report";
        Log.e("", "endpoint: " + endpoint);
        // The feed position is passed into the request itself, while the listeners only get the
        // activity.
        PublicPostRequest2 stringRequest = new PublicPostRequest2(this, 1, endpoint,

                //Create successful response listener
                new PublicReportResponseListener(this),

                //Create error response listener
                new PublicErrorListener2(this), position);
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    //activity class initialization
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN; it is set before super.onCreate and
        // setContentView so the window is full screen from the start.
        this.getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fullscreen1);
        adDialog = new Dialog(this);
        // Preferences must exist before loadProfile, setupFeed and the flag checks further down,
        // all of which read them.
        preferences = new AppPreferences(this);
        feedView = (Container) findViewById(R.id.rvFeed);
        createButton = (CircleImageView) findViewById(R.id.btnCreate);
        drawerButton = (CircleImageView) findViewById(R.id.btnDrawer);
        emptyView = (LinearLayout) findViewById(R.id.empty);

        // Runs before the slide layout and seek bar are looked up here, but the show methods find
        // their own views, so the order works.
        loadProfile();

        slideLayout = (LinearLayout) findViewById(R.id.slide);
        slideLayout.setOnClickListener(new PublicCommentButtonListener(this));

        //calculate and save the ratio of the phone screen
        if (preferences.getScreenRatio() == 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float height = metrics.heightPixels;
            float width = metrics.widthPixels;
            preferences.setScreenRatio(height / width);
            Log.e("SampleActivity", "height: " + height);
            Log.e("SampleActivity", "width: " + width);
            Log.e("SampleActivity", "ratio: " + (height / width));
        }

        //setup the seekbar for the feed
        seekBar = (VerticalSeekBar) findViewById(R.id.seekBar1);
        getIntent();
        handler = new Handler();

        //set the seekbar listeners
        try {
            // The auto-scroll runnable is kept in a field so onPause can remove it from the same
            // handler.
            hideRunnable = new PublicAutoScrollRunnable(this);
            seekValue = 0;
            seekBar.setOnTouchListener(new PublicVideoTouchListener(this));
            seekBar.setOnSeekBarChangeListener(
                    new PublicSeekBarListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        animateButtons();
        setupFeed();

        // A static flag shared with the base drawer activity: when set, the drawer is closed and
        // the flag is cleared; otherwise the drawer opens on the left.
        if (BaseDrawerActivity.active) {
            Log.e("GroupActivity", "Intent From Base");
            drawerLayout.closeDrawers();
            BaseDrawerActivity.active = false;
        } else
            drawerLayout.openDrawer(Gravity.LEFT);

        //check permission from user
        try {
            permissionHelper = new PermissionHelper(this);
        } catch (Exception ex) {
        }
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.READ_CONTACTS);
        permissions.add(Manifest.permission.RECORD_AUDIO);

        //request permission
        permissionHelper.checkAndRequestPermissions(permissions,
                "Need GPS permission for getting your location", 1);

        //show the ad popup if one is available
        if (preferences.isAdUpdateAvailable()) {
            postSeenList();
        }

        //check for location and get feed
        if (!styleUpdateItem()) {
            if (preferences.getLocationState().equals("no_location"))
                new Handler().postDelayed(new PublicRefreshRunnable(this), 5000);
        }

        // The download report is also sent from onFirstLocation, gated by a separate flag.
        if (!preferences.isNewDownload())
            reportNewDownload();
    }

    //reset seekbar on resume
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen restarts the seek bar at 0.
        seekBar.setProgress(0);
    }

    //stop pending callbacks on pause
    @Override
    public void onPause() {
        super.onPause();
        // Removing the runnable stops a scheduled auto-scroll from firing while the activity is
        // paused.
        handler.removeCallbacks(hideRunnable);
    }

    //release the location settings client and the location helper
    @Override
    public void onDestroy() {
        // Both clients may be null: settingsClient exists only after postShareList, and
        // locationHelper only after checkUpdate.
        if (settingsClient != null)
            settingsClient.disconnect();
        if (locationHelper != null)
            locationHelper.disconnect();
        super.onDestroy();
    }

    //fn for getting location first time
    @Override
    public void onFirstLocation(Location location) {

        // Only a non-null first fix is used; a null one leaves every stored value as it was.
        if (location != null) {
            lastLocation = location;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            geocoder = new Geocoder(this);
            try {
                // Asks for at most one address; the city, state and country stored below come from
                // that single result.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    //set current city state and country
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    Log.e("Public Activity", "lang code " + addresses.get(0).getPremises());
                    preferences.setLocationState(state);
                    preferences.setLocationCountry(country);
                    preferences.setLocationCity(city);
                    // This extra report, now that location is known, is sent only once because the
                    // flag is set right after.
                    if (!preferences.isNewDownloadWithLocation()) {
                        reportNewDownload();
                        preferences.setNewDownloadWithLocation(true);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("locationEnabled", "latlng" + latLng);
        }
    }

    /*function for checking if user has enabled location*/
    Boolean styleUpdateItem() {
        // Falls back to LOCATION_MODE_OFF when the setting cannot be read, so a missing setting
        // counts as location disabled.
        boolean locationEnabled = false;
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(getApplicationContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        locationEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;

        Log.e(TAG, String.valueOf(locationEnabled));
        return locationEnabled;
    }

    //fn for checking permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        // Forwarding lets the helper sort the results into the granted, partial, denied and
        // never-ask callbacks below, which here only log.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //fn for granting permission
    @Override
    public void onPermissionGranted(int requestCode) {
        Log.i("PERMISSION", "GRANTED");
    }

    //fn for partial permission from user
    @Override
    public void onPermissionsPartiallyGranted(int requestCode, ArrayList<String> blockedPermissions) {
        Log.i("PERMISSION PARTIALLY", "GRANTED");

    }

    //we need this fn in interface class
    @Override
    public void onConnected(Bundle bundle) {
    }

    //fn for location updates
    @Override
    public void onLocation(Location location) {
        if (location != null) {
            lastLocation = location;
            // After the first non-null fix the flag stays true; later fixes only replace
            // lastLocation.
            if (!locationReady)
                locationReady = true;
        }
    }

    //fn for denying permission
    @Override
    public void onPermissionDenied(int requestCode) {
        Log.i("PERMISSION", "DENIED");
    }

    //fn for never asking again to permit
    @Override
    public void onPermissionNeverAskAgain(int requestCode) {
        Log.i("PERMISSION", "NEVER ASK AGAIN");
    }

    //fn for getting result of activity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1111 is handled; every result is still passed to super afterwards.
        switch (requestCode) {
            case 1111: {
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first picked item is used, and its MIME type decides the type
                    // extra.
                    String type = this.getContentResolver().getType((Uri) com.zhihu.matisse.Matisse.obtainResult(data).get(0));
                    // Keeps the first five characters of the MIME type, e.g. "video/mp4" becomes
                    // "video" and "image/jpeg" becomes "image".
                    type = type.substring(0, 5);
                    Log.e("SampleActivity", "type: " + type.substring(0, 5));
                    // Unverified users get a toast and never reach the publish screen, even after
                    // picking media.
                    if (!preferences.isVerified()) {
                        Toast.makeText(getApplicationContext(), "Login to post", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentNew = new Intent(this, PublishActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing PublishActivity on the back
                        // stack instead of stacking a second one.
                        intentNew.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intentNew.putExtra("path_video", com.zhihu.matisse.Matisse.obtainPathResult(data).get(0).toString());
                        intentNew.putExtra("uri", com.zhihu.matisse.Matisse.obtainResult(data).get(0).toString());
                        intentNew.putExtra("type", type);
                        startActivity(intentNew);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //Post like for a media
    public void likePost(final String postId, final String postOwnerId, final int position) {
        String endpoint = preferences.getServerIp() + "/add_like";
        // The post and owner ids go into the request body, while the feed position goes to the
        // success listener so it can update that item.
        PublicPostRequest stringRequest = new PublicPostRequest(this, 1, endpoint,

                //Create successful response listener
                new PublicLikeResponseListener(this, position),

                //Create error response listener
                new PublicErrorListener(this), postId, postOwnerId);
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    //follow a user
    public void followUser(final String postId) {
        String endpoint = preferences.getServerIp() + "/put_follow";

        // The single argument is passed to the follow request as it is; the success listener gets
        // only the activity.
        FollowRequest stringRequest = new FollowRequest(this, 1, endpoint,

                //Create successful response listener
                new PublicResponseListener3(this),

                //Create error response listener
                new PublicErrorListener5(this), postId);
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    public void postSeenList() {
        // The flag is cleared before the dialog is built, so even if loading fails the popup won't
        // show again until the flag is set anew.
        preferences.setAdUpdateAvailable(false);
        adDialog.setContentView(R.layout.custompopup);
        TextView close = (TextView) adDialog.findViewById(R.id.close);
        ImageView adImage = (ImageView) adDialog.findViewById(R.id.ad_image);
        close.setOnClickListener(new PublicDialogDismissListener(this));
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.color.light_grey)
                .centerCrop();
        // The ad image URL comes from preferences; the 0.1 thumbnail and light-grey placeholder
        // fill the view while the full image loads.
        com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(getApplicationContext()).load(preferences.getAdLink());
        builder.thumbnail(0.1f);
        builder = builder.apply(options);
        builder.addListener(new PublicGlideRequestListener(this));
        builder.into(adImage);
        adDialog.show();
    }

    public void postShareList() {
        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(getApplicationContext());
        builder.addApi(com.google.android.gms.location.LocationServices.API);
        // Disconnecting any earlier client before replacing it keeps only one live client, which
        // onDestroy then releases.
        if (settingsClient != null)
            settingsClient.disconnect();
        com.google.android.gms.common.api.GoogleApiClient client = builder.build();
        settingsClient = client;
        client.connect();
        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy with a 10 s interval and 5 s fastest interval describes the location needs
        // that the settings check compares with the device settings.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000L);
        locationRequest.setFastestInterval(5 * 1000L);

        com.google.android.gms.location.LocationSettingsRequest.Builder builder1 = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        builder1.addLocationRequest(locationRequest);
        // Asks Play Services to always show the settings dialog when the check fails; the result
        // goes to LocationSettingsCallback.
        builder1.setAlwaysShow(true);
        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(client, builder1.build()).setResultCallback(new LocationSettingsCallback(this));
    }

    public void loadProfile() {
        // Only the first overlay whose preference flag is unset is shown, in this order: double
        // tap, swipe, slide, follow, first post; the last two also need a stored user id, e.g.
        // with double tap and swipe done the slide overlay appears.
        if (!preferences.isDoubleTapDisplayed())
            showDoubleTapHint(true);
        else if (!preferences.isSwipeDisplayed())
            showSwipeHint(true);
        else if (!preferences.isNextDisplayed())
            showSlideHint(true);
        else if (!preferences.isFollowTapDisplayed() && preferences.getUserId() != null)
            showTapFollowHint(true);
        else if (!preferences.isCreatePostDisplayed() && preferences.getUserId() != null)
            showFirstVideoHint(true);
    }

    public void showDoubleTapHint(Boolean state) {
        // Views are looked up on every call because the other show methods may run first and read
        // or hide them.
        doubleTapLikeView = (CircleImageView) this.findViewById(R.id.double_tap_like);
        doubleTapLayout = (LinearLayout) this.findViewById(R.id.double_tap);
        if (state) {
            //if double tap hint should be shown hide other hints
            showTapFollowHint(false);
            showSwipeHint(false);
            showSlideHint(false);
            showFirstVideoHint(false);
            doubleTapShown = true;
            doubleTapLayout.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.double_tap);
            doubleTapLikeView.startAnimation(animation);
        } else {
            doubleTapShown = false;
            doubleTapLayout.setVisibility(View.GONE);
            doubleTapLikeView.setVisibility(View.GONE);
        }
    }

    public void showSwipeHint(Boolean state) {
        swipeMoreLayout = (LinearLayout) this.findViewById(R.id.swipe_more);
        handMoreView = (ImageView) this.findViewById(R.id.hand_more);
        if (state) {
            showDoubleTapHint(false);
            showTapFollowHint(false);
            showSlideHint(false);
            showFirstVideoHint(false);
            swipeMoreLayout.setVisibility(View.VISIBLE);
            handMoreView.setVisibility(View.VISIBLE);
            // Moves the hand image from 1500 px to -400 px horizontally over 3.5 s, repeating 8
            // more times, so it plays 9 times in all.
            TranslateAnimation animation = new TranslateAnimation(1500, -400, 0, 0);
            animation.setDuration(3500);
            animation.setRepeatCount(8);
            animation.setRepeatMode(5);
            // Fill-after leaves the hand at its end position once the repeats are done, instead of
            // snapping back.
            animation.setFillAfter(true);
            handMoreView.startAnimation(animation);
            swipeMoreShown = true;
        } else {
            swipeMoreLayout.setVisibility(View.GONE);
            handMoreView.setVisibility(View.GONE);
            swipeMoreShown = false;
        }
    }

    public void showTapFollowHint(Boolean state) {
        tapFollowLayout = (LinearLayout) this.findViewById(R.id.tap_follow);
        // The animation runs on the profile detail view while only the tap-follow layout is
        // toggled, so hiding leaves the profile detail visible.
        profileDetailLayout = (RelativeLayout) this.findViewById(R.id.profile_detail);
        if (state) {
            showDoubleTapHint(false);
            showSwipeHint(false);
            showSlideHint(false);
            showFirstVideoHint(false);
            tapFollowShown = true;
            tapFollowLayout.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.double_tap);
            profileDetailLayout.startAnimation(animation);
        } else {
            tapFollowShown = false;
            tapFollowLayout.setVisibility(View.GONE);
        }
    }

    public void showSlideHint(Boolean state) {
        slideTouchLayout = (LinearLayout) this.findViewById(R.id.slide_touch);
        slideInfoLayout = (LinearLayout) this.findViewById(R.id.slide_info);
        if (state) {
            showDoubleTapHint(false);
            showTapFollowHint(false);
            showSwipeHint(false);
            showFirstVideoHint(false);
            slideInfoLayout.setVisibility(View.VISIBLE);
            slideTouchLayout.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.double_tap);
            slideTouchLayout.startAnimation(animation);
            slideShown = true;
        } else {
            slideInfoLayout.setVisibility(View.GONE);
            slideTouchLayout.setVisibility(View.GONE);
            slideShown = false;
        }
    }

    public void showFirstVideoHint(Boolean state) {
        firstVideoTextLayout = (RelativeLayout) this.findViewById(R.id.first_video_text);
        if (state) {
            // Unlike the other show methods, this makes its own layout visible before hiding the
            // rest.
            firstVideoTextLayout.setVisibility(View.VISIBLE);
            showDoubleTapHint(false);
            showTapFollowHint(false);
            showSwipeHint(false);
            showSlideHint(false);
            firstVideoShown = true;
        } else {
            firstVideoTextLayout.setVisibility(View.GONE);
            firstVideoShown = false;
            // Hiding this hint also syncs slideShown with the slide hint's visibility.
            slideShown = slideTouchLayout != null && slideTouchLayout.getVisibility() == View.VISIBLE;
        }
    }
}
