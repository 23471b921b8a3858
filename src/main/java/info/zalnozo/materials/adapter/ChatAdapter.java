/*
 * Turns a list of ChatMessage objects into chat rows whose layout depends on who sent each message
 * and on its type. getItemViewType picks a TYPE_ code, onCreateViewHolder inflates the matching
 * layout into a ChatViewHolder, and onBindViewHolder fills only the views that layout has. The
 * constructor reaches into the hosting Activity for the toolbars, delete button and reply preview,
 * and attaches a swipe-to-reply touch helper to its recycler view, so it must be built after that
 * Activity's layout is set. Row holders also act as video players for the toro container and as
 * map callbacks for location messages. The static day-of-month string set in the constructor
 * drives timestamp formatting for every instance.
 */
package info.zalnozo.materials.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import im.ene.toro.widget.Container;

import app.core.data.model.ChatMessage;
import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.FriendsChatActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Day of month, as text, at the moment the latest adapter was constructed. It is static, so
     * every instance and the static formatter share it, and formatTimestamp left-pads it in place,
     * e.g. "7" becomes "07".
     */
    private static String today;
    static String LOG_TAG = "r";
    /**
     * Shared formatter for durations, with minutes unpadded and seconds as two digits, so 75
     * seconds renders as "1:15".
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("m:ss", Locale.getDefault());
    private String currentUserId;
    /**
     * View type codes, each a distinct value. onCreateViewHolder and onBindViewHolder compare
     * holder types against these to pick the layout and decide which views to fill.
     */
    private int TYPE_TEXT_SELF = 100;
    private int TYPE_TEXT_OTHER = 110;
    private int TYPE_IMAGE_SELF = 120;
    private int TYPE_VIDEO_SELF = 130;
    private int TYPE_LAST_IMAGE_SELF = 140;
    private int TYPE_LAST_VIDEO_SELF = 150;
    private int TYPE_IMAGE_OTHER = 160;
    private int TYPE_VIDEO_OTHER = 170;
    private int TYPE_AUDIO_OTHER = 180;
    private int TYPE_AUDIO_SELF = 200;
    private int TYPE_MAP_SELF = 220;
    private int TYPE_MAP_OTHER = 240;
    private int TYPE_DOC_SELF = 260;
    private int TYPE_DOC_OTHER = 280;
    private int TYPE_CONTACT_SELF = 300;
    private int TYPE_CONTACT_OTHER = 320;
    MessageActionListener listener;
    /**
     * The backing list is held by reference, not copied. The delete and swipe listeners receive
     * the same list and position lookups here read it directly, so the caller must follow any
     * change with a RecyclerView notify call.
     */
    ArrayList<ChatMessage> messages;
    Context context;

    /**
     * The context is cast to Activity for every lookup, so a non-Activity Context throws
     * ClassCastException. All the views found here come from the Activity's layout, not from a
     * row.
     */
    public ChatAdapter(Context context, ArrayList<ChatMessage> messageList, String currentUser, MessageActionListener listener) {
        this.context = context;
        messages = messageList;
        currentUserId = currentUser;
        this.listener = listener;
        // Common Glide options for every thumbnail: a light grey placeholder while loading and
        // center-cropping into the target view.
        imageOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.color.light_grey).centerCrop();
        today = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
        regularToolbar = (RelativeLayout) ((Activity) context).findViewById(R.id.regular_toolbar);
        selectedToolbar = (RelativeLayout) ((Activity) context).findViewById(R.id.selected_toolbar);
        deleteButton = (ImageView) ((Activity) context).findViewById(R.id.delete_button);
        replyBottom = (RelativeLayout) ((Activity) context).findViewById(R.id.reply_bottom);
        RecyclerView recyclerView = (RecyclerView) ((Activity) context).findViewById(R.id.recycler_view);
        TextView replyName = (TextView) ((Activity) context).findViewById(R.id.reply_name);
        TextView replyText = (TextView) ((Activity) context).findViewById(R.id.reply_text);
        ImageView replyIcon = (ImageView) ((Activity) context).findViewById(R.id.reply_icon);
        ImageView replyImage = (ImageView) ((Activity) context).findViewById(R.id.reply_image);
        // The delete listener is handed the shared message list itself, not a copy.
        deleteButton.setOnClickListener(new DeleteSeenClickListener(this, messageList));
        // item touch handling on the list that fills the reply preview
        com.capybaralabs.swipetoreply.SwipeController swipeHelper = new com.capybaralabs.swipetoreply.SwipeController(context, new ReplyPreviewUpdater(this, context, messageList, replyName, replyText, replyIcon, replyImage));
        android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper = new android.support.v7.widget.helper.ItemTouchHelper(swipeHelper);
        // Without this attach, swipes on the rows never reach the SwipeController.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Takes a duration in seconds and multiplies it to milliseconds. The UTC zone makes the
     * epoch-based Date format as elapsed time, with no device offset. Example: 125 becomes 125000
     * ms, which formats as "2:05".
     */
    public static String formatTime(long time) {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return timeFormat.format(new Date(time * 1000l));
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and compares its two-digit day of month with today. A
     * match shows only the clock time (hh:mm a); any other day adds the day and a short month
     * name. Example: with today "7", a message on day 07 gives something like "03:05 PM", and one
     * on day 12 gives "12" plus the month and time. Text that fails to parse prints the stack
     * trace and returns an empty string.
     */
    public static String formatTimestamp(String msgTime) {
        String time = "";
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Padding makes the stored day match the "dd" output. Once it has two characters, later
        // calls leave it unchanged.
        today = today.length() < 2 ? "0" + today : today;
        try {
            Date date = targetFormat.parse(msgTime);
            String s = new SimpleDateFormat("dd").format(date);
            if (s.equals(today)) {
                targetFormat = new SimpleDateFormat("hh:mm a");
            } else {
                targetFormat = new SimpleDateFormat("dd LLL, hh:mm a");
            }
            time = targetFormat.format(date);
            time = time.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    com.bumptech.glide.request.RequestOptions imageOptions;
    RelativeLayout regularToolbar;
    RelativeLayout selectedToolbar;
    ImageView deleteButton;
    RelativeLayout replyBottom;
    int selectionCount = 0;

    /**
     * Every view type maps to exactly one layout, and every layout goes into the same
     * ChatViewHolder. Its constructor looks up all possible child ids, so ids missing from a
     * layout leave those fields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This runs before inflation because layouts holding a SimpleDraweeView need Fresco
        // initialized when they are inflated. It is called on every holder creation.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(context);
        RecyclerView.ViewHolder holder;
        View view;
        // Self and last-sent variants of image and video share one layout each. TYPE_TEXT_OTHER
        // and any unlisted value get chat_item_other.
        if (viewType == TYPE_TEXT_SELF) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_self, parent, false);

        } else if (viewType == TYPE_IMAGE_SELF) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_images, parent, false);
        } else if (viewType == TYPE_VIDEO_SELF || viewType == TYPE_LAST_VIDEO_SELF) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_video, parent, false);
        } else if (viewType == TYPE_LAST_IMAGE_SELF) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_images, parent, false);
        } else if (viewType == TYPE_IMAGE_OTHER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_images_other, parent, false);
        } else if (viewType == TYPE_VIDEO_OTHER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_video_other, parent, false);
        } else if (viewType == TYPE_AUDIO_SELF) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_audio_self, parent, false);
        } else if (viewType == TYPE_AUDIO_OTHER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_audio_other, parent, false);
        } else if (viewType == TYPE_MAP_SELF) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_map_self, parent, false);
        } else if (viewType == TYPE_MAP_OTHER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_map_other, parent, false);
        } else if (viewType == TYPE_DOC_SELF) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_doc_self, parent, false);
        } else if (viewType == TYPE_DOC_OTHER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_doc_other, parent, false);
        } else if (viewType == TYPE_CONTACT_SELF) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_contact_self, parent, false);
        } else if (viewType == TYPE_CONTACT_OTHER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_contact_other, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_other, parent, false);
        }
        holder = new ChatViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The checks below compare holder.getItemViewType() with the TYPE_ constants, so each branch reads only
        // the views its layout provides.
        final ChatMessage chatMessage = messages.get(position);
        // The sender's lowercased name is shown only when someone else sent the message and its
        // group id is not "0".
        if (!chatMessage.getSender().getId().equals(currentUserId) && !chatMessage.getGroupId().equals("0")) {
            ((ChatViewHolder) holder).senderName.setVisibility(View.VISIBLE);
            ((ChatViewHolder) holder).senderName.setText(chatMessage.getSender().getName().toLowerCase());
        }
        // A reply id of "0" means there is no quoted message, so the reply box is hidden.
        // Otherwise the box shows the quoted sender and text, and image, audio and video replies
        // swap the text for a label and icon.
        if (!chatMessage.getReply().getId().equals("0")) {
            com.bumptech.glide.RequestBuilder thumbRequest;
            ((ChatViewHolder) holder).replyBox.setVisibility(View.VISIBLE);
            ((ChatViewHolder) holder).replyName.setText(chatMessage.getReply().getSender().getName());
            ((ChatViewHolder) holder).replyText.setText(chatMessage.getReply().getMessage());
            // The quoted message's media path is loaded into the reply thumbnail for every reply
            // type, capped at 500x500 pixels. Only image replies make that thumbnail visible here.
            // For audio, the label is "Audio " plus the duration in seconds run through
            // formatTime, e.g. "42" gives "Audio 0:42". Long.valueOf throws NumberFormatException
            // on non-numeric text.
            thumbRequest = ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(chatMessage.getReply().getMediaPath()).override(500, 500)).apply(imageOptions);
            thumbRequest.addListener(new PublicFeedGlideListener(this));
            thumbRequest.into(((ChatViewHolder) holder).replyImage);
            ((ChatViewHolder) holder).replyIcon.setVisibility(View.GONE);

            if (chatMessage.getReply().getType().equals("image")) {
                ((ChatViewHolder) holder).replyImage.setVisibility(View.VISIBLE);
                ((ChatViewHolder) holder).replyText.setText("Image");
                ((ChatViewHolder) holder).replyIcon.setVisibility(View.VISIBLE);
                ((ChatViewHolder) holder).replyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.camera_icon));
                ((ChatViewHolder) holder).replyIcon.setImageTintList(context.getResources().getColorStateList(R.color.emoji_grey_900));
            } else if (chatMessage.getReply().getType().equals("audio")) {
                ((ChatViewHolder) holder).replyText.setText("Audio " + formatTime(Long.valueOf(chatMessage.getReply().getDuration())));
                ((ChatViewHolder) holder).replyIcon.setVisibility(View.VISIBLE);
                ((ChatViewHolder) holder).replyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.voice_mic_small));
                ((ChatViewHolder) holder).replyIcon.setImageTintList(context.getResources().getColorStateList(R.color.emoji_grey_900));
            } else if (chatMessage.getReply().getType().equals("video")) {
                ((ChatViewHolder) holder).replyText.setText("Video ");
                ((ChatViewHolder) holder).replyIcon.setVisibility(View.VISIBLE);
                ((ChatViewHolder) holder).replyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_videocam_white_24dp));
                ((ChatViewHolder) holder).replyIcon.setImageTintList(context.getResources().getColorStateList(R.color.emoji_grey_900));
            }
        } else {
            ((ChatViewHolder) holder).replyBox.setVisibility(View.GONE);
        }
        // Every row gets the select and long-press listeners on chatItem. The later calls attach
        // the same listeners to inner views (text box, image, player, length), so taps there also
        // select the row and highlight chatItem.
        setupItemListeners((ChatViewHolder) holder, ((ChatViewHolder) holder).chatItem, ((ChatViewHolder) holder).chatItem, chatMessage);

        // Text, image and video layouts share the message, sender and timestamp views, so they are
        // bound in one block. Nothing in this block runs when the message text is null.
        if (holder.getItemViewType() == TYPE_TEXT_SELF || holder.getItemViewType() == TYPE_TEXT_OTHER || holder.getItemViewType() == TYPE_LAST_VIDEO_SELF || holder.getItemViewType() == TYPE_LAST_IMAGE_SELF || holder.getItemViewType() == TYPE_VIDEO_SELF || holder.getItemViewType() == TYPE_IMAGE_SELF || holder.getItemViewType() == TYPE_VIDEO_OTHER || holder.getItemViewType() == TYPE_IMAGE_OTHER) {
            if (chatMessage.getMessage() != null) {
                ((ChatViewHolder) holder).messageText.setText(chatMessage.getMessage());
                setupItemListeners((ChatViewHolder) holder, ((ChatViewHolder) holder).messageBox, ((ChatViewHolder) holder).chatItem, chatMessage);

                // The missing status is defaulted on the model itself, so the change stays in the
                // shared list.
                if (chatMessage.getStatus() == null) {
                    chatMessage.setStatus("0");
                }
                // Own text and image rows, including the last_image variant, are labeled "me". Own
                // video rows fall to the else branch and show the sender name.
                if (holder.getItemViewType() == TYPE_TEXT_SELF || holder.getItemViewType() == TYPE_IMAGE_SELF || holder.getItemViewType() == TYPE_LAST_IMAGE_SELF) {
                    ((ChatViewHolder) holder).senderName.setText("me");
                } else {
                    ((ChatViewHolder) holder).senderName.setText(chatMessage.getSender().getName().toLowerCase());
                }
                // The timestamp is computed before the media branches and set after them, for
                // every type in this block.
                String timestamp = formatTimestamp(chatMessage.getCreatedAt());
                // Remote images load from the media path as a URL, and a tap hands that URL to
                // TagClickListener. Any exception during loading is caught and printed, so the
                // timestamp is still set afterwards.
                if (holder.getItemViewType() == TYPE_IMAGE_SELF || holder.getItemViewType() == TYPE_IMAGE_OTHER) {

                    try {
                        String userPictureUrl = chatMessage.getMediaPath();

                        Log.e(LOG_TAG, userPictureUrl);
                        com.bumptech.glide.RequestBuilder thumbRequest;
                        thumbRequest = ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(userPictureUrl).override(500, 500)).apply(imageOptions);
                        thumbRequest.addListener(new PublicListGlideListener(this));
                        thumbRequest.into(((ChatViewHolder) holder).chatImage);
                        ((ChatViewHolder) holder).chatImage.setOnClickListener(new TagClickListener(this, userPictureUrl));
                        setupItemListeners((ChatViewHolder) holder, ((ChatViewHolder) holder).chatImage, ((ChatViewHolder) holder).chatItem, chatMessage);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // An own image whose local state is last_image loads from the media path as a
                // local File instead of a URL. A tap passes the file's path string to
                // ShareClickListener.
                if (holder.getItemViewType() == TYPE_LAST_IMAGE_SELF) {
                    com.bumptech.glide.RequestBuilder thumbRequest;
                    File img = new File(chatMessage.getMediaPath());
                    setupItemListeners((ChatViewHolder) holder, ((ChatViewHolder) holder).chatImage, ((ChatViewHolder) holder).chatItem, chatMessage);
                    thumbRequest = ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(img).override(500, 500)).apply(imageOptions);
                    thumbRequest.addListener(new PublicPostGlideListener(this));
                    thumbRequest.into(((ChatViewHolder) holder).chatImage);
                    String text = img.toString();
                    ((ChatViewHolder) holder).chatImage.setOnClickListener(new ShareClickListener(this, text));
                }
                // Sets the address the playback helper uses when it is first created in
                // initialize(Container, ...).
                if (holder.getItemViewType() == TYPE_LAST_VIDEO_SELF || holder.getItemViewType() == TYPE_VIDEO_SELF || holder.getItemViewType() == TYPE_VIDEO_OTHER) {
                    ((ChatViewHolder) holder).videoUri = Uri.parse(chatMessage.getMediaPath());
                    // The player view gets the same listeners, so taps on the video also select
                    // the row.
                    setupItemListeners((ChatViewHolder) holder, ((ChatViewHolder) holder).playerView, ((ChatViewHolder) holder).chatItem, chatMessage);

                }

                ((ChatViewHolder) holder).timestampText.setText(timestamp);
            }
        } else if (holder.getItemViewType() == TYPE_AUDIO_SELF || holder.getItemViewType() == TYPE_AUDIO_OTHER) {
            // Audio rows show the duration in seconds as m:ss, e.g. "75" gives "1:15". Tapping the
            // card hands the holder and the message to AudioPlayClickListener.
            setupItemListeners((ChatViewHolder) holder, ((ChatViewHolder) holder).mediaLength, ((ChatViewHolder) holder).chatItem, chatMessage);
            ((ChatViewHolder) holder).mediaLength.setText(String.valueOf(formatTime(Long.valueOf(chatMessage.getDuration()))));
            ((ChatViewHolder) holder).audioCard.setOnClickListener(new AudioPlayClickListener(this, holder, chatMessage));
        } else if (holder.getItemViewType() == TYPE_MAP_SELF || holder.getItemViewType() == TYPE_MAP_OTHER) {
            // The null check skips layouts without a map. onCreate and onResume run once per
            // holder, tracked by mapCreated, because a recycled holder keeps its map. Each bind
            // calls getMapAsync again, so onMapReady redraws for the current position.
            if (((ChatViewHolder) holder).mapView != null) {
                if (!((ChatViewHolder) holder).mapCreated) {
                    ((ChatViewHolder) holder).mapView.onCreate((Bundle) null);
                    ((ChatViewHolder) holder).mapView.onResume();
                    ((ChatViewHolder) holder).mapCreated = true;
                }
                ((ChatViewHolder) holder).mapView.getMapAsync((ChatViewHolder) holder);
            }
        } else if (holder.getItemViewType() == TYPE_DOC_SELF || holder.getItemViewType() == TYPE_DOC_OTHER) {
            ((ChatViewHolder) holder).docNameText.setText(chatMessage.getMessage());
            ((ChatViewHolder) holder).docExtText.setText(MimeTypeMap.getFileExtensionFromUrl(chatMessage.getMessage()));
        } else if (holder.getItemViewType() == TYPE_CONTACT_SELF || holder.getItemViewType() == TYPE_CONTACT_OTHER) {
            ((ChatViewHolder) holder).contactNameText.setText(chatMessage.getContactName());
            ((ChatViewHolder) holder).contactPhoneText.setText(chatMessage.getContactNumber());
        }
    }

    /**
     * Holder for every row type. As a ToroPlayer it lets the container drive video playback, and
     * as an OnMapReadyCallback it draws location messages. Its playback calls do nothing until
     * initialize has built the helper.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder implements im.ene.toro.ToroPlayer, OnMapReadyCallback {
        /**
         * Default address that initialize uses if no video bind has replaced it.
         */
        private Uri videoUri = Uri.parse("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");

        TextView messageText;
        TextView contactNameText;
        TextView contactPhoneText;
        TextView docNameText;
        TextView docExtText;
        TextView timestampText;
        SimpleDraweeView chatImage;
        TextView senderName;
        LinearLayout messageBox;
        TextView mediaLength;
        PlayerView playerView;
        RelativeLayout chatItem;
        CardView audioCard;
        MediaPlayer player;
        CardView replyBox;
        TextView replyName;
        TextView replyText;
        ImageView replyIcon;
        ImageView replyImage;
        private GoogleMap googleMap;
        MapView mapView;
        /**
         * Set once mapView has had onCreate and onResume, so later binds of this holder skip them.
         */
        boolean mapCreated;
        /**
         * Created lazily on first playback and released and nulled in release(); every use checks for
         * null.
         */
        im.ene.toro.exoplayer.ExoPlayerViewHelper playbackHelper;


        public ChatViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.message);
            contactNameText = (TextView) itemView.findViewById(R.id.contact_name);
            contactPhoneText = (TextView) itemView.findViewById(R.id.contact_phone);
            docNameText = (TextView) itemView.findViewById(R.id.doc_name);
            docExtText = (TextView) itemView.findViewById(R.id.doc_ext);
            timestampText = (TextView) itemView.findViewById(R.id.timestamp);
            chatImage = (SimpleDraweeView) itemView.findViewById(R.id.chatimage);
            senderName = (TextView) itemView.findViewById(R.id.name);
            messageBox = (LinearLayout) itemView.findViewById(R.id.meesage_box);
            mediaLength = (TextView) itemView.findViewById(R.id.media_length);
            playerView = (PlayerView) itemView.findViewById(R.id.player_view);
            chatItem = (RelativeLayout) itemView.findViewById(R.id.chat_full_item);
            audioCard = (CardView) itemView.findViewById(R.id.audio_card);
            replyBox = (CardView) itemView.findViewById(R.id.reply_box);
            replyName = (TextView) itemView.findViewById(R.id.reply_name);
            replyText = (TextView) itemView.findViewById(R.id.reply_text);
            replyIcon = (ImageView) itemView.findViewById(R.id.reply_icon);
            replyImage = (ImageView) itemView.findViewById(R.id.reply_image);
            mapView = (MapView) itemView.findViewById(R.id.map);
        }


        @Override
        public void pause() {
            if (playbackHelper != null) {
                playbackHelper.pause();
            }
        }

        @Override
        public boolean isPlaying() {
            return playbackHelper != null && playbackHelper.isPlaying();
        }

        /**
         * Nulling after release lets the next initialize build a fresh helper from the current
         * videoUri.
         */
        @Override
        public void release() {
            if (playbackHelper != null) {
                playbackHelper.release();
                playbackHelper = null;
            }
        }

        /**
         * Runs asynchronously after getMapAsync, so the position is read here rather than at bind
         * time, and a holder no longer in the adapter is skipped. Latitude and longitude are
         * strings, and Double.valueOf throws on non-numeric text.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            this.googleMap = googleMap;
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // mark the shared location and center the map on it
            LatLng sharedLocation = new LatLng(Double.valueOf(messages.get(pos).getLatitude()), Double.valueOf(messages.get(pos).getLongitude()));
            // Removes any marker left from the message this holder showed before.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(sharedLocation).title("Loc"));
            // moveCamera centers on the point at once, then the animation zooms to level 13.5 on
            // that same point.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(sharedLocation));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sharedLocation, 13.5f));
        }

        /**
         * attach runs on every call, but the helper is built only when none exists. After that it
         * keeps the uri it was built with until release.
         */
        @Override
        public void initialize(Container container, app.player.state.PlaybackInfo playbackInfo) {
            if (playbackHelper == null) {
                playbackHelper = new im.ene.toro.exoplayer.ExoPlayerViewHelper(this, videoUri);
            }
            playbackHelper.attach(container, playbackInfo);
        }

        @Override
        public void play() {
            if (playbackHelper != null) {
                playbackHelper.play();
            }
        }

        @Override
        public View getPlayerView() {
            return playerView;
        }

        @Override
        public boolean wantsToPlay() {
            // Asks to play only when at least 85% of the row is visible in its parent, e.g. a row
            // 0.9 visible qualifies and one 0.8 visible does not.
            return im.ene.toro.ToroUtil.visibleAreaOffset(ChatViewHolder.this, itemView.getParent()) >= 0.85;
        }

        @Override
        public app.player.state.PlaybackInfo getCurrentPlaybackInfo() {
            // With no helper yet, a new empty PlaybackInfo is returned instead of null.
            return playbackHelper != null ? playbackHelper.getLatestPlaybackInfo() : new app.player.state.PlaybackInfo();
        }

        @Override
        public int getPlayerOrder() {
            // Players are ordered by their adapter position.
            return getAdapterPosition();
        }
    }

    /**
     * For own messages the checks all run in sequence and a later match overrides an earlier one.
     * An unknown type stays TYPE_TEXT_SELF. Example: type video with local state last_image goes
     * to TYPE_VIDEO_SELF, then to TYPE_LAST_VIDEO_SELF. Messages from others return the first
     * matching type, with TYPE_TEXT_OTHER for anything unlisted.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = (ChatMessage) messages.get(position);
        if (message.getSender().getId().equals(currentUserId)) {
            int var = TYPE_TEXT_SELF;
            if (message.getType().equals("image")) {
                var = TYPE_IMAGE_SELF;
            }
            if (message.getType().equals("video")) {
                var = TYPE_VIDEO_SELF;
            }
            if (message.getType().equals("audio")) {
                var = TYPE_AUDIO_SELF;
            }
            if (message.getType().equals("location")) {
                var = TYPE_MAP_SELF;
            }
            if (message.getType().equals("doc")) {
                var = TYPE_DOC_SELF;
            }
            if (message.getType().equals("contact")) {
                var = TYPE_CONTACT_SELF;
            }
            if (message.getLocalState().equals("last_image") && message.getType().equals("image")) {
                var = TYPE_LAST_IMAGE_SELF;
            }
            if (message.getLocalState().equals("last_image") && message.getType().equals("video")) {
                var = TYPE_LAST_VIDEO_SELF;
            }
            return var;
        } else {
            if (message.getType().equals("image")) {
                return TYPE_IMAGE_OTHER;
            } else if (message.getType().equals("text")) {
                return TYPE_TEXT_OTHER;
            } else if (message.getType().equals("audio")) {
                return TYPE_AUDIO_OTHER;
            } else if (message.getType().equals("video")) {
                return TYPE_VIDEO_OTHER;
            } else if (message.getType().equals("location")) {
                return TYPE_MAP_OTHER;
            } else if (message.getType().equals("doc")) {
                return TYPE_DOC_OTHER;
            } else if (message.getType().equals("contact")) {
                return TYPE_CONTACT_OTHER;
            } else {
                // any other type uses the other-text view type
                return TYPE_TEXT_OTHER;
            }
        }
    }

    /**
     * Reads the message from the chatMessage argument and finds its index in the list. Outside selection mode
     * every bind clears the stored selection. Selected rows get the accent background on chat, the others none.
     */
    public void setupItemListeners(ChatViewHolder holder, View item, View chat, ChatMessage chatMessage) {
        // indexOf matches by equals and returns the first match, or -1 when the message is not in
        // the list. That index is what the select listener receives.
        int var = messages.indexOf(chatMessage);
        if (!FriendsChatActivity.selectionMode) {
            chatMessage.setSelected(false);
        }
        if (chatMessage.isSelected()) {
            chat.setBackgroundColor(context.getResources().getColor(R.color.style_color_accent_light));
        } else {
            chat.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
        // Setting the listeners replaces the ones from an earlier bind, so a recycled view does
        // not keep the previous message's handlers.
        item.setOnClickListener(new MessageSelectClickListener(this, var, chat, chatMessage));
        item.setOnLongClickListener(new FriendsChatLongClickListener(this, holder, chat));
    }

    /**
     * Posts the given message ids (method 1 is POST in Volley) to the server address from
     * preferences plus "/delete_message_list", through the app-wide request queue.
     * DeleteSeenRequest builds the request from the ids and prefs. Responses go to
     * PostSeenResponseListener and errors to VolleyErrorLogger, both built with this adapter.
     */
    void deleteMessages(ArrayList<String> ids) {
        Log.e("BaseDrawerActivity", "PostSeenList");
        AppPreferences prefs = new AppPreferences(context);
        String storeUrl = prefs.getServerIp() + "/delete_message_list";
        com.android.volley.Request<String> stringRequest = new DeleteSeenRequest(this, 1, storeUrl, new PostSeenResponseListener(this), new VolleyErrorLogger(this), ids, prefs);
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    public interface MessageActionListener {
        void onMessageAction(View view, String actionId, String action);
    }
}
