/*
 * Shows the posts of a group in a RecyclerView. getItemViewType gives a video post type 3 and any
 * other post type 1, and onCreateViewHolder inflates the matching cell and wires its click
 * listeners once. onBindViewHolder adds the post id to the stored seen list, then lets the holder
 * fill itself from the Post. For playback, the adapter serves Post objects as Toro cache keys.
 * Each video cell acts as a ToroPlayer, and its Container calls initialize, play, pause and
 * release on it.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CircleTransformation;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.ResultCallback;

import app.core.data.model.Post;

import java.util.ArrayList;
import java.util.List;

public class GroupInsideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements im.ene.toro.CacheManager {


    /**
     * Null until setListener is called.
     */
    OnItemActionListener listener;

    /**
     * This is the caller's list, held by reference. Counts, view types and bound posts are all
     * read from it, so it should change only together with a notify call.
     */
    ArrayList<Post> feedItems;
    /**
     * Loaded from preferences in onCreateViewHolder, which RecyclerView runs before any bind. The
     * list is reloaded on every holder creation.
     */
    ArrayList<String> seenIds;
    ResultCallback feedListener;
    private Context context;
    private final List<Object> items = new ArrayList<>();
    AppPreferences likedIdStore;
    private boolean forceRefresh = false;

    public GroupInsideAdapter(Context context, ArrayList<Post> feedItems, ResultCallback listener) {
        this.context = context;
        this.feedItems = feedItems;
        this.feedListener = listener;


    }


    /**
     * Listeners are attached when the holder is created, not when it is bound. The same listener
     * objects therefore serve every post the holder shows later.
     */
    private void bindFeedClicks(View view, final CellFeedViewHolder cellFeedViewHolder) {


        cellFeedViewHolder.btnComments.setOnClickListener(new GroupFeedClickListener(this, view, cellFeedViewHolder));
        cellFeedViewHolder.btnMore.setOnClickListener(new GroupFeedIdClickListener(this, cellFeedViewHolder));
        cellFeedViewHolder.ivFeedCenter.setOnClickListener(new GroupFeedShareClickListener(this, cellFeedViewHolder));
        cellFeedViewHolder.btnLike.setOnClickListener(new GroupFeedDetailClickListener(this, cellFeedViewHolder));


        // The name and the avatar each get their own listener, and both are built with the row's
        // root view.
        cellFeedViewHolder.name.setOnClickListener(new GroupInsideClickListener(this, cellFeedViewHolder, view));


        cellFeedViewHolder.profilePic.setOnClickListener(new GroupInsideTapListener(this, cellFeedViewHolder, view));


    }


    /**
     * Same wiring for the video cell, except that it has no center image to tap.
     */
    private void bindVideoClicks(View view, final CellFeedViewHolderVideo cellFeedViewHolderVideo) {

        cellFeedViewHolderVideo.btnComments.setOnClickListener(new GroupInsideVideoClickListener(this, view, cellFeedViewHolderVideo));
        cellFeedViewHolderVideo.btnMore.setOnClickListener(new GroupInsideItemClickListener(this, cellFeedViewHolderVideo));
        cellFeedViewHolderVideo.btnLike.setOnClickListener(new GroupInsideLikeListener(this, cellFeedViewHolderVideo));


        cellFeedViewHolderVideo.name.setOnClickListener(new VideoCommentClickListener(this, cellFeedViewHolderVideo, view));


        cellFeedViewHolderVideo.profilePic.setOnClickListener(new GroupVideoClickListener(this, cellFeedViewHolderVideo, view));


    }

    @Override
    public Object getKeyForOrder(int position) {
        // The Post at the position is the cache key, so key matching follows the Post's own
        // equality. A position out of range throws IndexOutOfBoundsException.
        return getFeedItem(position);
    }


    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return feedItems.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // A new AppPreferences is made on every holder creation, and the latest one is the store
        // that onBindViewHolder writes to.
        this.likedIdStore = new AppPreferences(context);
        this.seenIds = likedIdStore.getSeenList();


        if (viewType == 1) {
            final View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_inside, parent, false);
            final CellFeedViewHolder cellFeedViewHolder = new CellFeedViewHolder(view);
            bindFeedClicks(view, cellFeedViewHolder);
            return cellFeedViewHolder;
        } else if (viewType == 3) {

            final View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_inside_video, parent, false);
            final CellFeedViewHolderVideo cellFeedViewHolder = new CellFeedViewHolderVideo(view);
            bindVideoClicks(view, cellFeedViewHolder);
            return cellFeedViewHolder;

        }
        // Not reached with the getItemViewType shown here, which returns only 1 or 3.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // remember every bound post as seen
        seenIds.add(feedItems.get(position).getId());
        // The whole list is written back on every bind. A post bound twice is listed twice, since
        // an ArrayList keeps duplicates.
        likedIdStore.setSeenList(seenIds);

        // The view type is computed again here and matches the type the holder was created for, so
        // the casts below hold.
        if (getItemViewType(position) == 1) {
            final CellFeedViewHolder cellFeedViewHolderDos = (CellFeedViewHolder) holder;
            cellFeedViewHolderDos.bind(feedItems.get(position), context);
        } else if (getItemViewType(position) == 3) {
            final CellFeedViewHolderVideo cellFeedViewHolderDos0 = (CellFeedViewHolderVideo) holder;
            cellFeedViewHolderDos0.bind(feedItems.get(position), context);
        }


    }


    /**
     * The match is exact and case-sensitive, so "Video" is shown as an image post. A post with a
     * null type throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {

        // 3 = video post, 1 = image post
        if (feedItems.get(position).getType().equals("video")) {
            return 3;
        } else {
            return 1;
        }

    }


    /**
     * The flag is set first, so it is already true when notifyItemChanged(0) runs.
     */
    public void refresh() {
        forceRefresh = true;
        notifyItemChanged(0);
    }

    public Post getFeedItem(int i) {
        return feedItems.get(i);
    }

    public interface OnItemActionListener {
        void onItemAction(View view, int position);

        void onItemAction(View view, String id);

        void onItemClick(View view, int position);

        void onItemClick(View view, String id);

        /**
         * The more button (GroupFeedIdClickListener, GroupInsideItemClickListener) with the post
         * id: the same as onItemAction with that id, which opens the context menu.
         */
        default void onPostClick(View view, int postId) {
            // postId is an int, so this call resolves to the onItemAction(View, int) overload.
            // Implementers receive the id in its position parameter.
            onItemAction(view, postId);
        }

        /**
         * A tap on a post's image (GroupFeedShareClickListener) with its URL: the same as
         * onItemAction with that URL, which opens the photo viewer.
         */
        default void onShareClick(View view, String url) {
            onItemAction(view, url);
        }

        /**
         * A tap on the poster's name or avatar (GroupInsideClickListener, GroupInsideTapListener,
         * VideoCommentClickListener) with the user id: the same as onItemClick with that id,
         * which opens the profile.
         */
        default void onOwnerClick(View view, String userId) {
            onItemClick(view, userId);
        }

        /**
         * Forwards the user id to onItemClick(View, String), the same route onOwnerClick takes.
         */
        default void onUserClick(View view, String userId) {
            onItemClick(view, userId);
        }
    }

    /**
     * This class is static, so it holds no reference to the adapter. ButterKnife fills its fields
     * from the row view at construction.
     */
    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {

        ImageView ivFeedCenter;
        TextView ivFeedBottom;
        ImageButton btnComments;
        ImageButton btnLike;
        ImageButton btnMore;
        View vBgLike;
        ImageView ivLike;
        TextSwitcher tsLikesCounter;

        CircleImageView profilePic;
        TextView name;
        TextView group_name;
        Post feedItem;
        RelativeLayout vImageRoot;

        public CellFeedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Post feedItem, Context context) {
            this.feedItem = feedItem;

            // The height follows the post's aspect ratio at full screen width. For example, a
            // width of 1080 and a ratio of 1.25 give 1350, truncated by intValue.
            Float height = Float.valueOf(CryptoHelper.getScreenWidth(context) * Float.valueOf(feedItem.getAspectRatio()));

            ivFeedCenter.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The cast requires the image's parent to be a RelativeLayout; any other parent throws
            // ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivFeedCenter.getLayoutParams();
            params.height = Integer.valueOf(height.intValue());
            params.width = Integer.valueOf(CryptoHelper.getScreenWidth(context));
            ivFeedCenter.setLayoutParams(params);
            Log.e("Nearby Adapter", String.valueOf(height));

            getAdapterPosition();
            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.with(context).load(feedItem.getMediaUrl());
            imageRequest.placeholder(R.color.light_grey);
            // Picasso scales the image to fit inside 720x720 without cropping, while the view
            // itself is sized from the screen width.
            imageRequest.resize(720, 720);
            imageRequest.centerInside();
            imageRequest.into(ivFeedCenter);
            name.setText(feedItem.getUser().getDisplayName());


            com.squareup.picasso.RequestCreator profileRequest;
            // An empty profile image loads the launcher icon instead. A null one throws
            // NullPointerException here.
            if (feedItem.getUser().getProfileImage().equals("")) {

                profileRequest = com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_launcher);
                profileRequest.placeholder(R.drawable.ic_launcher);
                profileRequest.resize(120, 120);
                profileRequest.centerCrop();


            } else {

                profileRequest = com.squareup.picasso.Picasso.with(context).load(feedItem.getUser().getProfileImage());
                profileRequest.placeholder(R.drawable.ic_launcher);
                profileRequest.resize(120, 120);
                profileRequest.centerCrop();

            }
            // Both branches use the same 120x120 center crop, and the circle transform applies to
            // either one.
            profileRequest.transform(new CircleTransformation());
            profileRequest.into(profilePic);


            String text = feedItem.getUser().getDisplayName() + ": ";
            String other_text = feedItem.getCaption();
            SpannableString str = new SpannableString(text + other_text);
            // Only the name and the ": " after it are bold. A 4-letter name gives a 6-character
            // prefix, so the span from 0 to 6 covers it and the caption stays plain. A null
            // caption shows as the text "null".
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ivFeedBottom.setText(str);

            btnLike.setImageResource(feedItem.isLiked() ? R.drawable.ic_heart_red : R.drawable.ic_heart_outline_grey);
            // getQuantityString picks the plural form for the count and formats the count into it,
            // using the resources of vImageRoot.
            tsLikesCounter.setCurrentText(vImageRoot.getResources().getQuantityString(R.plurals.likes_count, Integer.valueOf(feedItem.getLikesCount()).intValue(), new Object[]{Integer.valueOf(feedItem.getLikesCount())}));
        }
    }

    /**
     * This is an inner class, so each video cell keeps a reference to its adapter. Until
     * initialize has created a helper, play, pause and release do nothing, isPlaying reports false
     * and the playback info is a new default one.
     */
    public class CellFeedViewHolderVideo extends RecyclerView.ViewHolder implements im.ene.toro.ToroPlayer {

        TextView ivFeedBottom;
        ImageButton btnComments;
        ImageButton btnLike;
        ImageButton btnMore;
        View vBgLike;
        ImageView ivLike;
        TextSwitcher tsLikesCounter;

        CircleImageView profilePic;
        TextView name;
        TextView group_name;
        Post feedItem;

        PlayerView playerView;


        /**
         * Replaced with the post's media URL in bind.
         */
        private Uri videoUri = Uri.parse("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");

        /**
         * Created by the first initialize call and set back to null by release.
         */
        im.ene.toro.exoplayer.ExoPlayerViewHelper playerHelper;


        public CellFeedViewHolderVideo(View view) {
            super(view);
            ButterKnife.bind(this, view);
            playerView = view.findViewById(R.id.player_view);


        }


        /**
         * Calls the helper and then drops it, so the next initialize(container, info) call builds a new
         * helper from the current videoUri.
         */
        @Override
        public void release() {
            if (playerHelper != null) {
                playerHelper.release();
                playerHelper = null;
            }
        }


        public void bind(Post feedItem, Context context) {
            this.feedItem = feedItem;

            Float height = Float.valueOf(CryptoHelper.getScreenWidth(context) * Float.valueOf(feedItem.getAspectRatio()));

            playerView.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.height = Integer.valueOf(height.intValue());
            params.width = Integer.valueOf(CryptoHelper.getScreenWidth(context));
            playerView.setLayoutParams(params);

            // A new URI does not reach a helper that already exists. It is used only after release
            // clears the helper and initialize builds a new one.
            videoUri = Uri.parse(feedItem.getMediaUrl());
            getAdapterPosition();
            name.setText(feedItem.getUser().getDisplayName());

            // Unlike the image cell, this avatar is 100x100 with a grey placeholder and no circle
            // transform, and the likes counter is not set.
            com.squareup.picasso.RequestCreator profileRequest = feedItem.getUser().getProfileImage().equals("") ? com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_launcher) : com.squareup.picasso.Picasso.with(context).load(feedItem.getUser().getProfileImage());
            profileRequest.placeholder(R.color.light_grey);
            profileRequest.resize(100, 100);
            profileRequest.centerCrop();
            profileRequest.into(profilePic);

            String text = feedItem.getUser().getDisplayName() + ": ";
            String other_text = feedItem.getCaption();
            SpannableString str = new SpannableString(text + other_text);
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ivFeedBottom.setText(str);

            btnLike.setImageResource(feedItem.isLiked() ? R.drawable.ic_heart_red : R.drawable.ic_heart_outline_grey);

        }


        @Override
        public void initialize(Container container, app.player.state.PlaybackInfo playbackInfo) {
            // the player helper is created lazily for the current video
            if (playerHelper == null) {
                playerHelper = new im.ene.toro.exoplayer.ExoPlayerViewHelper(this, videoUri);
            }

            // attach gives the helper the container and the playback info to start from.
            playerHelper.attach(container, playbackInfo);
        }

        @Override
        public void play() {
            if (playerHelper != null) {
                playerHelper.play();
            }
        }

        @Override
        public View getPlayerView() {
            return playerView;
        }

        @Override
        public boolean wantsToPlay() {
            // The cell asks to play only when at least 85% of it is visible within its parent, so
            // at 80% it is passed over.
            return im.ene.toro.ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
        }

        @Override
        public app.player.state.PlaybackInfo getCurrentPlaybackInfo() {
            // Without a helper, a new PlaybackInfo with default values is returned.
            return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : new app.player.state.PlaybackInfo();
        }

        @Override
        public int getPlayerOrder() {
            // Toro orders players by adapter position. The value is RecyclerView.NO_POSITION (-1)
            // when the item has been removed or its position is not yet known.
            return getAdapterPosition();
        }

        @Override
        public boolean isPlaying() {
            // False whenever no helper exists.
            return playerHelper != null && playerHelper.isPlaying();
        }

        @Override
        public void pause() {
            if (playerHelper != null) {
                playerHelper.pause();
            }
        }


    }
}
