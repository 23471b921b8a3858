/*
 * Supplies a RecyclerView with full-screen post rows, using a photo row or a video row for each
 * post according to its type, and plays video rows through the Toro library. Creating a holder
 * reloads the seen list and wires the row's click listeners; for video rows it also adds a scroll
 * listener on the activity's rvFeed list. Binding reports and saves the post as viewed, fills the
 * row, and may start a timer that repeats every 2000 ms. Attaching and detaching a row restart or
 * stop that timer and add or remove its scroll listener. Video rows share the adapter's muted flag
 * and listener, and each builds its player in initialize from the URI set during binding and frees
 * it in release. setActionListener must be called before the first row binds.
 */
package info.zalnozo.materials.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.ResultCallback;

import app.core.data.model.Comment;
import app.core.data.model.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * As a Toro CacheManager it supplies getKeyForOrder, which the container uses to key saved
 * playback state for each play order.
 */
public class PublicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements im.ene.toro.CacheManager, com.google.android.exoplayer2.PlaybackPreparer,
        com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener
{
    private final List<Object> pendingItems = new ArrayList<>();
    /**
     * Static, so it is shared by every adapter instance; each onCreateViewHolder resets it to 1.
     */
    public static int lastViewType = 1;


    /**
     * Must be an Activity, because holder creation, attach, detach and player initialize all cast
     * it to find the rvFeed list.
     */
    Context context;
    /**
     * Kept by reference, not copied, so the caller's later edits to this list are seen directly by
     * getItemCount and binding.
     */
    ArrayList<Post> feedItems;



    FeedActionListener listener;
    PlayerView playerView;
    im.ene.toro.exoplayer.ExoPlayerViewHelper playerHelper;
    Animation animation;
    float volume;
    private long timestamp = 0L;
    int index = 0;
    Boolean firstLoad = true;
    Boolean paused = false;
    private boolean loading = false;


    /**
     * feedSettings is only stored here. The listener is not set by the constructor, so
     * setActionListener must follow before the first bind.
     */
    public PublicAdapter(Context context,
                     ArrayList<Post> feedItems,
                     ResultCallback feedSettings) {
        this.context = context;
        this.feedItems = feedItems;
        this.feedSettings = feedSettings;
    }




    public interface FeedActionListener {
        void onFeedClick(View adapterView, int position, String user_id, String userName);

        void onVideoClick(View previewView,int position,String user_id,String userName,PlayerView playerView,String video,String ThumpnailImage,String titile);

        void onShareClick(View lvWeather, String sharedText);

        public void onFeedSelected(String videoID);

        /**
         * setVideoControlsVisible calls this with its controls flag, not with the muted field.
         */
        public void onMuteChanged(Boolean status);

        /**
         * Fired from onBindViewHolder with the bound position, once per bind, before the row is
         * filled.
         */
        public void onItemViewed(int position);

        void onProfileClick(View view, String userId);

        void onProfileClick(View view, int position, String postId, String userName);

        void onPostClick(View view, int position, String postId, String userId);

        void onVideoClick(View view, String userId);

        void onLikeClick(String userId);

        void onLike(String userId);

        void onPlaybackClick(View view, int postId, String type, String link, PlayerView playerView, String mediaUrl, String likesCount, String commentCount);
    }

    public void setActionListener(FeedActionListener listener) {
        this.listener = listener;
    }


    /**
     * Toro passes a play order, which getPlayerOrder sets to the adapter position, so the key is
     * the Post at that position. An empty list gives null, and an order past the end throws from
     * the list.
     */
    @Override
    public Object getKeyForOrder(int playOrder) {
        return getFeedItem(playOrder);
    }


    /**
     * Both are set in onCreateViewHolder, so onBindViewHolder relies on a holder having been
     * created first. seenStore also supplies the screen ratio used by video binding.
     */
    AppPreferences seenStore;
    ArrayList<String> viewedIds;


    ResultCallback feedSettings;

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 for an empty list.
        if (feedItems.size() > 0) {
            return feedItems.size();
        } else {
            return 0;
        }
    }

    /**
     * Posts whose type equals "video" exactly get view type 3, and every other type, including
     * "Video", gets 1. Example: types [image, video] give [1, 3].
     */
    @Override
    public int getItemViewType(int position) {
        //Check the type of feed on the basis of type show the view

        if (feedItems.get(position).getType().equals("video")){
            return 3;
        }

        return 1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than 1 or 3, which getItemViewType does not produce.
        RecyclerView.ViewHolder holder = null;

        // The store and its seen list are reloaded on every holder creation, so viewedIds starts
        // again from what was last saved.
        seenStore = new AppPreferences(context);
        viewedIds = seenStore.getSeenList();
        lastViewType = 1;



        if (viewType == 1) {

            View root = LayoutInflater.from(context).inflate(R.layout.item_fullscreen_fragment, parent, false);

            CellFeedViewHolder cellFeedViewHolder = new CellFeedViewHolder(root);
            holder = cellFeedViewHolder;
            // Non-recyclable holders are not returned to the pool, so the listeners set once below
            // stay with the row they were made for.
            cellFeedViewHolder.setIsRecyclable(false);
            bindFeedClickListeners(root, cellFeedViewHolder);

        } else if (viewType == 3) {

            View root = LayoutInflater.from(context).inflate(R.layout.item_fullscreen_fragment_video, parent, false);
            final CellFeedViewHolderVideo cellFeedViewHolderVideo = new CellFeedViewHolderVideo(root);
            holder = cellFeedViewHolderVideo;
            cellFeedViewHolderVideo.setIsRecyclable(false);
            bindVideoClickListeners(root, cellFeedViewHolderVideo);

            // A second holder is built over the same root view and handed to the scroll listener.
            // Its fields refer to the same views as the returned holder, but the listener object
            // is stored only on the returned one.
            final CellFeedViewHolderVideo viewHolderVideo = new CellFeedViewHolderVideo(root);
            // Looked up through the activity, so the adapter must serve the list whose id is
            // rvFeed; the listener is already added here, at creation.
            RecyclerView recyclerView = (RecyclerView) ((Activity) context).findViewById(R.id.rvFeed);

            // Each video holder adds its listener to the list view while its row is attached.
            cellFeedViewHolderVideo.scrollListener = new FeedScrollListener(this, viewHolderVideo);
            recyclerView.addOnScrollListener(cellFeedViewHolderVideo.scrollListener);
        }

        return holder;
    }

    // Returns the feed item at the position, or null when the list is empty
    public Post getFeedItem(int position) {
        // Once the list is non-empty, position must be within it or the list throws.
        if (feedItems.size() > 0) {
            return feedItems.get(position);
        }
        return null;
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Photo rows restart their timer; resumeTimer does nothing if a timer already exists.
        if (holder instanceof CellFeedViewHolder) {
            ((CellFeedViewHolder) holder).resumeTimer();
        } else if (holder instanceof CellFeedViewHolderVideo) {
            CellFeedViewHolderVideo videoHolder = (CellFeedViewHolderVideo) holder;
            videoHolder.resumeTimer();
            if (videoHolder.scrollListener != null) {
                RecyclerView recyclerView = (RecyclerView) ((Activity) context).findViewById(R.id.rvFeed);
                // Removing before adding keeps the listener registered only once, even though it
                // was already added at creation.
                recyclerView.removeOnScrollListener(videoHolder.scrollListener);
                recyclerView.addOnScrollListener(videoHolder.scrollListener);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof CellFeedViewHolder) {
            ((CellFeedViewHolder) holder).stopTimer();
        } else if (holder instanceof CellFeedViewHolderVideo) {
            CellFeedViewHolderVideo videoHolder = (CellFeedViewHolderVideo) holder;
            videoHolder.stopTimer();
            // Removing it here stops scroll events from reaching a row that is off screen.
            if (videoHolder.scrollListener != null) {
                RecyclerView recyclerView = (RecyclerView) ((Activity) context).findViewById(R.id.rvFeed);
                recyclerView.removeOnScrollListener(videoHolder.scrollListener);
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The same post id is appended again each time its position binds, and the whole list is
        // saved at once.
        listener.onItemViewed(position);
        viewedIds.add(feedItems.get(position).getId());
        seenStore.setSeenList(viewedIds);

        holder.setIsRecyclable(false);

        // Any exception while filling the row is dropped, leaving the row filled only up to that
        // point. Examples are a post with no comments or a ratio that is not a number.
        try {
            if (getItemViewType(position) == 1) {
                CellFeedViewHolder viewHolder = (CellFeedViewHolder) holder;
                viewHolder.bindFeedItem(feedItems.get(position), context, position);
            } else if (getItemViewType(position) == 3) {
                CellFeedViewHolderVideo viewHolderVideo = (CellFeedViewHolderVideo) holder;
                // The last item has no successor, so it falls back to its own URL
                viewHolderVideo.bindFeedItem(feedItems.get(position), context, position,
                        position + 1 < feedItems.size() ? feedItems.get(position + 1).getMediaUrl()
                                : feedItems.get(position).getMediaUrl());
            }
        }catch (Exception e){}
    }



    /**
     * Called once per photo holder at creation. Each listener gets the adapter and the holder so
     * it can reach shared state.
     */
    private void bindFeedClickListeners(View root, final CellFeedViewHolder holder) {

        holder.btnComments.setOnClickListener(new FeedItemClickListener(this,holder, root));
        holder.btnMore.setOnClickListener(new PlaybackClickListener(this,holder));
        holder.ivFeedCenter.setOnClickListener(new HolderClickListener(this,holder));

        holder.btnLike.setOnClickListener(new LikeClickListener2(this,holder));
        holder.ivFeedCenter.setOnLongClickListener(new LikeLongClickListener(this,holder));
        holder.profilePic.setOnClickListener(new FeedClickListener(this,holder, root));
        // A view keeps a single click listener, so this replaces the HolderClickListener set on
        // ivFeedCenter above; the long-click listener is separate and stays.
        holder.ivFeedCenter.setOnClickListener(new PublicClickListener(this));
        holder.plus.setOnClickListener(new PublicFeedClickListener(this, holder));
    }



    private void bindVideoClickListeners(View root, final CellFeedViewHolderVideo cellFeedViewHolder) {
        // The icon reflects muted as it is at creation; initialize sets it again when the player
        // attaches.
        if (muted) {
            cellFeedViewHolder.mute_unmuteButton.setImageResource(R.drawable.mutefinal);
        } else {
            cellFeedViewHolder.mute_unmuteButton.setImageResource(R.drawable.unmutefinal);
        }

        cellFeedViewHolder.btnComments.setOnClickListener(new PublicVideoClickListener(this,cellFeedViewHolder, root));
        cellFeedViewHolder.btnMore.setOnClickListener(new PublicVideoPlayClickListener(this,cellFeedViewHolder));

        cellFeedViewHolder.btnLike.setOnClickListener(new PublicLikeClickListener(this, cellFeedViewHolder));

        cellFeedViewHolder.profilePic.setOnClickListener(new PublicPlayClickListener(this,cellFeedViewHolder, root));
        // Taps on the video surface, rather than on the overlay buttons, go to
        // DelayedClickListener.
        cellFeedViewHolder.playerView.getVideoSurfaceView().setOnClickListener(new DelayedClickListener(this, cellFeedViewHolder));
        cellFeedViewHolder.plus.setOnClickListener(new LikeClickListener(this, cellFeedViewHolder));
    }



    /**
     * Timeline: the background grows from 0.1 to full size over 0–200 ms and fades out over
     * 150–350 ms. The heart grows over 0–300 ms and then shrinks to 0 over 300–600 ms, so the
     * whole effect lasts 600 ms.
     */
    void playLikeAnimation(final CellFeedViewHolder holder,
                                   final Post feedItem,
                                   final int position) {

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

        // Both views are reset to 10% scale and full background alpha before starting, so a repeat
        // tap begins from the same state as the first.
        holder.vBgLike.setVisibility(View.VISIBLE);
        holder.ivLike.setVisibility(View.VISIBLE);

        holder.vBgLike.setScaleY(0.1f);
        holder.vBgLike.setScaleX(0.1f);
        holder.vBgLike.setAlpha(1f);
        holder.ivLike.setScaleY(0.1f);
        holder.ivLike.setScaleX(0.1f);

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleY", 0.1f, 1f);
        bgScaleYAnim.setDuration(200);
        bgScaleYAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleX", 0.1f, 1f);
        bgScaleXAnim.setDuration(200);
        bgScaleXAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(holder.vBgLike, "alpha", 1f, 0f);
        bgAlphaAnim.setDuration(200);
        bgAlphaAnim.setStartDelay(150);
        bgAlphaAnim.setInterpolator(decelerateInterpolator);

        ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 0.1f, 1f);
        imgScaleUpYAnim.setDuration(300);
        imgScaleUpYAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 0.1f, 1f);
        imgScaleUpXAnim.setDuration(300);
        imgScaleUpXAnim.setInterpolator(decelerateInterpolator);

        ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 1f, 0f);
        imgScaleDownYAnim.setDuration(300);
        imgScaleDownYAnim.setInterpolator(accelerateInterpolator);
        ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 1f, 0f);
        imgScaleDownXAnim.setDuration(300);
        imgScaleDownXAnim.setInterpolator(accelerateInterpolator);

        animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleUpYAnim, imgScaleUpXAnim);
        // The shrink is chained after imgScaleUpYAnim, so it starts when the 300 ms grow ends, not
        // when the set starts.
        animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);

        // The end listener runs after the last animator finishes, at about 600 ms.
        animatorSet.addListener(new LikeAnimationEndListener(this,holder));

        animatorSet.start();
    }

    /**
     * Same 600 ms timeline as the photo overload, applied to the video row's like views and ending
     * in LikeAnimatorListener.
     */
    void playLikeAnimation(final CellFeedViewHolderVideo holder,
                                   final Post feedItem,
                                   final int position) {

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

        holder.vBgLike.setVisibility(View.VISIBLE);
        holder.ivLike.setVisibility(View.VISIBLE);

        holder.vBgLike.setScaleY(0.1f);
        holder.vBgLike.setScaleX(0.1f);
        holder.vBgLike.setAlpha(1f);
        holder.ivLike.setScaleY(0.1f);
        holder.ivLike.setScaleX(0.1f);

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleY", 0.1f, 1f);
        bgScaleYAnim.setDuration(200);
        bgScaleYAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleX", 0.1f, 1f);
        bgScaleXAnim.setDuration(200);
        bgScaleXAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(holder.vBgLike, "alpha", 1f, 0f);
        bgAlphaAnim.setDuration(200);
        bgAlphaAnim.setStartDelay(150);
        bgAlphaAnim.setInterpolator(decelerateInterpolator);

        ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 0.1f, 1f);
        imgScaleUpYAnim.setDuration(300);
        imgScaleUpYAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 0.1f, 1f);
        imgScaleUpXAnim.setDuration(300);
        imgScaleUpXAnim.setInterpolator(decelerateInterpolator);

        ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 1f, 0f);
        imgScaleDownYAnim.setDuration(300);
        imgScaleDownYAnim.setInterpolator(accelerateInterpolator);
        ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 1f, 0f);
        imgScaleDownXAnim.setDuration(300);
        imgScaleDownXAnim.setInterpolator(accelerateInterpolator);

        animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleUpYAnim, imgScaleUpXAnim);
        animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);

        animatorSet.addListener(new LikeAnimatorListener(this, holder));

        animatorSet.start();
    }


    /**
     * Starts true, so new video rows get the muted icon and volume 0 until it changes. It is
     * shared by all video rows of this adapter.
     */
    Boolean muted = true;



    int counterE = 0;
    boolean flagD = true;

    /**
     * flag true hides the overlay and calls playerView.showController(); false shows it and calls
     * playerView.hideController(). INVISIBLE keeps each view's space, so the video does not shift when the
     * overlay toggles. The listener hears flag before any view changes.
     */
    void setVideoControlsVisible(final CellFeedViewHolderVideo holder, final boolean flag) {
        // With auto-show off, the player's controller appears only through showController below,
        // not on its own when playback state changes.
        holder.playerView.setControllerAutoShow(false);

        listener.onMuteChanged(flag);

        if (flag) {
            holder.ivFeedBottom.setVisibility(View.INVISIBLE);
            holder.btnComments.setVisibility(View.INVISIBLE);
            holder.btnLike.setVisibility(View.INVISIBLE);
            holder.btnMore.setVisibility(View.INVISIBLE);
            holder.profilePic.setVisibility(View.INVISIBLE);
            holder.likes_count.setVisibility(View.INVISIBLE);
            holder.playerView.showController();
            holder.seen_layout.setVisibility(View.INVISIBLE);
            holder.comments_count.setVisibility(View.INVISIBLE);
            holder.profile_image_layout.setVisibility(View.INVISIBLE);
            holder.mute_unmuteButton.setVisibility(View.INVISIBLE);
        } else {

            holder.ivFeedBottom.setVisibility(View.VISIBLE);
            holder.btnComments.setVisibility(View.VISIBLE);
            holder.btnLike.setVisibility(View.VISIBLE);
            holder.btnMore.setVisibility(View.VISIBLE);
            holder.profilePic.setVisibility(View.VISIBLE);
            holder.likes_count.setVisibility(View.VISIBLE);
            holder.playerView.hideController();
            holder.seen_layout.setVisibility(View.VISIBLE);
            // comments_count stays INVISIBLE in both branches, as bindFeedItem also hides it.
            holder.comments_count.setVisibility(View.INVISIBLE);
            holder.profile_image_layout.setVisibility(View.VISIBLE);
            holder.mute_unmuteButton.setVisibility(View.VISIBLE);
        }
    }

    // Static entry points to the private helpers
    static void startLikeAnimation(PublicAdapter adapter, CellFeedViewHolder holder, Post feedItem, int position) {
        adapter.playLikeAnimation(holder, feedItem, position);
    }

    static void startLikeAnimation(PublicAdapter adapter, CellFeedViewHolderVideo holder, Post feedItem, int position) {
        adapter.playLikeAnimation(holder, feedItem, position);
    }

    static void applyVideoControls(PublicAdapter adapter, CellFeedViewHolderVideo holder, boolean flag) {
        adapter.setVideoControlsVisible(holder, flag);
    }


    /**
     * Holds the photo row. Being static, it has no reference to the adapter; the adapter calls its
     * timer methods on attach and detach.
     */
    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set to 1 only after the caption and like icon are filled, so 0 means bindFeedItem did
         * not get that far.
         */
        int bound = 0;

        Post feedItem;

        /**
         * Null when stopped; resumeTimer uses null to decide whether to start a new one.
         */
        Timer timer;




        @BindView(R.id.card_view)
        CardView card_view;

        @BindView(R.id.ivFeedCenter)
        ImageView ivFeedCenter;

        @BindView(R.id.ivFeedBottom)
        TextView ivFeedBottom;

        @BindView(R.id.btnComments)
        ImageButton btnComments;



        @BindView(R.id.btnLike)
        ImageButton btnLike;

        @BindView(R.id.btnMore)
        ImageButton btnMore;

        @BindView(R.id.vBgLike)
        View vBgLike;

        @BindView(R.id.ivLike)
        ImageView ivLike;

        @BindView(R.id.likes_count)
        TextView likes_count;

        @BindView(R.id.profilePic)
        ImageView profilePic;

        @BindView(R.id.seen_layout)
        LinearLayout seen_layout;

        @BindView(R.id.profile_image_layout)
        RelativeLayout profile_image_layout;

        @BindView(R.id.comments_count)
        TextView comments_count;

        @BindView(R.id.seen_count)
        TextView seen_count;

        @BindView(R.id.mute_unmuteButton)
        ImageView mute_unmuteButton;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.vImageRoot)
        RelativeLayout vImageRoot;

        @BindView(R.id.plus)
        ImageView plus;

        public CellFeedViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching binding class and fills every @BindView field,
            // failing here if the row layout lacks one.
            ButterKnife.bind(this, itemView);
        }


        public void bindFeedItem(final Post feedItem, Context context, final int position) {
            this.feedItem = feedItem;
            getAdapterPosition();

            // Only an empty string falls back to the launcher icon; a whitespace-only URL is still
            // passed to Picasso.
            if(!feedItem.getUser().getProfilePicture().equals("")) {
                com.squareup.picasso.RequestCreator profilePicRequest = com.squareup.picasso.Picasso.with(context)
                        .load(feedItem.getUser().getProfilePicture());
                profilePicRequest.placeholder(R.drawable.ic_launcher);
                profilePicRequest.resize(100, 100);
                profilePicRequest.noFade();
                profilePicRequest.centerCrop();
                profilePicRequest.into(profilePic);

            } else{
                com.squareup.picasso.RequestCreator profilePicRequest = com.squareup.picasso.Picasso.with(context)
                        .load(R.drawable.ic_launcher);
                profilePicRequest.placeholder(R.drawable.ic_launcher);
                profilePicRequest.resize(100, 100);
                profilePicRequest.noFade();
                // The fallback is a packaged drawable, so OFFLINE keeps Picasso from trying the
                // network for it.
                profilePicRequest.networkPolicy(com.squareup.picasso.NetworkPolicy.OFFLINE);
                profilePicRequest.centerCrop();
                profilePicRequest.into(profilePic);
            }

            if(!feedItem.getMediaUrl().equals("")) {
                com.squareup.picasso.RequestCreator mediaRequest = com.squareup.picasso.Picasso.with(context)
                        .load(feedItem.getMediaUrl());
                mediaRequest.placeholder(R.drawable.ic_launcher);
                // Post images are scaled to fit inside 720 x 720 while keeping their aspect ratio.
                // For example, 1440 x 1080 becomes 720 x 540.
                mediaRequest.resize(720, 720);
                mediaRequest.noFade();
                mediaRequest.centerInside();
                mediaRequest.into(ivFeedCenter);

            } else{
                com.squareup.picasso.RequestCreator mediaRequest = com.squareup.picasso.Picasso.with(context)
                        .load(R.drawable.ic_launcher);
                mediaRequest.placeholder(R.drawable.ic_launcher);
                mediaRequest.resize(100, 100);
                mediaRequest.noFade();
                mediaRequest.networkPolicy(com.squareup.picasso.NetworkPolicy.OFFLINE);
                mediaRequest.centerCrop();
                mediaRequest.into(ivFeedCenter);
            }


            likes_count.setText(feedItem.getLikes());
            seen_count.setText(feedItem.getSeenCount());
            comments_count.setText(feedItem.getCommentsCount());
            // The count text is set but the view is kept hidden.
            comments_count.setVisibility(View.INVISIBLE);

            // The first comment supplies the caption: its user name, then ": " and the text when
            // the text is not blank. Example: user "abc" with text "hi" gives "abc: hi", and with
            // text "  " gives just "abc". An empty comment list throws here.
            SpannableString message = new SpannableString(((Comment) feedItem.getComments().get(0)).getUser().getUserName() + ((!((Comment) feedItem.getComments().get(0)).getText().trim().equals("")) ? (": " + ((Comment) feedItem.getComments().get(0)).getText()) : ""));

            // Only the user name, characters 0 to its length, is bold; for "abc: hi" that is
            // characters 0–3.
            message.setSpan(new StyleSpan(Typeface.BOLD), 0, ((Comment) feedItem.getComments().get(0)).getUser().getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ivFeedBottom.setText(message);

            btnLike.setImageResource(feedItem.isLiked() ? R.drawable.ic_heart_red_full : R.drawable.ic_heart_outline_full);

            bound = 1;
            // Cancelling first means a rebind does not leave the previous timer running beside the
            // new one.
            stopTimer();
            timer = new Timer();
            // The Handler belongs to the binding thread's looper, so the task can post view
            // updates back to that thread.
            final Handler handler = new Handler();
            // With exactly one comment no task is scheduled, yet timer stays non-null, so
            // resumeTimer will not start one later. Otherwise the task runs at once and then every
            // 2000 ms.
            if (feedItem.getComments().size() != 1) {
                timer.scheduleAtFixedRate(new ProgressTimerTask(this, handler, feedItem), 0, 2000);
            }
        }

        /**
         * Starts a timer only after stopTimer has cleared it and only once a post has been bound.
         * It rebuilds the task with a fresh Handler.
         */
        private void resumeTimer() {
            if (feedItem != null && timer == null) {
                timer = new Timer();
                if (feedItem.getComments().size() != 1) {
                    timer.scheduleAtFixedRate(new ProgressTimerTask(this, new Handler(), feedItem), 0, 2000);
                }
            }
        }

        /**
         * Timer.cancel discards scheduled tasks, and a cancelled Timer cannot be reused, hence the
         * null.
         */
        private void stopTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Non-static, so each video holder reads the adapter's muted flag, seenStore and context
     * directly. As a ToroPlayer it is driven by the Toro container through initialize, play, pause
     * and release.
     */
    public class CellFeedViewHolderVideo extends RecyclerView.ViewHolder implements im.ene.toro.ToroPlayer {

        final PublicAdapter adapter = PublicAdapter.this;

        /**
         * Created lazily in initialize and dropped in release.
         */
        im.ene.toro.exoplayer.ExoPlayerViewHelper player;
        /**
         * Both are replaced in bindFeedItem. initialize reads videoUri only when it builds a new
         * player.
         */
        private Uri videoUri = Uri.parse("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
        private Uri altVideoUri = Uri.parse("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
        PlayerView playerView;
        Post feedItem;
        int bound = 0;
        Timer timer;
        /**
         * Set by onCreateViewHolder, then added to or removed from the list by the adapter on
         * attach and detach.
         */
        RecyclerView.OnScrollListener scrollListener;

        @BindView(R.id.card_view)
        CardView card_view;

        @BindView(R.id.ivFeedBottom)
        TextView ivFeedBottom;

        @BindView(R.id.btnComments)
        ImageButton btnComments;

        @BindView(R.id.btnLike)
        ImageButton btnLike;

        @BindView(R.id.btnMore)
        ImageButton btnMore;

        @BindView(R.id.vBgLike)
        public View vBgLike;

        @BindView(R.id.ivLike)
        public ImageView ivLike;

        @BindView(R.id.likes_count)
        TextView likes_count;

        @BindView(R.id.profilePic)
        CircleImageView profilePic;

        @BindView(R.id.seen_layout)
        LinearLayout seen_layout;

        @BindView(R.id.profile_image_layout)
        RelativeLayout profile_image_layout;

        @BindView(R.id.comments_count)
        TextView comments_count;

        @BindView(R.id.seen_count)
        TextView seen_count;

        @BindView(R.id.mute_unmuteButton)
        ImageView mute_unmuteButton;

        @BindView(R.id.swipe)
        LinearLayout swipe;

        @BindView(R.id.thumpnail_image)
        ImageView thumpnail_image;

        @BindView(R.id.plus)
        ImageView plus;

        @BindView(R.id.hand)
        ImageView hand;

        @BindView(R.id.progressBar)
        ProgressBar ProgressBar;

        public CellFeedViewHolderVideo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // playerView carries no @BindView. It is looked up here after binding, and the binding
            // class also assigns it from the same id.
            playerView = (PlayerView) itemView.findViewById(R.id.player_view);
        }


        /* Release the player */
        @Override
        public void release() {
            if (player != null) {
                player.release();
                // Dropping the reference makes the next initialize(Container, ...) build a fresh player
                // from the current videoUri.
                player = null;
            }
        }

        /* Binding View and initialise video */

        public void bindFeedItem(final Post feedItem, Context context, final int position, String thumnail_url) {

            this.feedItem = feedItem;
            playerView.setControllerHideOnTouch(false);
            // 600000000 ms is about 6.9 days, so once shown the controller stays up until
            // hideController is called; with the line above, touches do not hide it either.
            playerView.setControllerShowTimeoutMs(600000000);
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);


            // Thumbnail loading is wrapped so that any failure here still lets the video URI and
            // row text be set.
            try {
                Log.e("PlublicAdapter", "Glide App ");
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.color.light_grey)
                        .override(400, 600)
                        .circleCrop()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .centerInside()
                        .dontAnimate();


                // The thumbnail URL is the trimmed media URL with "_thumb" appended; e.g. " v.mp4
                // " becomes "v.mp4_thumb". The options keep the result out of the disk cache.
                com.bumptech.glide.RequestBuilder<Drawable> thumbnailRequest = com.bumptech.glide.Glide.with(context)
                        .load(feedItem.getMediaUrl().trim() + "_thumb");

                thumbnailRequest.thumbnail(0.1f);

                com.bumptech.glide.RequestBuilder<Drawable> gifRequest = thumbnailRequest
                        .apply(options);

                //if you want to listen loading
                gifRequest.addListener(new GlideLoadListener(this));

                gifRequest.into(thumpnail_image);
            }catch (Exception e){
            }
            // videoUri is the post's own media. altVideoUri is whatever thumnail_url holds, which
            // onBindViewHolder sets to the next post's media URL, or to this post's own URL for
            // the last row.
            videoUri = Uri.parse((feedItem.getMediaUrl()));
            altVideoUri =Uri.parse(thumnail_url);
            getAdapterPosition();


            // Same fallback as the photo row, but without noFade or the OFFLINE policy.
            if (!feedItem.getUser().getProfilePicture().equals("")) {
                com.squareup.picasso.RequestCreator profilePicRequest = com.squareup.picasso.Picasso.with(context)
                        .load(feedItem.getUser().getProfilePicture());
                profilePicRequest.placeholder(R.drawable.ic_launcher);
                profilePicRequest.resize(100, 100);
                profilePicRequest.centerCrop();
                profilePicRequest.into(profilePic);
            } else {
                com.squareup.picasso.RequestCreator profilePicRequest = com.squareup.picasso.Picasso.with(context)
                        .load(R.drawable.ic_launcher);
                profilePicRequest.placeholder(R.drawable.ic_launcher);
                profilePicRequest.resize(100, 100);
                profilePicRequest.centerCrop();
                profilePicRequest.into(profilePic);

            }
            likes_count.setText(feedItem.getLikes());
            seen_count.setText(feedItem.getSeenCount());
            comments_count.setText(feedItem.getCommentsCount());
            comments_count.setVisibility(View.INVISIBLE);

            SpannableString message;
            // Compares the stored screen ratio with the post's ratio. A screen ratio of 2.0
            // against a post ratio of 1.78 takes resize mode 2 (fixed height); 1.5 against 1.78,
            // or equal values, take mode 1 (fixed width). A ratio string that is not a number
            // throws NumberFormatException here.
            if (seenStore.getScreenRatio() > Float.valueOf(feedItem.getRatio())){
                playerView.setResizeMode(2);
                Log.e("PublicAdapter", "FIXED HEIGHT");
            }else{
                playerView.setResizeMode(1);
                Log.e("PublicAdapter", "FIXED WIDTH");
            }


            if (feedItem.isFollowed()){
                plus.setVisibility(View.INVISIBLE);
            }

            Log.e("PublicAdapter", feedItem.getSeenCount() + "Folloowed: " + feedItem.isFollowed().toString());


            // The caption is built the same way as in the photo row.
            message = new SpannableString(((Comment) feedItem.getComments().get(0)).getUser().getUserName() + ((!((Comment) feedItem.getComments().get(0)).getText().trim().equals("")) ? (": " + ((Comment) feedItem.getComments().get(0)).getText()) : ""));

            message.setSpan(new StyleSpan(Typeface.BOLD), 0, ((Comment) feedItem.getComments().get(0)).getUser().getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ivFeedBottom.setText(message);

            btnLike.setImageResource(feedItem.isLiked() ? R.drawable.ic_heart_red_full : R.drawable.ic_heart_outline_full);


            bound = 1;

            // Same timer rules as the photo row, with PlayerUpdateTask as the repeating task.
            stopTimer();
            timer = new Timer();
            final Handler handler = new Handler();
            if (feedItem.getComments().size() != 1) {
                timer.scheduleAtFixedRate(new PlayerUpdateTask(this, handler, feedItem), 0, 2000);
            }
        }

        private void resumeTimer() {
            if (feedItem != null && timer == null) {
                timer = new Timer();
                if (feedItem.getComments().size() != 1) {
                    timer.scheduleAtFixedRate(new PlayerUpdateTask(this, new Handler(), feedItem), 0, 2000);
                }
            }
        }

        private void stopTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }



        @Override
        public void initialize(Container container, app.player.state.PlaybackInfo playbackInfo) {
            if (player == null) {
                // Built once per holder from videoUri and reused until release() drops it.
                player = new im.ene.toro.exoplayer.ExoPlayerViewHelper(this,videoUri);
            }
            // attach gives the helper the container and the playback state to resume from.
            player.attach(container, playbackInfo);

            Log.e("PublicAdaptrr", "current vol" + volume );
            // Volume is set to 0 or 1 from the shared muted flag, and the button icon is set to
            // match.
            if (muted) {
                mute_unmuteButton.setImageResource(R.drawable.mutefinal);
                player.setVolume(0f);
            } else {
                mute_unmuteButton.setImageResource(R.drawable.unmutefinal);
                player.setVolume(1f);
            }

            RecyclerView recyclerView = (RecyclerView) ((Activity) context).findViewById(R.id.rvFeed);

            // The list keeps one key listener, so each call replaces it with one bound to the most
            // recently initialized holder.
            recyclerView.setOnKeyListener(new VolumeKeyListener(this));

            // Mute unmute button
            mute_unmuteButton.setOnClickListener(new MuteToggleListener(this));

            if (player != null) {
                player.addEventListener(new PlayerStateListener(this));
            }
        }

        @Override
        public void play() {
            if (player != null) {
                player.play();
            }
        }

        @Override
        public View getPlayerView() {
            return playerView;
        }

        @Override
        public boolean wantsToPlay() {
            // Asks to play only when at least 85% of the row is visible. For example, 900 px
            // showing of a 1000 px row gives 0.9 and plays; 800 px gives 0.8 and does not.
            return im.ene.toro.ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
        }

        @Override
        public app.player.state.PlaybackInfo getCurrentPlaybackInfo() {
            // Without a player, a new PlaybackInfo is returned instead of null.
            return player != null ? player.getLatestPlaybackInfo() : new app.player.state.PlaybackInfo();
        }

        @Override
        public int getPlayerOrder() {
            // The play order is the adapter position, which is also what getKeyForOrder looks up.
            // It is -1 (NO_POSITION) while the holder has no position.
            return getAdapterPosition();
        }

        @Override
        public boolean isPlaying() {
            // False whenever no player exists.
            return player != null && player.isPlaying();
        }

        @Override
        public void pause() {
            if (player != null) {
                player.pause();
            }
        }
    }

    @Override
    public void preparePlayback() {

    }

    @Override
    public void onVisibilityChange(int value) {

    }





}
