/*
 * Shows one post fullscreen. onCreate reads the post from the intent extras, marks it seen in
 * stored preferences, loads the avatar and thumbnail with Glide, wires the buttons to listener
 * objects and builds an ExoPlayer for the media URL. Each listener object is handed this activity
 * as its link back to it. Every server action builds a Volley request with method 1 (POST), a URL
 * from session.getServerIp() and one retry, then queues it on the app-wide queue, so session must
 * be set first. The player is released in onPause and onStop and rebuilt in onResume.
 */
package info.zalnozo.materials.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.view.LoadingDialog;
import info.zalnozo.materials.view.UserFeedContextMenu;

import java.util.ArrayList;

public class FullscreenActivity extends AppCompatActivity implements UserFeedContextMenu.OnFeedContextMenuItemClickListener {
    static String TAG = "FullscreenActivity";
    /**
     * Null whenever the player is released; onResume uses that to decide whether to rebuild it.
     */
    SimpleExoPlayer player;
    PlayerView playerView;
    /**
     * Carried across releases: releasePlayer copies the player's current value here, and
     * preparePlayer applies it to the new player.
     */
    private boolean playWhenReady;


    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    private com.google.android.exoplayer2.Timeline.Window trackSelectionFactory;
    private com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory;
    private com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter;

    private ImageView controllerButton;

    public FullscreenActivity() {
    }

    private void loadEveryonePosts(int page) {
        // The cached entry for this URL, or null if there is none, is read once here and handed to
        // the error listener.
        Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(session.getServerIp() + "/get_everyone_posts");
        // Method 1 is Volley's POST; the page number travels with the request.
        Request<String> alertSuccessPage = new FullscreenPageRequest(this, 1, session.getServerIp() + "/get_everyone_posts",
                new FullscreenResponseListener(this), new FullscreenErrorListener3(this, entry), page);


        // Initial timeout 0, one retry, backoff multiplier 1.0.
        alertSuccessPage.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(alertSuccessPage);
    }



    private void loadUserPosts(int page) {
        Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(session.getServerIp() + "/get_user_posts");
        // Same pattern as loadEveryonePosts, but through the authorized request class and its own
        // listeners.
        Request<String> alertSuccessPage = new AuthorizedFullscreenPageRequest(this, 1, session.getServerIp() + "/get_user_posts",
                new FullscreenStringResponseListener(this), new FullscreenErrorListener4(this, entry), page);


        alertSuccessPage.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(alertSuccessPage);
    }


    /**
     * Queues a report of the shown post (postId; the menu position is not used). Both the response and the error go to listeners
     * holding this activity.
     */
    final void reportPost(final int position) {
        String url = session.getServerIp() + "/post_report";
        Log.e("", "endpoint: " + url);
        // postId is parsed here, so a null or non-numeric id throws NumberFormatException before
        // anything is queued.
        Request<String> report = new FullscreenRequest(this, 1, url,
                new PostReportListener(this), new FullscreenErrorListener(this), Integer.parseInt(postId));

        report.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(report);
    }

    /**
     * Set by FullscreenActivity_ViewBinding when that binding is created.
     */
    RelativeLayout profile_image_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Init the activity (view and its params)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_click1);
        // session must exist before loadUserPosts, which reads the server address from it.
        session = new AppPreferences(getApplicationContext());
        posts = new ArrayList<>();

        loadUserPosts(1);

        thumbnailImage = findViewById(R.id.thumpnail_image);
        seenButton = findViewById(R.id.btnSeen);

        moreButton = findViewById(R.id.btnMore);
        likeButton = findViewById(R.id.btnLike);
        profileImage = findViewById(R.id.profilePic);
        plusLayout = findViewById(R.id.pluss);
        likeBackground = (View) findViewById(R.id.vBgLike);
        likeIcon = (ImageView) findViewById(R.id.ivLike);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new FullscreenCloseListener(this));
        muteButton = findViewById(R.id.mute);
        muteButton.setOnClickListener(new FullscreenClickListener(this));
        // getExtras returns null when the intent has no extras, so the starting intent must carry
        // them; the values feed the fields and listeners below.
        Bundle extras = getIntent().getExtras();
        String trackPlayIco = extras.getString("key");
        String mediaUrl = extras.getString("url");
        String seenCountStr = extras.getString("seen");
        likeCount = extras.getString("like_count");
        String commentCountStr = extras.getString("comment");
        String userImage = extras.getString("profile");
        postUserId = extras.getString("post_user_id");
        postId = extras.getString("post_id");
        String isliked = extras.getString("liked");
        // parseBoolean gives true only for "true" in any letter case; a missing or different value
        // means not liked.
        liked = Boolean.parseBoolean(isliked);
        names = extras.getStringArrayList("name");
        String posted = extras.getString("username");
        // Defaults to false when the key is absent.
        isUserProfile = extras.getBoolean("isUserProfile");
        // Read-modify-write of the stored seen list. The id is added only if it is not already
        // there.
        ArrayList<String> currentList = session.getSeenList();
        if (!currentList.contains(postId)) {
            currentList.add(postId);
            session.setSeenList(currentList);
        }

        //This is to see whether the current post is liked or not
        if(!liked) {
            likeButton.setImageResource(R.drawable.ic_heart_outline_full);
        } else {
            likeButton.setImageResource(R.drawable.ic_heart_red_full);
        }

        // On the user's own profile the plus layout and the avatar stay hidden, and toggleControls
        // keeps them hidden as well.
        if(isUserProfile) {
            plusLayout.setVisibility(View.INVISIBLE);
            profileImage.setVisibility(View.INVISIBLE);
        }


        // The avatar is resized to 100x100 and cached on disk in both original and resized forms;
        // p_logo shows until it loads.
        com.bumptech.glide.Glide.with(this).load(userImage)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.p_logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).override(100, 100).dontAnimate())
                .into(profileImage);

        Log.e("UserFeedAdapter", "Glide App ");
        try {
            // The thumbnail URL is the trimmed media URL plus "_thumb", so "v/1.mp4 " becomes
            // "v/1.mp4_thumb". A null media URL throws here, and the catch below skips the
            // thumbnail without ending onCreate.
            com.bumptech.glide.RequestBuilder<Drawable> thumbnailRequest = com.bumptech.glide.Glide.with(this).load(mediaUrl.trim()+"_thumb");
            // GlideLoadListener is notified when the thumbnail load finishes or fails.
            thumbnailRequest.addListener(new GlideLoadListener(this));

            thumbnailRequest
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.color.light_grey).override(400, 600).autoClone().dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .into(thumbnailImage);
        } catch (Exception e){

        }

        // The options menu gets this post's key extra, owner id, media URL and seen count.
        moreButton.setOnClickListener(new PostOptionsClickListener(FullscreenActivity.this, trackPlayIco, postUserId, mediaUrl, seenCountStr));

        profileImage.setOnClickListener(new OpenProfileClickListener(FullscreenActivity.this, postUserId));
        plusLayout.setOnClickListener(new FullscreenFadeClickListener(this, postUserId));

        //Set the seen count of the post
        seenCount = (TextView) findViewById(R.id.seen_count);
        seenCount.setText(seenCountStr);

        //Set the username of the poster
        usernameView = (TextView) findViewById(R.id.ivFeedBottom);
        usernameView.setText(posted);


        likesCountText = (TextView) findViewById(R.id.likes_count);
        likesCountText.setText(likeCount);

        commentsCountText = (TextView) findViewById(R.id.comments_count);
        commentsCountText.setText(commentCountStr);
        // The comment count is filled in but kept hidden; toggleControls also keeps it invisible
        // in both branches.
        commentsCountText.setVisibility(View.INVISIBLE);

        commentsButton = (ImageView) findViewById(R.id.btnComments);
        commentsButton.setOnClickListener(new CommentsClickListener(this, postId));
        likeButton.setOnClickListener(new LikeClickListener(this, postId, postUserId));

        // initPlayerView must run first, because preparePlayer uses the view, bandwidth meter and
        // data source factory that it creates.
        initPlayerView();
        preparePlayer();

        // Taps on the video surface go to FullscreenClickListener2 with the post id and owner id.
        playerView.getVideoSurfaceView().setOnClickListener(new FullscreenClickListener2(this, postId, postUserId));

        // The everyone feed at NearbyActivity.defaultPage is requested as well, in addition to the
        // user's page 1.
        loadEveryonePosts(NearbyActivity.defaultPage);

    }

    private void initPlayerView() {
        // The first playback starts at once; later rebuilds use the value saved by releasePlayer.
        playWhenReady = true;

        bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();

        // The bandwidth meter also serves as the transfer listener, so data read through this
        // factory feeds its bandwidth estimate.
        dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this,
                com.google.android.exoplayer2.util.Util.getUserAgent(this, "mediaPlayerSample"), (com.google.android.exoplayer2.upstream.TransferListener) bandwidthMeter);
        trackSelectionFactory = new com.google.android.exoplayer2.Timeline.Window();

        controllerButton = findViewById(R.id.exo_controller);
        playerView = findViewById(R.id.player_view);

        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        playerView.requestFocus();
        playerView.setVisibility(View.VISIBLE);
        // The controller does not hide when the view is touched.
        playerView.setControllerHideOnTouch(false);
        // 1000*60*10000 = 600,000,000 ms, which is 10,000 minutes and still fits in an int.
        playerView.setControllerShowTimeoutMs(1000*60*10000);

        controllerButton.setOnClickListener(new FullscreenClickListener3(this));
    }

    private void preparePlayer() {
        // Frees any earlier player first and saves its playWhenReady, so repeated calls do not
        // leave two players alive.
        releasePlayer();
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
        trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(adaptiveTrackSelectionFactory);
        // The player shares the bandwidth meter that was given to the data source factory.
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();

        playerView.setPlayer(player);

        // Applies the saved flag, so a video paused before onPause stays paused after onResume
        // rebuilds the player.
        player.setPlayWhenReady(playWhenReady);

        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        // The media comes from the intent's url extra, read again here rather than taken from
        // onCreate's local copy.
        com.google.android.exoplayer2.source.ProgressiveMediaSource contentMediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(
                dataSourceFactory, extractorsFactory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(getIntent().getStringExtra("url"))));

        player.prepare(contentMediaSource);
    }

    private void releasePlayer() {
        // The null check makes a second call do nothing, as when onPause and onStop both run.
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    /**
     * Toggles the overlay. When controlsVisible is false, the overlay is shown: the call hides
     * every control and sets the flag to true. The next call restores the controls and sets it
     * back to false.
     */
    final void toggleControls(){
        // Stops the player from showing its controller on its own, so visibility follows this
        // method.
        playerView.setControllerAutoShow(false);
        if(controlsVisible == false) {
            usernameView.setVisibility(View.INVISIBLE);
            muteButton.setVisibility(View.INVISIBLE);
            commentsButton.setVisibility(View.INVISIBLE);
            likeButton.setVisibility(View.INVISIBLE);
            moreButton.setVisibility(View.INVISIBLE);
            profileImage.setVisibility(View.INVISIBLE);
            likesCountText.setVisibility(View.INVISIBLE);
            playerView.hideController();
            seenCount.setVisibility(View.INVISIBLE);
            commentsCountText.setVisibility(View.INVISIBLE);
            seenButton.setVisibility(View.INVISIBLE);
            plusLayout.setVisibility(View.INVISIBLE);
            controlsVisible = true;
        } else {
            usernameView.setVisibility(View.VISIBLE);
            muteButton.setVisibility(View.VISIBLE);
            commentsButton.setVisibility(View.VISIBLE);
                likeButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
            likesCountText.setVisibility(View.VISIBLE);
            playerView.showController();
            seenCount.setVisibility(View.VISIBLE);
            commentsCountText.setVisibility(View.INVISIBLE);
            seenButton.setVisibility(View.VISIBLE);
            // The avatar and plus layout return only when this is not the user's own profile.
            if(!isUserProfile) {
                profileImage.setVisibility(View.VISIBLE);
                plusLayout.setVisibility(View.VISIBLE);
            }
            controlsVisible = false;
        }
    }

    @Override
    public void onDeleteRequested(final int position, int groupPosition) {
        // Only the post's owner gets the confirmation dialog, and postUserId must be non-null
        // here. In both cases the loading dialog is hidden afterwards.
        if (postUserId.equals(session.getUserId())) {

            AlertDialog.Builder deleteDialogBuilder = new AlertDialog.Builder(FullscreenActivity.this);
            View customLayout = LayoutInflater.from(this).inflate(R.layout.custom_layout_delete, null);
            deleteDialogBuilder
                    .setPositiveButton("Yes", new DeletePostDialogListener(this, groupPosition));
            deleteDialogBuilder
                    .setNegativeButton("No", new BackPressDialogListener(this));
            deleteDialogBuilder.setView(customLayout);
            deleteDialogBuilder.show();

        }
        LoadingDialog.getInstance().hide();
    }

    /*
    * function| followUser
    *
    * description| Sends request of following a user to the server
    *
    */
    public void followUser(final String fol) {
        // Posts the id of the user to follow through FollowRequest2 to /put_follow.
        String apiUrl = session.getServerIp() + "/put_follow";
        Request<String> followRequest = new FollowRequest2(this, 1, apiUrl,
                new FullscreenResponseListener2(this), new FullscreenErrorListener5(this), fol);
        followRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        //add the volley request to the queue
        MyApplication.getInstance().addToRequestQueue(followRequest);
    }


    /*
    * Function' deletePost
    *
    * @param post_id
    *  id of the post that needs to be deleted
    *
    * This will send a request to the server to delete the post
    *
    */
    public void deletePost(String post_id, int del_position) {
        Log.e("DeletePost", "error: false  ");

        String apiUrl = session.getServerIp() + "/delete_post";

        // Queued with the given post id; DeletePostResponseListener handles the reply.
        Request<String> deleteRequest = new DeletePostRequest(this, 1, apiUrl,
                new DeletePostResponseListener(this), new FullscreenErrorListener2(this), post_id);

        deleteRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(deleteRequest);

    }

    public void addLike(final String likeId, final String postedBy, final int position) {

        String apiUrl = session.getServerIp() + "/add_like";

        // Sends the liked id and the poster's id; LikeResponseListener receives the reply.
        Request<String> likeRequest = new PostActionRequest(this, 1, apiUrl,
                new LikeResponseListener(this), new VolleyErrorListener(this), likeId, postedBy);

        likeRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(likeRequest);

    }


    /*
    * This will set the view visible with animation
    *
    */

    final void animateLikeBurst() {

        // Timeline: the background scales from 0.1 to 1 during 0–200 ms and fades out during
        // 150–350 ms. The icon scales up during 0–300 ms, then shrinks to 0 during 300–600 ms.
        int REVEAL_MS = 200;
        int STILL_MS = 150;
        int HIDE_MS = 300;
        float REVEAL_INITIAL_SCALE = .1f;


        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

        // Both views are made visible and reset before animating. Alpha goes back to 1 because the
        // previous burst left the background faded out.
        likeBackground.setVisibility(View.VISIBLE);
        likeIcon.setVisibility(View.VISIBLE);

        // like burst initial state
        likeBackground.setScaleY(REVEAL_INITIAL_SCALE);
        likeBackground.setScaleX(REVEAL_INITIAL_SCALE);
        likeBackground.setAlpha(1f);
        likeIcon.setScaleY(REVEAL_INITIAL_SCALE);
        likeIcon.setScaleX(REVEAL_INITIAL_SCALE);

        AnimatorSet likeBurstAnimator = new AnimatorSet();
        ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(likeBackground, "scaleY", REVEAL_INITIAL_SCALE, 1f);
        bgScaleYAnim.setDuration(REVEAL_MS);
        bgScaleYAnim.setInterpolator(decelerateInterpolator);

        ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(likeBackground, "scaleX", REVEAL_INITIAL_SCALE, 1f);
        bgScaleXAnim.setDuration(REVEAL_MS);
        bgScaleXAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgHideAnim = ObjectAnimator.ofFloat(likeBackground, "alpha", 1f, 0f);
        bgHideAnim.setDuration(REVEAL_MS);
        bgHideAnim.setStartDelay(STILL_MS);
        bgHideAnim.setInterpolator(decelerateInterpolator);

        ObjectAnimator iconScaleYAnim = ObjectAnimator.ofFloat(likeIcon, "scaleY", REVEAL_INITIAL_SCALE, 1f);
        iconScaleYAnim.setDuration(HIDE_MS);
        iconScaleYAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator iconScaleXAnim = ObjectAnimator.ofFloat(likeIcon, "scaleX", REVEAL_INITIAL_SCALE, 1f);
        iconScaleXAnim.setDuration(HIDE_MS);
        iconScaleXAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator iconHideYAnim = ObjectAnimator.ofFloat(likeIcon, "scaleY", 1f, 0f);
        iconHideYAnim.setDuration(HIDE_MS);
        iconHideYAnim.setInterpolator(accelerateInterpolator);
        ObjectAnimator iconHideXAnim = ObjectAnimator.ofFloat(likeIcon, "scaleX", 1f, 0f);
        iconHideXAnim.setDuration(HIDE_MS);
        iconHideXAnim.setInterpolator(accelerateInterpolator);

        likeBurstAnimator.playTogether(
                bgScaleYAnim,
                bgScaleXAnim,
                bgHideAnim,
                iconScaleYAnim,
                iconScaleXAnim);
        // after(iconScaleYAnim) starts the shrink when the icon's vertical growth ends, at 300 ms.
        likeBurstAnimator.play(iconHideYAnim).with(iconHideXAnim).after(iconScaleYAnim);

        // FullscreenHideListener receives the set's lifecycle events.
        likeBurstAnimator.addListener(new FullscreenHideListener(this));
        likeBurstAnimator.start();

    }

    /**
     * Created in onCreate; every request method reads the server address from it, so none of them
     * may run before onCreate.
     */
    AppPreferences session;

    TextView likesCountText;
    TextView commentsCountText;
    TextView usernameView;
    /**
     * The meaning is the reverse of its name: it is false while the overlay is shown.
     */
    Boolean controlsVisible = false;
    int clickCount = 0;
    String likeCount;
    /**
     * The post id as received; requests send it as a string, but reportPost parses it to an int.
     */
    String postId;
    boolean liked;
    /**
     * The poster's id; onDeleteRequested compares it with the session's user id to allow deletion.
     */
    String postUserId;

    Boolean autoPlay = true;
    Boolean muted = true;
    ImageView seenButton;
    ImageView moreButton;
    ImageView likeButton;
    ImageView commentsButton;
    RelativeLayout plusLayout;
    TextView seenCount;
    CircleImageView profileImage;
    Boolean isUserProfile = false;
    ArrayList<String> names;

    ArrayList<app.core.data.model.Post> posts;

    int playbackPosition = 0;
    ImageView backButton;
    ImageView muteButton;
    Toast toast;

    //Animation
    ImageView thumbnailImage;
    Animation likeAnimation;
    View likeBackground;
    ImageView likeIcon;
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public void onStop(){
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds only if onPause or onStop released the player, preparing the media again from
        // the url extra.
        if (player == null) {
            preparePlayer();
        }
    }
    @Override
    public void hideLoadingDialog(int position) {
        LoadingDialog.getInstance().hide();
    }
}
