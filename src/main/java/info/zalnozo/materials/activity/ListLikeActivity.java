/*
 * Screen listing the users who liked the post named by the "post_id" intent extra. onCreate
 * creates the entries list and hands it to a ListLikeAdapter, then queues a POST to the server's
 * get_like_list endpoint with the argument 1. On a fresh start, a pre-draw listener runs
 * animateEntrance, which grows the content from the vertical position passed in the intent. Back
 * presses slide the content off the bottom of the screen before the default back handling runs.
 */
package info.zalnozo.materials.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import app.core.data.model.Comment;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ListLikeAdapter;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.view.SendCommentButton;

import java.util.ArrayList;

public class ListLikeActivity extends BaseDrawerActivity implements SendCommentButton.OnSendClickListener {
    private int drawingStartLocation;
    String postId;

    LinearLayout contentRoot;
    RecyclerView rvComments;
    ImageButton commentsClose;
    TextSwitcher tsSeenCounter;

    ListLikeAdapter adapter;
    ArrayList<Comment> entries;

    final void refreshAdapter() {
        adapter.refresh();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComments.setLayoutManager(layoutManager);
        rvComments.setHasFixedSize(true);
        adapter = new ListLikeAdapter(this, entries,
                new ListItemOpenProfileListener(this));

        rvComments.setAdapter(adapter);
        rvComments.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setOnScrollListener replaces any earlier single listener, while the endless-scroll
        // listener is added to the listener list, so both receive scroll events.
        rvComments.setOnScrollListener(new ListLikeScrollListener(this));
        rvComments.addOnScrollListener(new ListLikeEndlessScrollListener(this, layoutManager));
    }

    private void setupViews() {
    }

    // Lets the exit animation listener run the default back handling.
    final void finishScreen() {
        super.onBackPressed();
    }

    final void animateEntrance() {
        android.support.v4.view.ViewCompat.setElevation(getToolbar(), 0.0F);
        // The content starts at a tenth of its height and scales around drawingStartLocation. With
        // a value of 300, it grows outward from y = 300 to full size over 200 ms. The default of 0
        // grows it down from the top.
        contentRoot.setScaleY(0.1f);
        contentRoot.setPivotY(drawingStartLocation);
        contentRoot.animate()
                .scaleY(1)
                .setDuration(200)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new ListLikeAnimationListener(this)).start();
    }

    private boolean isCommentAllowed() {
        return true;
    }

    /**
     * The cached response for the endpoint URL is looked up before queuing and handed to the error
     * listener along with the request.
     */
    final void fetchLikeList(int mParam1) {

        String endPoint = userSession.getServerIp() + "/get_like_list";

        com.android.volley.Cache.Entry networkResponse = MyApplication.getInstance().getRequestQueue().getCache()
                .get(endPoint);

        // Method 1 is POST
        ListLikeRequest jsonObjReq = new ListLikeRequest(this, 1,
                endPoint,
                new ListLikeResponseListener(this),
                new CommentsLoadListener(this, networkResponse), mParam1);

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public void onBackPressed() {
        android.support.v4.view.ViewCompat.setElevation(getToolbar(), 0.0F);
        contentRoot.animate()
                .translationY(CryptoHelper.getScreenHeight(this))
                .setDuration(200)
                .setListener(new ListLikeAnimationEndListener(this))
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_list);

        // The views must already be bound here, because commentsClose is used right after
        // setContentView.
        commentsClose.setOnClickListener(
                new DelayedClickListener(this));
        // This list must exist before setupRecyclerView, which gives this same list to the
        // adapter.
        entries = new ArrayList<>();
        postId = getIntent().getStringExtra("post_id");
        setupRecyclerView();
        setupViews();
        fetchLikeList(1);
        getToolbar().setVisibility(View.GONE);

        drawingStartLocation = getIntent().getIntExtra("arg_drawing_start_location", 0);
        // Only on first creation; after a state restore, the entrance animation is not replayed.
        if (savedInstanceState == null) {
            contentRoot.getViewTreeObserver().addOnPreDrawListener(
                    new ListLikePreDrawListener(this));
        }
    }

    @Override
    public void onSendClickListener(View v) {
        // isCommentAllowed always returns true, so every send click resets the adapter and turns
        // off its loading and enabled flags.
        if (isCommentAllowed()) {
            adapter.reset();
            adapter.setLoading(false);
            adapter.setEnabled(false);
        }
    }
}
