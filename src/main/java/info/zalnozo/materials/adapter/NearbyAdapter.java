/*
 * Turns a list of posts into RecyclerView rows: posts whose type is "video" get the video layout
 * (view type 3), all others the photo layout (type 1). onCreateViewHolder inflates the layout and
 * wires click listeners that are given this adapter and the holder; onBindViewHolder fills the row
 * and appends the post id to a seen list saved through AppPreferences. Video holders act as Toro
 * players: the container calls initialize, play, pause and release, and a row asks to play when
 * 85% of it is visible. Toro cache keys are the Post objects by position.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.data.model.Post;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CircleTransformation;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements im.ene.toro.CacheManager{



    /**
     * Used for inflating rows, reading the screen width and loading images.
     */
    Context context;
    private final List<PositionHolder> holders = new ArrayList<>();
    ArrayList<Post> feedItems;
    /**
     * Both are set anew on every onCreateViewHolder and used in onBindViewHolder, which works
     * because RecyclerView creates a holder before it binds one.
     */
    AppPreferences viewedStore;
    ArrayList<String> viewedIds;
    private boolean refreshing = false;
    ResultCallback helper;
    Boolean hasMore=false;
    /**
     * Receives row actions; null until setActionListener is called.
     */
    NearbyAdapter.NearbyActionListener actionListener;


    public NearbyAdapter(Context context, ArrayList<Post> feedItems,ResultCallback helper) {
        this.context = context;
        this.feedItems = feedItems;
        this.helper = helper;
    }

    /**
     * Controllers neither appear on their own nor hide when touched; a tap on the video surface
     * goes to NearbyVideoPlaybackListener. Each listener is built with this adapter and the holder
     * rather than a fixed position.
     */
    private void setVideoListeners(View root, final NearbyAdapter.CellFeedViewHolderVideo view) {
        view.playerView.setControllerAutoShow(false);
        view.playerView.setControllerHideOnTouch(false);
        view.playerView.getVideoSurfaceView().setOnClickListener(new NearbyVideoPlaybackListener(this,view));

        view.btnComments.setOnClickListener(new NearbyVideoClickListener(this,root,view));

        view.btnMore.setOnClickListener(new VideoItemClickListener(this,view));

        view.btnLike.setOnClickListener(new NearbyLikeClickListener(this,view));
        view.Profileclick.setOnClickListener(new NearbyProfileClickListener(this,view));
    }
    /**
     * The more button's listener takes only the adapter; the others also get the holder.
     */
    private void setCellListeners(View root, final NearbyAdapter.CellFeedViewHolder view) {
        view.btnComments.setOnClickListener(new NearbyAvatarClickListener(this,root,view));

        view.btnMore.setOnClickListener(
                new NearbyNoopClickListener(this));

        view.ivFeedCenter.setOnClickListener(new NearbyItemClickListener(this,view));
        view.btnLike.setOnClickListener(new NearbyLikeListener(this,view));

    }

    // Cache key for the item at the given position.
    @Override
    public Object getKeyForOrder(int position) {
        return getFeedItem(position);
    }

    public void setActionListener(NearbyAdapter.NearbyActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return feedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reloading replaces the in-memory list with the stored one; since every bind saves the
        // list, ids added earlier are kept.
        viewedStore= new AppPreferences(context);
        viewedIds =viewedStore.getSeenList();

        // These numbers must match getItemViewType: 1 for photos, 3 for videos.
        if (viewType == 1) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_nearby, parent, false);
            CellFeedViewHolder holder = new CellFeedViewHolder(root);

            setCellListeners(root,holder);
            return holder;


        } else if (viewType == 3) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_nearby_video, parent, false);
            CellFeedViewHolderVideo holder = new CellFeedViewHolderVideo(root);
            setVideoListeners(root,holder);
            return holder;
        }
        // Only reached for a view type other than 1 or 3, which getItemViewType never returns.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the post so the cast matches the holder class created
        // for that same type.
        if (getItemViewType(position) == 1) {
            ((CellFeedViewHolder)holder).bind(feedItems.get(position), context);
        } else if (getItemViewType(position) == 3) {
            ((CellFeedViewHolderVideo) holder).bind(feedItems.get(position), context);
        }
        // The id is appended on every bind with no duplicate check, so binding the same post again
        // adds its id again; the whole list is then written back to preferences.
        viewedIds.add(feedItems.get(position).getId());
        viewedStore.setSeenList(viewedIds);
    }


    @Override
    public int getItemViewType(int position) {

         // Matching is exact and case-sensitive: "video" gives 3, while "Video" or "image" gives
         // 1; a null type throws.
         if(feedItems.get(position).getType().equals("video")){
            return 3;

        }
        else{
            return 1;
        }

    }


    public void refresh() {
        // The flag is set before notifyItemChanged(0) runs, so it already reads true during that call.
        refreshing = true;
        // Only position 0 is re-bound; other rows keep their content.
        notifyItemChanged(0);
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Post getFeedItem(int position) {
        return feedItems.get(position);
    }

    /**
     * The two default methods forward to the abstract ones, so an implementer only has to supply
     * onItemClick, onUserClick and onItemAction.
     */
    public interface NearbyActionListener {
        void onItemClick(View view, int position);

        void onUserClick(View view,String userIndex);

        void onItemAction(View view, int position, String name,String postId,String action_type,String action_value);

        /**
         * A tap on a post's image (NearbyItemClickListener): the same as onUserClick with the
         * image URL, which NearbyActivity shows in the photo viewer.
         */
        default void onMediaClick(View view, String url) {
            onUserClick(view, url);
        }

        /**
         * The more button of a video post (VideoItemClickListener): the same as onItemAction.
         */
        default void onActionClick(View view, int postId, String url, String likesCount, String seenCount, String key) {
            onItemAction(view, postId, url, likesCount, seenCount, key);
        }

    }

    /**
     * Mutable box around a position, so it can be shared and updated by reference.
     */
    public static class PositionHolder {
        public int position;
    }


    /**
     * Static, so it holds no reference to the adapter; its view fields are filled by the matching
     * ButterKnife binding class when the constructor runs.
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
        RelativeLayout Profileclick ;
        TextView name ;
        TextView group_name ;
        RelativeLayout vImageRoot;
        TextView like ;
        TextView comment ;



        PositionHolder counter;
        Post item;
        public PositionHolder getCounter() {
            return counter;
        }


        public CellFeedViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        /**
         * The image height follows the post's aspect ratio: with a screen width of 1080 and a
         * ratio string of "1.25", the height is 1350 px and the width 1080 px. A ratio that is not
         * a number throws NumberFormatException.
         */
        public void bind(Post item, Context context) {
            this.item=item;

            Float image_height = CryptoHelper.getScreenWidth(context)*Float.valueOf(item.getAspectRatio());

            ivFeedCenter.measure(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.ivFeedCenter.getLayoutParams();
            params.height = image_height.intValue();
            params.width= CryptoHelper.getScreenWidth(context);

            this.ivFeedCenter.setLayoutParams(params);
            Log.e("Nearby Adapter",String.valueOf(image_height));
            getAdapterPosition();

            // Picasso decodes the image to fit within 720 by 720 pixels, keeping its proportions,
            // and shows the launcher icon until it arrives.
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(item.getMediaUrl());
            request.placeholder(R.drawable.ic_launcher);
            request.resize(720, 720);
            request.centerInside();
            request.into(this.ivFeedCenter);

            name.setText(item.getUser().getName());
            group_name.setText(item.getGroupName());
            com.squareup.picasso.RequestCreator avatarRequest;
            CircleTransformation transformation;
            // An empty picture string loads the launcher icon in its place. Both branches use the
            // same options, except the offline policy of the launcher icon. A null picture throws on equals.
            if(!item.getUser().getProfilePic().equals("")){
                avatarRequest = com.squareup.picasso.Picasso.with(context).load(item.getUser().getProfilePic());
                avatarRequest.placeholder(R.drawable.ic_launcher);
                avatarRequest.resize(120, 120);
                avatarRequest.noFade();
                avatarRequest.centerCrop();
                transformation = new CircleTransformation();

            }else{

                avatarRequest = com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_launcher);
                avatarRequest.networkPolicy(com.squareup.picasso.NetworkPolicy.OFFLINE);
                avatarRequest.placeholder(R.drawable.ic_launcher);
                avatarRequest.resize(120, 120);
                avatarRequest.noFade();
                avatarRequest.centerCrop();
                transformation = new CircleTransformation();

            }
            avatarRequest.transform(transformation);
            avatarRequest.into(this.profilePic);

            // Unlike the video row, the "name: " prefix is always added, even for an empty
            // caption, and the bold span covers the name together with ": ".
            String materialName=item.getUser().getName()+": ";
            String authorName=item.getCaption();
            SpannableString finalStyledMaterial = new SpannableString(materialName + authorName);
            finalStyledMaterial.setSpan(new StyleSpan(Typeface.BOLD), 0, materialName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ivFeedBottom.setText(finalStyledMaterial);

            btnLike.setImageResource(item.isLiked() ? R.drawable.ic_heart_red : R.drawable.ic_heart_outline_grey);



            // The like count string is parsed to an int only to pick the plural form; a
            // non-numeric count throws. For "1" the singular form of likes_count is used.
            tsLikesCounter.setCurrentText(vImageRoot.getResources().getQuantityString(
                    R.plurals.likes_count, Integer.valueOf(item.getLikeCount()), Integer.valueOf(item.getLikeCount())
            ));

            // The raw string is shown as is, with no plural wording.
            like.setText(item.getLikeCount());
            comment.setText(item.getCommentCount());

        }

    }
    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter. Its playback
     * helper is created lazily and dropped in release().
     */
    public class CellFeedViewHolderVideo extends RecyclerView.ViewHolder implements im.ene.toro.ToroPlayer{



        CircleImageView profilePic;
        TextView name,group_name,seen_text ;
        ImageView thumpnail_image,fullscreen;
        TextSwitcher tsLikesCounter;

        TextView ivFeedBottom;
        ImageButton btnComments;
        ImageButton btnLike;
        ImageButton btnMore;
        View vBgLike;
        ImageView ivLike;
        TextView like ;
        TextView comment ;

        RelativeLayout Profileclick;
        PlayerView playerView;

        Post item;


        /**
         * Null until initialize() runs and again after release().
         */
        im.ene.toro.exoplayer.ExoPlayerViewHelper playbackHelper;
        /**
         * Overwritten by bind() with the post's media URL; initialize() reads whatever value it
         * holds when the helper is first built.
         */
        private Uri videoUri = Uri.parse("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");

        public CellFeedViewHolderVideo(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
            playerView=(PlayerView) itemView.findViewById(R.id.player_view);

        }

        // Releases the playback helper.
        @Override
        public void release() {
            if (playbackHelper != null) {
                // Clearing the field makes the next initialize(container, info) create a new helper with
                // the URI that is current at that time.
                playbackHelper.release();
                playbackHelper = null;
            }

        }

        public void bind(Post item, Context context) {
            this.item=item;
            // The fullscreen listener receives this holder, the context and this post, captured at
            // bind time.
            fullscreen.setOnClickListener(new NearbyFullscreenClickListener(this,context,item));

            // Same sizing as the photo row: screen width times the aspect ratio, at full screen
            // width.
            Float video_height= CryptoHelper.getScreenWidth(context)*Float.valueOf(item.getAspectRatio());

            playerView.measure(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.playerView.getLayoutParams();
            params.height = video_height.intValue();
            params.width=CryptoHelper.getScreenWidth(context);

            this.playerView.setLayoutParams(params);

            videoUri = Uri.parse(item.getMediaUrl());
            getAdapterPosition();
            name.setText(item.getUser().getName());
            group_name.setText(item.getGroupName());
            // An empty picture string loads the launcher icon in its place, as the photo row does.
            com.squareup.picasso.RequestCreator avatarRequest = item.getUser().getProfilePic().equals("") ? com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_launcher) : com.squareup.picasso.Picasso.with(context).load(item.getUser().getProfilePic());
            avatarRequest.placeholder(R.drawable.p_logo);
            avatarRequest.resize(100, 100);
            avatarRequest.centerCrop();
            avatarRequest.into(this.profilePic);

            // The caption uses ":" without a space and is skipped when blank: name "Ana" with
            // caption "hi" gives "Ana:hi", with caption "  " just "Ana".
            String materialName=item.getUser().getName();
            String authorName="";
            if(!item.getCaption().trim().equals("")) authorName=":"+item.getCaption();

            SpannableString finalStyledMaterial = new SpannableString(materialName + authorName);
            finalStyledMaterial.setSpan(new StyleSpan(Typeface.BOLD), 0, materialName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ivFeedBottom.setText(finalStyledMaterial);


            btnLike.setImageResource(item.isLiked() ? R.drawable.ic_heart_red :R.drawable.ic_heart_outline_grey);

            like.setText(item.getLikeCount());
            comment.setText(item.getCommentCount());
            seen_text.setText(item.getSeenCount());
            videoUri = Uri.parse(item.getMediaUrl());
            Log.e("UserFeedAdapter", "Glide App ");
            // The thumbnail comes from the trimmed media URL with "_thumb" appended, and
            // frame(1000L) asks Glide for the frame at 1000 microseconds when the source is a
            // video. Any exception thrown while building the request is swallowed, so the player
            // settings below are still applied.
            try {
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().frame(1000L);

                // The second apply adds a light grey placeholder and repeats the 400 by 600 size
                // and caching; the listener, given this holder, hears whether the load succeeded
                // or failed.
                com.bumptech.glide.Glide.with(context)
                        .load(item.getMediaUrl().trim()+"_thumb")
                        .thumbnail(0.25f)
                        .circleCrop()
                        .centerInside()
                        .override(400, 600)
                        .apply(requestOptions)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .addListener(new UserFeedVideoGlideListener(this))
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.color.light_grey)
                                .override(400, 600)
                                .optionalCenterCrop()
                                .dontAnimate()
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        )
                        .into(this.thumpnail_image);
            }catch (Exception ex){

            }
            playerView.setControllerHideOnTouch(false);
            // 600000000 ms is about 6.9 days, so once shown the controller does not time out in
            // practice.
            playerView.setControllerShowTimeoutMs(600000000);
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);



        }


        // Creates the playback helper on first use and hands it the container and state.
        @Override
        public void initialize(Container container, app.player.state.PlaybackInfo playbackInfo) {
            // The helper captures videoUri only when it is created. Rebinding to another post
            // changes which video plays only after release() has released the old helper.
            if (playbackHelper == null) {
                playbackHelper = new im.ene.toro.exoplayer.ExoPlayerViewHelper(this, videoUri);
            }

            // attach runs on every initialize, also when the helper already exists, so the
            // container's latest playback state is handed over each time.
            playbackHelper.attach(container, playbackInfo);
        }

        @Override
        public void play() {
            // Before initialize() or after release() this does nothing.
            if (playbackHelper != null) playbackHelper.play();
        }

        @Override
        public View getPlayerView() {
            return playerView;
        }

        // True when at least 85% of the player is visible in its parent.
        @Override
        public boolean wantsToPlay() {
            // A row that is 80% visible returns false and is not chosen to play.
            return im.ene.toro.ToroUtil.visibleAreaOffset(this,itemView.getParent()) >= 0.85;
        }

        // Current playback state, or an empty one when no helper exists yet.
        @Override
        public app.player.state.PlaybackInfo getCurrentPlaybackInfo() {
            return playbackHelper != null ? playbackHelper.getLatestPlaybackInfo() : new app.player.state.PlaybackInfo();
        }

        @Override
        public int getPlayerOrder() {
            // Toro orders players by this; it is -1 while the holder is not bound to a position.
            return getAdapterPosition();
        }

        @Override
        public boolean isPlaying() {
            return playbackHelper != null && playbackHelper.isPlaying();
        }

        @Override
        public void pause() {
             if (playbackHelper != null) playbackHelper.pause();
        }
    }
}
