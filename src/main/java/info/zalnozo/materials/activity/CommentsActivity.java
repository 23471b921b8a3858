/*
 * Shows a post's comments in a sheet that grows out of a start point on screen, loads them from
 * the server page by page and posts new ones. onCreate builds the list and send button and asks
 * for page 1. On a fresh start it waits for the first draw, then animateEnter scales the content
 * up, and the enter listener calls showAddComment to slide the input bar in. Sending checks the
 * text, clears the adapter and queues a POST to /add_comment. Going back slides the content off
 * screen, and a listener then calls finishBackPressed to run the default back handling.
 */
package info.zalnozo.materials.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.data.model.Comment;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.CommentsAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.ResultCallback;
import info.zalnozo.materials.view.SendCommentButton;

import java.util.ArrayList;

public class CommentsActivity extends BaseActivity implements SendCommentButton.OnSendClickListener, CommentsAdapter.CommentActionCallback {
    CommentsAdapter adapter;
    SendCommentButton btnSendComment;
    ArrayList<Comment> comments;
    LinearLayout contentRoot;
    TextView empty_comment;
    EditText etComment;
    ImageButton commentsClose;
    LinearLayout llAddComment;
    String postId;
    RecyclerView rvComments;
    AppPreferences serverConfig;
    private int startLocation;
    private ResultCallback scrollHelper;

    /**
     * Runs once the enter animation ends: refreshes the adapter and slides the input bar up from
     * the 200 px offset set in animateEnter.
     */
    final void showAddComment() {
        adapter.refresh();
        llAddComment.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComments.setLayoutManager(layoutManager);
        rvComments.setHasFixedSize(true);
        adapter = new CommentsAdapter(this, comments, scrollHelper);
        rvComments.setAdapter(adapter);
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll effect.
        rvComments.setOverScrollMode(2);
        rvComments.setOnScrollListener(new CommentsScrollListener(this));
        // The endless listener gets the same layout manager the list uses. The older listener set
        // just above stays attached alongside it.
        rvComments.addOnScrollListener(new CommentsEndlessScrollListener(this, (LinearLayoutManager) layoutManager));
    }

    private void setupSendButton() {
        btnSendComment.setOnSendClickListener(this);
    }

    final void animateEnter() {
        android.support.v4.view.ViewCompat.setElevation(getToolbar(), 0.0f);
        // Starting at 10% height with the pivot at startLocation makes the sheet grow out of the
        // point passed in the intent. With no extra, startLocation is 0 and it grows from the top.
        contentRoot.setScaleY(0.1f);
        contentRoot.setPivotY((float) startLocation);
        // Keeps the input bar 200 px below its place until showAddComment brings it back.
        llAddComment.setTranslationY(200.0f);
        contentRoot.animate().scaleY(1.0f).setDuration(200).setInterpolator(new AccelerateInterpolator()).setListener(new CommentsEnterAnimatorListener(this)).start();
    }

    private boolean validateComment() {
        // TextUtils.isEmpty treats null and "" as empty. Text of only spaces passes here, although
        // postComment trims it before sending.
        if (!TextUtils.isEmpty(etComment.getText())) {
            return true;
        }
        btnSendComment.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
        return false;
    }

    // Lets the exit animation listener run the default back handling.
    static void finishBackPressed(CommentsActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Queues a POST to /get_comments for page i. The cached entry for that URL is read now, before
     * the request runs, and handed to the error listener to fall back on.
     */
    final void fetchComments(final int i) {
        String url = serverConfig.getServerIp() + "/get_comments";
        CommentsPageRequest req = new CommentsPageRequest(this, 1, url, new CommentsResponseListener(this), new CommentsErrorListener(this, MyApplication.getInstance().getRequestQueue().getCache().get(url)), i);
        MyApplication.getInstance().addToRequestQueue(req);

    }

    private void postComment() {
        // The same trimmed text is sent and also handed to the error listener.
        String commentMsg = etComment.getText().toString().trim();
        AppPreferences serverConfig = new AppPreferences(getApplicationContext());
        String url = serverConfig.getServerIp() + "/add_comment";
        Log.e("", "endpoint: " + url);
        com.android.volley.Request<String> commentAddRequest = new CommentAddRequest(this, 1, url, new CommentPostListener(this, serverConfig), new CommentErrorListener(this, commentMsg), commentMsg);
        // Initial timeout 0, one retry and a backoff multiplier of 1.0.
        commentAddRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(commentAddRequest);

    }

    @Override
    public void onBackPressed() {
        android.support.v4.view.ViewCompat.setElevation(getToolbar(), 0.0f);
        // Slides the content down by the full screen height over 200 ms. The actual back
        // navigation waits for the end listener, so the activity stays open while the sheet moves.
        contentRoot.animate().translationY((float) CryptoHelper.getScreenHeight(this)).setDuration(200).setListener(new CommentsAnimationEndListener(this)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        getIntent().getExtras().getString("user_id");
        serverConfig = new AppPreferences(getApplicationContext());

        commentsClose.setOnClickListener(new CommentsClickListener2(this));
        comments = new ArrayList();
        postId = getIntent().getStringExtra("post_id");
        setupRecyclerView();
        setupSendButton();
        // Paging starts at 1.
        fetchComments(1);
        getToolbar().setVisibility(View.GONE);
        startLocation = getIntent().getIntExtra("arg_drawing_start_location", 0);
        // Only a fresh start gets the enter animation. A restored activity shows its content at
        // once. startLocation is read before this, ahead of the first draw when the listener runs.
        if (savedInstanceState == null) {
            contentRoot.getViewTreeObserver().addOnPreDrawListener(new CommentsPreDrawListener(this));
        }
    }

    @Override
    public void onSendClickListener(View v) {
        // With valid text, this clears the list, sets the adapter's animation and stagger flags,
        // queues the post and switches the button to state 1. Empty text only shakes the button.
        if (validateComment()) {
            adapter.clear();
            adapter.setAnimationDisabled(false);
            adapter.setStaggerEnabled(false);
            postComment();
            btnSendComment.setCurrentState(1);
        }
    }

    /**
     * Gives the static finishBackPressed a way to reach super.onBackPressed, which a helper
     * outside the instance cannot call directly.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
