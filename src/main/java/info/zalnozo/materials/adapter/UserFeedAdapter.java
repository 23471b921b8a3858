/*
 * Shows a list of Post objects in a RecyclerView as two kinds of rows. getItemViewType returns 3
 * when a post's type is "video" and 1 otherwise. onCreateViewHolder inflates the matching layout
 * and wires click listeners once per holder, and onBindViewHolder fills counters and images for
 * the post at each position. The video holder implements ToroPlayer, so a Toro Container calls
 * initialize, play, pause and release on it; bind must run before initialize so the player gets
 * the post's URL. feedList is read directly at every step.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import app.core.data.model.Post;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import app.player.state.PlaybackInfo;
import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class UserFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements im.ene.toro.CacheManager {

    private final List<Object> rowItems = new ArrayList<>();
    private Context context;
    private ResultCallback displayHelper;
    private boolean hasMore = false;
    /**
     * This is the caller's list itself, not a copy. Its size is the item count and its indices are
     * the adapter positions, so a caller that changes it must notify the adapter.
     */
    ArrayList<Post> feedList;
    Boolean isRefreshing = false;
    /**
     * Null until setListener is called.
     */
    FeedActionListener listener;

    // Returns the feed item at the given position.
    @Override
    public Object getKeyForOrder(int position) {
        return getFeedItem(position);
    }

    public void setListener(FeedActionListener listener) {
        this.listener = listener;
    }

    /**
     * context is used to inflate rows and to start the Glide and Picasso loads in the holders.
     */
    public UserFeedAdapter(Context context, ArrayList<Post> feedList, ResultCallback cb) {
        this.context = context;
        this.feedList = feedList;
        this.displayHelper = cb;

    }

    /**
     * Non-static, so each instance keeps a reference to its adapter. Fields other than
     * playbackHelper, videoUri and feedItem are assigned by the generated binding during
     * ButterKnife.bind.
     */
    public class CellFeedViewHolderVideo extends RecyclerView.ViewHolder implements ToroPlayer {

        im.ene.toro.exoplayer.ExoPlayerViewHelper playbackHelper;
        /**
         * bind replaces this with the post's URL. initialize reads it only when it creates
         * playbackHelper, so a holder rebound to another post keeps the old URI until release has
         * set the helper back to null.
         */
        private Uri videoUri = Uri.parse("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
        PlayerView playerView;
        RelativeLayout vImageRoot;
        TextSwitcher tsLikesCounter;
        TextSwitcher tsSeenCounter;
        ImageButton btnMore;
        TextSwitcher tsCommentCounter;
        TextView group_name;
        ImageView thumpnail_image;
        ImageView fullscreen;
        Post feedItem;

        public CellFeedViewHolderVideo(View view) {
            super(view);
            ButterKnife.bind(this, view);
            playerView = view.findViewById(R.id.player_view);
        }

        public void bind(final Post feedItem, final Context context) {
            this.feedItem = feedItem;

            fullscreen.setOnClickListener(new UserFeedVideoProfileListener(this, context, feedItem));
            playerView.setControllerHideOnTouch(false);
            // 600000000 ms is about 6.9 days, so once the controller is shown it effectively never
            // hides by timeout.
            playerView.setControllerShowTimeoutMs(600000000);
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);

            videoUri = Uri.parse(feedItem.getUrl());

            getAdapterPosition();

            // Each count is joined with a suffix; for example, 12 likes gives "12 likes".
            tsLikesCounter.setText(feedItem.getLikes() + " likes");
            tsSeenCounter.setText(feedItem.getViews() + " views");
            tsCommentCounter.setText(feedItem.getCommentCount() + " comments");
            group_name.setText(feedItem.getGroupName());

            Log.e("UserFeedAdapter", "Glide App ");
            // Any exception while building or starting the thumbnail request is swallowed. The
            // counters and group name set above still show, and only the thumbnail is skipped.
            try {
                RequestOptions glide_requestOptions = new RequestOptions().frame(1000L);
                // The thumbnail source is the trimmed post URL plus "_thumb"; for example, " a.mp4
                // " becomes "a.mp4_thumb".
                RequestBuilder glide_x = Glide.with(context).load(feedItem.getUrl().trim() + "_thumb");
                glide_x.thumbnail(0.25f);
                // frame(1000L) asks Glide's video decoder for the frame at 1000 microseconds when
                // the source is a video. circleCrop, centerInside and the 400 by 600 override
                // shape the decoded image.
                RequestBuilder glide_y = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) glide_x.circleCrop()).centerInside()).override(400, 600)).apply(glide_requestOptions)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Returning false from both callbacks keeps Glide's default handling: the drawable
                // goes into the target on success, and the error path runs on failure.
                glide_y.addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                });

                // Light grey shows until the load completes. dontAnimate disables any transition
                // when the image arrives, and into() starts the request for thumpnail_image.
                glide_y.apply(((RequestOptions) new RequestOptions().placeholder(R.color.light_grey).override(400, 600).optionalCenterCrop().dontAnimate())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(thumpnail_image);
            } catch (Exception e) {
            }
        }


        @Override
        public void initialize(Container container, PlaybackInfo playbackInfo) {
            // The helper is created once and reused across initialize calls until release clears
            // it.
            if (playbackHelper == null) {
                playbackHelper = new im.ene.toro.exoplayer.ExoPlayerViewHelper(this, videoUri);
            }

            // attach hands the container and the saved playbackInfo to the helper.
            playbackHelper.attach(container, playbackInfo);

        }

        @Override
        public int getPlayerOrder() {
            // Toro orders players by this value. It is -1 while the holder is not bound to a
            // position.
            return getAdapterPosition();
        }

        @Override
        public void pause() {
            if (playbackHelper != null) {
                playbackHelper.pause();
            }
        }

        @Override
        public boolean wantsToPlay() {
            // Plays only when at least 85% of the holder is visible in its parent; for example,
            // 0.9 qualifies and 0.8 does not.
            return ToroUtil.visibleAreaOffset(CellFeedViewHolderVideo.this,
                    itemView.getParent()) >= 0.85;
        }

        @Override
        public boolean isPlaying() {
            // False when no helper exists yet or release() has released it.
            return playbackHelper != null && playbackHelper.isPlaying();
        }

        @Override
        public View getPlayerView() {
            return playerView;
        }

        @Override
        public void play() {
            if (playbackHelper != null) {

                playbackHelper.play();
            }
        }

        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {

            // With no helper there is no progress to report, so a new default PlaybackInfo is
            // returned.
            if (playbackHelper != null) {

                return playbackHelper.getLatestPlaybackInfo();

            }
            return new PlaybackInfo();

        }

        @Override
        public void release() {
            if (playbackHelper != null) {
                playbackHelper.release();
                // Nulling the helper lets the next initialize build a fresh one from the current
                // videoUri.
                playbackHelper = null;
            }

        }
    }

    /**
     * Called once from onCreateViewHolder, so these listeners stay attached across rebinds. Each
     * one is given the adapter and the holder rather than a fixed post.
     */
    private void bindCellListeners(View rootView, final CellFeedViewHolder vh) {

        vh.tsSeenCounter.setOnClickListener(new UserFeedCommentListener(this,vh));

        vh.tsLikesCounter.setOnClickListener(new UserFeedItemClickListener(this,vh));
        vh.btnMore.setOnClickListener(new UserFeedLikeListener(this,vh));
        vh.tsCommentCounter.setOnClickListener(new UserFeedSecondaryClickListener(this,vh));
        vh.ivFeedCenter.setOnClickListener(new UserFeedNoopListener(this,vh));


    }

    private void bindVideoListeners(View rootView, final CellFeedViewHolderVideo vh) {
        // The controller neither shows automatically nor hides on touch. Taps on the video surface
        // go to UserFeedVideoPlaybackListener instead.
        vh.playerView.setControllerAutoShow(false);
        vh.playerView.setControllerHideOnTouch(false);
        vh.playerView.getVideoSurfaceView().setOnClickListener(new UserFeedVideoPlaybackListener(this,vh));



        vh.tsSeenCounter.setOnClickListener(new UserFeedCommentVideoListener(this,vh));

        vh.tsLikesCounter.setOnClickListener(new UserFeedVideoActionListener(this,vh));
        vh.tsCommentCounter.setOnClickListener(new UserFeedVideoSecondaryListener(this,vh));
        vh.btnMore.setOnClickListener(new UserFeedVideoLikeListener(this,vh));

    }

    @Override
    public int getItemCount() {
        // Taken from feedList, which must not be null.
        return feedList.size();
    }

    /**
     * Static, unlike the video holder, so it carries no adapter reference. Its view fields come
     * from the generated binding.
     */
    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout vImageRoot;
        ImageView ivFeedCenter;

        ImageButton btnMore;
        TextSwitcher tsLikesCounter;
        TextSwitcher tsSeenCounter;
        TextSwitcher tsCommentCounter;

        TextView group_name;
        Post feedItem;

        public CellFeedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final Post feedItem, final Context context) {
            this.feedItem = feedItem;

            // Row height is the screen width times the aspect ratio; for example, 1080 px × 1.25 =
            // 1350 px.
            Float widgetHeight = CryptoHelper.getScreenWidth(context) * Float.valueOf(feedItem.getAspectRatio());

            ivFeedCenter.measure(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivFeedCenter.getLayoutParams();
            // intValue truncates, so 1350.9 becomes 1350.
            params.height = widgetHeight.intValue();
            params.width = CryptoHelper.getScreenWidth(context);
            ivFeedCenter.setLayoutParams(params);

            getAdapterPosition();

            // Picasso shows light grey first. It then resizes the image to fit inside 720 by 720
            // and keeps its proportions; for example, 1440×960 becomes 720×480.
            com.squareup.picasso.RequestCreator r = com.squareup.picasso.Picasso.with(context).load(feedItem.getUrl());
            r.placeholder(R.color.light_grey);
            r.resize(720, 720);
            r.centerInside();
            r.into(ivFeedCenter);
            tsLikesCounter.setText(feedItem.getLikes() + " likes");
            tsSeenCounter.setText(feedItem.getViews() + " views");
            tsCommentCounter.setText(feedItem.getCommentCount() + " comments");
            group_name.setText(feedItem.getGroupName());

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View convertView = null;

        // Only types 1 and 3 are handled, which are the only values getItemViewType returns. Any
        // other viewType would return a null holder.
        switch (viewType) {

            case 1:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_profile, parent, false);
                viewHolder = new CellFeedViewHolder(convertView);
                bindCellListeners(convertView, (CellFeedViewHolder) viewHolder);
                break;
            case 3:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_profile_video, parent, false);
                viewHolder = new CellFeedViewHolderVideo(convertView);
                bindVideoListeners(convertView, (CellFeedViewHolderVideo) viewHolder);

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from feedList for this position. The cast matches the holder only
        // if the post's type has not changed since the holder was created.
        if (getItemViewType(position) == 1) {
            final CellFeedViewHolder vh = (CellFeedViewHolder) holder;
            vh.bind(feedList.get(position), context);
        } else if (getItemViewType(position) == 3) {
            final CellFeedViewHolderVideo vh = (CellFeedViewHolderVideo) holder;
            vh.bind(feedList.get(position), context);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // equals is case-sensitive, so only exactly "video" gives 3. A null type throws
        // NullPointerException.
        if(feedList.get(position).getType().equals("video")){
            return 3;
        }
        return 1;
    }

    public Post getFeedItem(int position) {
        return feedList.get(position);
    }

    /**
     * Implemented by the host and set through setListener.
     */
    public interface FeedActionListener {

        public void onItemClick(View view, int position, String postId);

        public void onItemComment(View view, int position, String postId);

        public void onItemLike(View view, int position, String postId);

        public void onItemDetail(View Imageview, int position, String main_image, String likes, String seen, String comment);

        public void onToggle(Boolean isPlaying);

    }
}
