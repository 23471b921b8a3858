/*
 * Shows a user's network: a parent profile, the user's own profile and a scrolling list of child
 * users, all filled from one POST to /get_network. onCreate makes the static feedItems list,
 * setupFeed hands it to NetworkAdapter, and fetchNetwork(1) sends the request. populateNetwork
 * parses the JSON into the header views and appends the children to feedItems. onTakePhotoClick
 * runs a circular reveal and then an image picker runnable, and onActivityResult forwards a picked
 * item under REQUEST_IMAGE to PublishActivity. On a fresh start, the toolbar, logo, inbox item and
 * FAB slide into place once the options menu is created.
 */
package info.zalnozo.materials.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.AnimatedFeedAdapter;
import info.zalnozo.materials.adapter.NetworkAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.Utils;
import info.zalnozo.materials.view.RevealBackgroundView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.data.model.User;

public class NetworkActivity extends BaseDrawerActivity {

    FloatingActionButton fabCreate;

    RevealBackgroundView vRevealBackground;

    Container rvFeed;

    CoordinatorLayout clContent;

    CircleImageView ivUserProfilePhoto;

    TextView profileName;

    TextView plugs_count;

    TextView likes_count;

    TextView views_count;

    CircleImageView ivParentProfilePhoto;

    TextView parentProfileName;

    TextView parent_plugs_count;

    TextView parent_likes_count;

    TextView parent_views_count;

    ImageView network_line_user;

    TextView share_button;

    NetworkAdapter adapter;
    /**
     * Set only in onCreate when there is no saved state, and cleared on first use, so the entrance
     * plays once per fresh start and not after recreation.
     */
    private boolean shouldAnimateEntrance;

    /**
     * Static, so every instance shares it. Each onCreate replaces it with a new empty list before
     * the adapter is built around it, and populateNetwork appends to it.
     */
    public static ArrayList<User> feedItems;

    /**
     * Request code that onActivityResult matches to treat a result as a picked media item.
     */
    public static final int REQUEST_IMAGE = 1111;

    /**
     * Intent action that onNewIntent answers by scheduling the feed reset runnable.
     */
    public static final String ACTION_SHOW_LOADING_ITEM = "action_show_loading_item";

    AppPreferences session;
    String networkUrl;

    /**
     * Grows with each contact picker result under request code 991 and is never cleared here.
     */
    ArrayList<info.wafflecopter.multicontactpicker.ContactResult> selectedContacts = new ArrayList<>();
    LinearLayout emptyLayout;
    TextView hintText;
    ImageView infoButton;
    Dialog infoDialog;

    /**
     * Wires the Container. The adapter doubles as its cache manager, and rows report profile
     * events to NetworkUserProfileListener. Two scroll listeners are attached: one through
     * setOnScrollListener, and a pagination listener that is given the layout manager.
     */
    private void setupFeed() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFeed.setLayoutManager(linearLayoutManager);
        adapter = new NetworkAdapter(NetworkActivity.this, feedItems, new NetworkUserProfileListener(this));
        rvFeed.setAdapter(adapter);
        rvFeed.setOnScrollListener(new NetworkScrollListener(this));
        rvFeed.setItemAnimator(new AnimatedFeedAdapter());
        rvFeed.setCacheManager(adapter);

        rvFeed.addOnScrollListener(new NetworkPaginationListener(this, linearLayoutManager));
    }

    private void startRevealAnimation() {
        vRevealBackground.setFillPaintColor(0xFFFDFDFD);
        vRevealBackground.setOnStateChangeListener(new NetworkRevealListener(this));
        final int[] startingLocation = new int[2];
        fabCreate.getLocationOnScreen(startingLocation);
        // The reveal origin is the FAB's on-screen top-left corner moved right by half its width.
        // For example, x 900 with width 112 gives 956, and y stays the same.
        startingLocation[0] += fabCreate.getWidth() / 2;
        // Deferred to a pre-draw listener, which receives the origin when the reveal view is about
        // to draw.
        vRevealBackground.getViewTreeObserver().addOnPreDrawListener(
                new RevealPreDrawListener2(this, startingLocation)
        );
    }

    private void showLoading() {
        // Posts the feed reset runnable after 500 ms on a Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(new NetworkFeedResetRunnable(this), 500L);
    }

    /**
     * Slides the FAB back to translationY 0 after a 300 ms delay, over 400 ms, with an overshoot
     * tension of 1. This undoes the offset set in animateEntrance.
     */
    final void animateFab() {
        fabCreate.animate()
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(1.f))
                .setStartDelay(300)
                .setDuration(400)
                .start();
    }

    private void animateEntrance() {
        // Pushes the FAB below its resting place by twice the FAB size dimension.
        fabCreate.setTranslationY(2 * getResources().getDimensionPixelOffset(R.dimen.btn_fab_size));
        // The toolbar, logo and inbox action view start 56 dp above their places. They slide back
        // in with delays of 300, 400 and 500 ms, each taking 300 ms. Only the last one, which ends
        // at 800 ms, carries the end listener because it finishes last.
        final int actionbarSize = Utils.dpToPx(56);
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
                .setStartDelay(500).setListener(new NetworkAnimationEndListener(this)).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clearing the flag before animating keeps later menu rebuilds from replaying the
        // entrance.
        if (shouldAnimateEntrance) {
            shouldAnimateEntrance = false;
            animateEntrance();
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (ACTION_SHOW_LOADING_ITEM.equals(intent.getAction())) {
            showLoading();
        }
    }

    /**
     * Expects "parent" and "user" objects holding name, likes, views, plugs and image strings,
     * plus a "children" array whose users also carry user_id. Any failure, such as a missing key
     * or a non-numeric count, lands in the catch, which only logs. Views set before the failure
     * keep their new values, and the share button is left unwired.
     */
    void populateNetwork(String json, int pageNo) {
        try {
            Log.e("GetNetwork", json);
            // The content is made visible before parsing, so it shows even if the JSON turns out
            // bad.
            clContent.setVisibility(View.VISIBLE);

            JSONObject object = new JSONObject(json);

            JSONObject parent = object.getJSONObject("parent");
            parentProfileName.setText(parent.getString("name"));
            parent_likes_count.setText(parent.getString("likes"));
            parent_views_count.setText(parent.getString("views"));
            parent_plugs_count.setText(parent.getString("plugs"));

            com.squareup.picasso.RequestCreator parentImage = null;

            // An empty image string loads the launcher icon instead of a URL. Both paths crop the
            // parent photo to 100 x 100.
            if(!parent.getString("image").equals("")) {
                parentImage = com.squareup.picasso.Picasso.with(getApplicationContext()).load(parent.getString("image"));
                parentImage.placeholder(R.drawable.ic_launcher);
                parentImage.resize(100, 100);
                parentImage.centerCrop();
                parentImage.into(ivParentProfilePhoto);
            } else {
                parentImage = com.squareup.picasso.Picasso.with(getApplicationContext()).load(R.drawable.ic_launcher);
                parentImage.placeholder(R.drawable.ic_launcher);
                parentImage.resize(100, 100);
                parentImage.centerCrop();
                parentImage.into(ivParentProfilePhoto);
            }

            //Fill data related to user
            JSONObject userObj = object.getJSONObject("user");
            profileName.setText(userObj.getString("name"));
            likes_count.setText(userObj.getString("likes"));
            views_count.setText(userObj.getString("views"));
            plugs_count.setText(userObj.getString("plugs"));

            // The hint appears when the user's plugs count is under 50: "12" shows it and "50"
            // does not. Nothing here hides it again, and a non-numeric value throws into the
            // catch.
            if(Integer.valueOf(userObj.getString("plugs")) < 50) {
                hintText.setVisibility(View.VISIBLE);
            }

            com.squareup.picasso.RequestCreator requestCreator = null;


            if (!userObj.getString("image").equals("")) {
                requestCreator = com.squareup.picasso.Picasso.with(getApplicationContext()).load(userObj.getString("image"));
                // The first attempt reads only Picasso's local cache. onError repeats the load
                // with the default policy, so a cache miss falls back to the network.
                requestCreator.networkPolicy(com.squareup.picasso.NetworkPolicy.OFFLINE);
                requestCreator.placeholder(R.drawable.ic_launcher);
                requestCreator.resize(150, 150);
                requestCreator.noFade();
                requestCreator.centerCrop();
                final String userImage = userObj.getString("image");
                requestCreator.into(ivUserProfilePhoto, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        com.squareup.picasso.Picasso.with(getApplicationContext()).load(userImage)
                                .placeholder(R.drawable.ic_launcher)
                                .resize(150, 150)
                                .noFade()
                                .centerCrop()
                                .into(ivUserProfilePhoto);
                    }
                });
            } else {
                // With no image, the launcher icon is drawn at 100 x 100, while a real photo is
                // drawn at 150 x 150.
                requestCreator = com.squareup.picasso.Picasso.with(getApplicationContext()).load(R.drawable.ic_launcher);
                requestCreator.networkPolicy(com.squareup.picasso.NetworkPolicy.OFFLINE);
                requestCreator.placeholder(R.drawable.ic_launcher);
                requestCreator.resize(100, 100);
                requestCreator.noFade();
                requestCreator.centerCrop();
                requestCreator.into(ivUserProfilePhoto);
            }

            JSONArray networkArray = object.getJSONArray("children");

            // The connector line image is shown only when there is at least one child.
            if(networkArray.length() > 0) {
                network_line_user.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < networkArray.length(); i++) {
                JSONObject feedObj = (JSONObject) networkArray.get(i);

                User user = new User();

                user.setUserId(feedObj.getString("user_id"));
                user.setName(feedObj.getString("name"));
                user.setImage(feedObj.getString("image"));
                user.setViews(feedObj.getString("views"));
                user.setLikes(feedObj.getString("likes"));
                user.setPlugs(feedObj.getString("plugs"));

                // Children are appended rather than replaced, so feedItems holds every child
                // loaded since it was last reset.
                feedItems.add(user);
            }

            adapter.notifyDataSetChanged();

            // The share listener receives the whole parsed response object.
            share_button.setOnClickListener(new ShareClickListener(this, object));
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
    }

    /**
     * Sends a POST (Volley method 1) to the server address from AppPreferences plus /get_network,
     * with the body and headers built by NetworkRequest. The cached entry for that URL goes to the
     * error listener along with the page number; it is null when nothing is stored.
     */
    private void fetchNetwork(final int pageNo) {
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/get_network");

        com.android.volley.Request<String> volleyRequest = new NetworkRequest(NetworkActivity.this,
                1, session.getServerIp() + "/get_network",
                new NetworkResponseListener(this, pageNo),
                new NetworkErrorListener(this, entry, pageNo));

        // Sets a timeout of 0 ms, one retry and a backoff multiplier of 1.
        volleyRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to volley request queue
        MyApplication.getInstance().addToRequestQueue(volleyRequest);
    }

    /**
     * Reuses the single infoDialog made in onCreate. Setting the content view on each call
     * inflates a new close button, which is wired to the dismiss listener before the dialog shows.
     */
    public void ShowPopup(View v) {

        infoDialog.setContentView(R.layout.info);
        ImageView close = (ImageView) infoDialog.findViewById(R.id.close);
        close.setOnClickListener(new NetworkDismissClickListener(this));
        infoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Only the first picked item is used. Its MIME type is cut to its first five
            // characters, so "video/mp4" gives "video" and "image/jpeg" gives "image", and it is
            // passed on as "type" with the file path and URI.
            String type = getContentResolver().getType(com.zhihu.matisse.Matisse.obtainResult(data).get(0));
            type = type.substring(0, 5);
            Log.e("SampleActivity", "type: " + type.substring(0, 5));
            Intent newIntent = new Intent(this, PublishActivity.class);
            newIntent.putExtra("path_video", com.zhihu.matisse.Matisse.obtainPathResult(data).get(0).toString());
            newIntent.putExtra("uri", com.zhihu.matisse.Matisse.obtainResult(data).get(0).toString());
            newIntent.putExtra("type", type);
            startActivity(newIntent);
        }


        // Request code 991 carries contacts from MultiContactPicker, which are added to
        // selectedContacts. A cancelled pick only prints a message.
        if (requestCode == 991) {
            if (resultCode == RESULT_OK) {
                selectedContacts.addAll(info.wafflecopter.multicontactpicker.MultiContactPicker.obtainResult(data));
                if (selectedContacts.size() > 0) {
                    Log.d("MyTag", selectedContacts.get(0).getDisplayName());
                }
            } else if (resultCode == RESULT_CANCELED) {
                System.out.println("HelpRequest closed the picker without selecting items.");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);

        session = new AppPreferences(getApplicationContext());

        // These views are looked up here rather than in the generated binding.
        emptyLayout = (LinearLayout) findViewById(R.id.empty);
        hintText = (TextView) findViewById(R.id.text);
        infoButton = (ImageView) findViewById(R.id.info);
        infoDialog = new Dialog(this);

        infoButton.setOnClickListener(new NetworkClickListener(this));

        // This must come before setupFeed, which builds the adapter around this same list that
        // populateNetwork later appends to.
        feedItems = new ArrayList<>();
        setupFeed();
        fetchNetwork(1);
        if (savedInstanceState == null) {
            shouldAnimateEntrance = true;
        }

    }

    /**
     * Starts the reveal at once and runs the image picker runnable 300 ms later.
     */
    public void onTakePhotoClick() {
        startRevealAnimation();
        new Handler().postDelayed(new NetworkImagePickerRunnable(this), 300);
    }
}
