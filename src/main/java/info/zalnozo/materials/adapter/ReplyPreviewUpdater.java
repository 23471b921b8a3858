/*
 * Fills in the chat reply bar when a message row is swiped. The bar slides up into view, and the
 * swiped message's id, content type, sender name, media URL and text go into FriendsChatActivity's
 * static reply fields. The bar's sender, text, thumbnail and media icon views then preview the
 * message. The items list and views are given at construction and read on every swipe, so
 * sublistIndex must index that list.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.FriendsChatActivity;
import app.core.data.model.ChatMessage;

import java.util.ArrayList;

class ReplyPreviewUpdater implements com.capybaralabs.swipetoreply.ISwipeControllerActions {
    final ChatAdapter owner;
    final Context context;
    final ArrayList items;
    final TextView senderView;
    final TextView detailView;
    final ImageView mediaIcon;
    final ImageView thumbnailView;

    ReplyPreviewUpdater(ChatAdapter chatAdapter, Context context2, ArrayList arrayList, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2) {
        this.owner = chatAdapter;
        this.context = context2;
        this.items = arrayList;
        this.senderView = textView;
        this.detailView = textView2;
        this.mediaIcon = imageView;
        this.thumbnailView = imageView2;
    }

    @Override // com.capybaralabs.swipetoreply.ISwipeControllerActions
    public void onSwipePerformed(int sublistIndex) {
        // The slide-up animation starts on the bar before it is made visible, so it shows from the
        // animation's first frame.
        Animation slideAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_up_reply);
        this.owner.replyBottom.startAnimation(slideAnimation);
        this.owner.replyBottom.setVisibility(View.VISIBLE);
        Log.e(ChatAdapter.LOG_TAG, "animation called");
        // FriendsChatActivity.userId takes the swiped message's id; an index outside items throws
        // IndexOutOfBoundsException here.
        FriendsChatActivity.userId = ((ChatMessage) this.items.get(sublistIndex)).getId();
        // The group chat sends its answer with its own static, so the answered message is set there too.
        info.zalnozo.materials.activity.GroupChatActivity.senderId = FriendsChatActivity.userId;
        FriendsChatActivity.contentType = ((ChatMessage) this.items.get(sublistIndex)).getContentType();
        FriendsChatActivity.recipientName = ((ChatMessage) this.items.get(sublistIndex)).getSender().getName();
        FriendsChatActivity.recipientAvatar = ((ChatMessage) this.items.get(sublistIndex)).getMediaUrl();
        FriendsChatActivity.recipientNumber = ((ChatMessage) this.items.get(sublistIndex)).getText();
        this.senderView.setText(((ChatMessage) this.items.get(sublistIndex)).getSender().getName());
        this.detailView.setText(((ChatMessage) this.items.get(sublistIndex)).getText());
        // The icon is hidden first, so a plain text message shows none; only the image, video and
        // audio branches below show it again.
        this.mediaIcon.setVisibility(View.GONE);
        // The thumbnail is loaded for every content type, scaled to 500 by 500 and using the
        // adapter's imageOptions.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this.context).load(((ChatMessage) this.items.get(sublistIndex)).getMediaUrl()).override(500, 500).apply(this.owner.imageOptions);
        requestBuilder.addListener(new GlideImageLogListener(this));
        requestBuilder.into(this.thumbnailView);
        // Image shows "Image" with a camera icon, audio shows "Audio " plus its duration with a
        // mic icon, and video shows "Video " with a videocam icon. Any other type keeps the
        // message text and shows no icon. A message with no content type throws
        // NullPointerException here.
        if (((ChatMessage) this.items.get(sublistIndex)).getContentType().equals("image")) {
            this.detailView.setText("Image");
            this.mediaIcon.setVisibility(View.VISIBLE);
            this.mediaIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.camera_icon));
            this.mediaIcon.setImageTintList(this.context.getResources().getColorStateList(R.color.emoji_grey_900));
        } else if (!((ChatMessage) this.items.get(sublistIndex)).getContentType().equals("audio")) {
            if (((ChatMessage) this.items.get(sublistIndex)).getContentType().equals("video")) {
                this.detailView.setText("Video ");
                this.mediaIcon.setVisibility(View.VISIBLE);
                this.mediaIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_videocam_white_24dp));
                this.mediaIcon.setImageTintList(this.context.getResources().getColorStateList(R.color.emoji_grey_900));
            }
        } else {
            // The duration is formatted by ChatAdapter.formatTime.
            this.detailView.setText("Audio " + ChatAdapter.formatTime(Long.valueOf(((ChatMessage) this.items.get(sublistIndex)).getDuration())));
            this.mediaIcon.setVisibility(View.VISIBLE);
            this.mediaIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.voice_mic_small));
            this.mediaIcon.setImageTintList(this.context.getResources().getColorStateList(R.color.emoji_grey_900));
        }
    }
}
