/*
 * Shows a feed of posts near the device's location. onCreate starts a location-settings check when
 * location mode is off, builds the feed list and starts a LocationHelper. The first non-null fix
 * that arrives in onLocation calls requestNearbyPosts with radius 1. That sends a Volley request
 * whose listener classes pass the response back to parsePostsResponse, which appends Post objects
 * to the static posts list. Item clicks open comments, and likes and reports go out as further
 * POST requests. The entrance animation runs once, from onCreateOptionsMenu, and only on a start
 * without saved state.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.AnimatedFeedAdapter;
import info.zalnozo.materials.adapter.NearbyAdapter;
import info.zalnozo.materials.fragment.PhotoViewerDialogFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.LocationHelper;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.ScreenUtils;
import info.zalnozo.materials.view.FeedContextMenu;
import info.zalnozo.materials.view.RevealBackgroundView;
import info.zalnozo.materials.view.ScrollTracker;

import app.core.data.model.Post;
import app.core.data.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyActivity extends BaseDrawerActivity implements NearbyAdapter.NearbyActionListener, FeedContextMenu.FeedContextMenuListener, LocationHelper.LocationHelperCallback {

    static final String TAG = "NearbyActivity";

    Container rvFeed;

    FloatingActionButton fabCreate;

    RevealBackgroundView vRevealBackground;

    CoordinatorLayout clContent;

    /**
     * Static, so one list is shared by every instance of this activity. onCreate replaces it with
     * a fresh list before setupFeed passes it to the adapter, and parsePostsResponse appends to
     * it.
     */
    public static ArrayList<Post> posts; // Saved items responded from Nearby API
    public static ArrayList<Post> cachedPosts;
    LinearLayout emptyView;
    NearbyAdapter adapter;
    /**
     * Radius of the last request. requestNearbyPosts uses it to skip a repeated radius, and being
     * static it keeps its value across instances.
     */
    public static int currentRadius = 1;
    public static int defaultDistance = 1;
    public static int defaultPage = 1;

    /**
     * Set by the first non-null fix, so onLocation fetches posts only once.
     */
    Boolean hasInitialLocation = false;
    AppPreferences serverConfig;
    Location lastLocation;
    LocationHelper locationHelper;
    // The report toast (HintResponseListener).
    android.widget.Toast toast;

    /**
     * True only when onCreate ran without saved state, so a recreated activity skips the entrance
     * animation.
     */
    private boolean shouldAnimateEntrance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby);
        serverConfig = new AppPreferences(getApplicationContext());
        emptyView = (LinearLayout) findViewById(R.id.empty);

        // check if location services are enabled
        if (!isNetworkConnected()) {
            // Location mode reads as off, so a high-accuracy settings check is started;
            // NearbyLocationResultCallback handles its result.
            styleUpdateItem();
        }

        // Both lists are created fresh before setupFeed runs, so posts left in the static fields
        // by an earlier instance are dropped.
        cachedPosts = new ArrayList<>();
        posts = new ArrayList<>();
        setupFeed();

        if (savedInstanceState == null) {
            shouldAnimateEntrance = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        super.onCreateOptionsMenu(paramMenu);
        if (this.shouldAnimateEntrance) {
            // The flag is cleared before animating, so a later call to this method does not replay
            // the entrance.
            this.shouldAnimateEntrance = false;
            animateEnterViews();
        }
        return true;
    }

    /**
     * Sends a nearby-posts request for the given radius and location. It returns early when the
     * radius equals the last one requested, except for radius 1, which is always sent: with
     * currentRadius at 3, a call with 3 returns at once, while a call with 1 goes ahead.
     */
    public void requestNearbyPosts(int radius, Location location) {
        if (currentRadius == radius && radius != 1) {
            return;
        }
        currentRadius = radius;
        String userId = serverConfig.getUserId();
        String distance = String.valueOf(radius);
        String endpoint = serverConfig.getServerIp() + "/get_nearby_posts";


        com.android.volley.Request<String> request;
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        // The cached entry is read before it is invalidated and is handed to NearbyErrorListener.
        // invalidate with true then marks the entry fully expired, so the old cached copy is not
        // served as this request's result.
        com.android.volley.Cache.Entry entry = cache.get(endpoint);
        cache.invalidate(endpoint, true);
        // Method 1 is Volley's POST. Both listeners receive the radius, so the response can be
        // tied to the request that produced it.
        request = new NearbyRequest(this, 1, endpoint, new NearbyResponseListener(this, radius), new NearbyErrorListener(this, radius, entry), location, radius);
        // Timeout of 0 ms, one retry and backoff multiplier 1.0, the same policy as the other
        // requests in this activity.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Returns the create button from the offset set in animateEnterViews, with a slight overshoot,
     * starting after 300 ms and lasting 400 ms.
     */
    final void animateFabIn() {
        fabCreate.animate()
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(1.f))
                .setStartDelay(300)
                .setDuration(400)
                .start();
    }

    // Slides the toolbar views in from above, one after another
    private void animateEnterViews() {
        // Moves the button two FAB sizes below its resting place, so animateFabIn has a distance
        // to bring it up.
        fabCreate.setTranslationY(getResources().getDimensionPixelOffset(R.dimen.btn_fab_size) * 2);
        int actionbarSize = ScreenUtils.dpToPx(56);
        ViewGroup toolbar = getToolbar();
        // Toolbar, logo and action view start 56 dp above their places. Each drop takes 300 ms,
        // starting after 300, 400 and 500 ms, so they end at 600, 700 and 800 ms. Only the action
        // view, which ends last, gets the end listener.
        float offset = -actionbarSize;
        toolbar.setTranslationY(offset);
        getLogoView().setTranslationY(offset);
        getActionMenuItem().getActionView().setTranslationY(offset);
        getToolbar().animate().translationY(0.0F).setDuration(300L).setStartDelay(300L);
        getLogoView().animate().translationY(0.0F).setDuration(300L).setStartDelay(400L);
        getActionMenuItem().getActionView().animate().translationY(0.0F).setDuration(300L).setStartDelay(500L)
                .setListener(new NearbyAnimationEndListener(this))
                .start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only this action leads to showLoadingDelayed; other intents delivered to the running
        // activity are ignored here.
        if ("action_show_loading_item".equals(intent.getAction())) {
            showLoadingDelayed();
        }
    }

    /**
     * The view binding attaches this to the create button. It starts the reveal from the button
     * and runs GridSetupRunnable 300 ms later.
     */
    public void onTakePhotoClick() {
        setupRevealBackground();
        new Handler().postDelayed(new GridSetupRunnable(this), 300);

    }

    private void showLoadingDelayed() {
        new Handler().postDelayed(new NearbyScrollToTopRunnable(this), 500);
    }

    private void setupRevealBackground() {
        vRevealBackground.setFillPaintColor(0xFFFDFDFD);
        vRevealBackground.setOnStateChangeListener(new NearbyRevealStateListener(this));
        int[] location = new int[2];
        fabCreate.getLocationOnScreen(location);
        // The reveal point is centred horizontally on the button, while y stays at its top edge.
        // For a button at x 900 with width 168, the point passed to RevealPreDrawListener has x
        // 984.
        location[0] += fabCreate.getWidth() / 2;
        vRevealBackground.getViewTreeObserver().addOnPreDrawListener(new RevealPreDrawListener(this, location));
    }

    /**
     * The list is wired up first and location tracking starts last, because the helper's first fix
     * leads to a fetch whose results fill posts for the adapter.
     */
    private void setupFeed() {
        NearbyLayoutManager layoutManager = new NearbyLayoutManager(this, this);
        this.rvFeed.setLayoutManager(layoutManager);
        this.adapter = new NearbyAdapter(this, posts, new NearbyPlaceSelectionListener(this));
        this.adapter.setActionListener(this);
        this.rvFeed.setAdapter(adapter);
        // setOnScrollListener and addOnScrollListener each register a listener, so both
        // NearbyScrollListener and NearbyPageScrollListener receive scroll events.
        this.rvFeed.setOnScrollListener(new NearbyScrollListener(this));
        this.rvFeed.setItemAnimator(new AnimatedFeedAdapter());
        this.rvFeed.setCacheManager(adapter);
        this.rvFeed.addOnScrollListener(new NearbyPageScrollListener(this, layoutManager));

        locationHelper = new LocationHelper(this);
        locationHelper.setListener(this);
        locationHelper.connect();
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(this, CommentsActivity.class);
        // The position indexes the static posts list, so it must match the row the adapter shows.
        intent.putExtra("post_id", posts.get(position).getPostId());
        int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        // The clicked view's screen y is passed under arg_drawing_start_location, and
        // overridePendingTransition(0, 0) turns off the system transition animation.
        intent.putExtra("arg_drawing_start_location", startingLocation[1]);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onItemAction(View v, int position, String userId, String postId, String action, String type) {
    }

    /**
     * Posts a like by userId for postId to /add_like. The position goes to NearbyLikeListener so
     * the response can be matched to its row.
     */
    public void sendLike(String postId, String userId, int position) {
        String endpoint = serverConfig.getServerIp() + "/add_like";
        com.android.volley.Request<String> request = new NearbyPostRequest(this, 1, endpoint, new NearbyLikeListener(this, position), new NearbyErrorListener3(this), postId, userId);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onReportRequested(int position) {
        reportPost(position);
    }

    @Override
    public void hideFeedDialog(int position) {
        // Only resets the shared ScrollTracker; the position is not used.
        ScrollTracker.getInstance().reset();
    }

    /**
     * Appends every post in a JSON response to posts and never clears the list, so successive
     * pages or radii accumulate. A missing or mistyped field throws JSONException, which ends the
     * loop but keeps the posts parsed before it. A response with error set to true adds nothing.
     */
    void parsePostsResponse(String response, int radius) {

        // Checked again here because these static fields may have been reset elsewhere.
        if (posts == null) {
            posts = new ArrayList<>();
        }
        if (cachedPosts == null) {
            cachedPosts = new ArrayList<>();
        }

        try {
            JSONObject obj = new JSONObject(response);
            if (!obj.getBoolean("error")) {
                // array node is "posts"
                JSONArray feedArray = obj.getJSONArray("posts");
                JSONObject feedObj;
                for (int i = 0; i < feedArray.length(); i++) {
                    feedObj = (JSONObject) feedArray.get(i);

                    String postId = feedObj.getString("post_id");
                    String note = feedObj.getString("description");
                    String timeStamp = feedObj.getString("created_at");
                    String img = feedObj.getString("image");
                    String groupId = feedObj.getString("group_name");
                    String latitude = feedObj.getString("latitude");
                    String longitude = feedObj.getString("longitude");
                    String distance = feedObj.getString("distance");
                    Boolean liked = feedObj.getBoolean("liked");
                    String likes = feedObj.getString("likes");
                    String type = feedObj.getString("type");
                    String ratio = feedObj.getString("ratio");
                    String key = feedObj.getString("key");


                    // user node
                    JSONObject user = feedObj.getJSONObject("user");
                    String userId = user.getString("user_id");
                    String userName = user.getString("username");
                    String userImage = user.getString("user_image");

                    User u = new User(userId, userName, null);
                    u.setProfileImage(userImage);

                    Post item = new Post();
                    item.setPostId(postId);
                    item.setDescription(note);
                    item.setLatitude(latitude);
                    item.setLongitude(longitude);
                    item.setImage(img);
                    item.setGroupName(groupId);
                    item.setCreatedAt(timeStamp);
                    item.setDistance(distance);
                    item.setLiked(liked);
                    item.setLikes(likes);
                    item.setUser(u);
                    item.setType(type);
                    item.setKey(key);
                    item.setRatio(ratio);
                    posts.add(item);
                }

            } else {
                // error in fetching feed
                Log.e(TAG, "error: true  " + obj.toString());
            }
        } catch (JSONException e) {
            Log.e(TAG, "json parsing error: " + e.getMessage());
        }

        // The empty view appears only when the list is still empty after a radius-1 request. An
        // empty result at a larger radius leaves it as it was, and the view is never hidden again
        // here.
        if (posts.size() == 0 && radius == 1) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a report for the post at position to /post_report. PostDetailRequest builds the
     * request from the position, and HintResponseListener handles the reply.
     */
    private void reportPost(final int position) {
        String endpoint = serverConfig.getServerIp() + "/post_report";
        Log.e("", "endpoint: " + endpoint);
        com.android.volley.Request<String> request = new PostDetailRequest(this, 1, endpoint, new HintResponseListener(this), new NearbyErrorListener3(this), position);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }


    @Override
    public void onLocation(Location location) {
        // A null fix is ignored and leaves hasInitialLocation false, so the first fetch waits for
        // a real location.
        if (location != null) {
            lastLocation = location;
            // only the first location fix triggers the initial request
            if (!hasInitialLocation) {
                requestNearbyPosts(1, lastLocation);
            }
            hasInitialLocation = true;
        }

    }

    @Override
    public void onFirstLocation(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onUserClick(View v, String imageUrl) {
        PhotoViewerDialogFragment dialog = PhotoViewerDialogFragment.newInstance(imageUrl);
        dialog.show(getFragmentManager(), PhotoViewerDialogFragment.class.getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only request code 1111 with RESULT_OK. Matisse may return several items, but
        // only the first is used.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            Uri uri = com.zhihu.matisse.Matisse.obtainResult(data).get(0);
            // The MIME type is cut to its first five characters, so "video/mp4" becomes "video"
            // and "image/jpeg" becomes "image". That is passed to PublishActivity along with the
            // file path and URI.
            String type = getContentResolver().getType(uri).substring(0, 5);
            Log.e("SampleActivity", "type: " + type.substring(0, 5));
            Intent mIntent = new Intent(this, PublishActivity.class);
            mIntent.putExtra("path_video", com.zhihu.matisse.Matisse.obtainPathResult(data).get(0).toString());
            mIntent.putExtra("uri", com.zhihu.matisse.Matisse.obtainResult(data).get(0).toString());
            mIntent.putExtra("type", type);
            startActivity(mIntent);
        }
    }

    /**
     * Reports whether the secure LOCATION_MODE setting is non-zero, not whether a network is up.
     * If the setting is missing, the value stays 0 and the result is false.
     */
    Boolean isNetworkConnected() {
        int retrievedVal = 0;
        try {
            retrievedVal = Settings.Secure.getInt(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        Log.e(TAG, String.valueOf(retrievedVal != 0));
        return retrievedVal != 0;
    }

    /**
     * Builds a Play services client and a high-accuracy location request with a 10 s interval and
     * a 5 s fastest interval. It then checks the device's location settings against that request,
     * with setAlwaysShow(true) set on the settings request.
     */
    public void styleUpdateItem() {
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();

        final LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);
        LocationSettingsRequest mLocationSettingsRequest = builder.build();

        // the settings check result is handled by NearbyLocationResultCallback
        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest)
                .setResultCallback(new NearbyLocationResultCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Stops the location helper started in setupFeed before the activity is torn down.
        locationHelper.disconnect();
        super.onDestroy();
    }
}
