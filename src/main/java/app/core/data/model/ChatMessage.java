package app.core.data.model;

import java.io.Serializable;

/**
 * Serializable chat message, for friend and group chats alike. The push service hands it on as
 * the "message" extra. Every value is held as the String the server sent; unset fields stay
 * null, except groupId, which starts as "0" (not a group message), and localState, which starts
 * as "".
 * <p>
 * A message's author is its user (getSender()), and the message it answers is its reply, another
 * ChatMessage whose id is "0" when there is none.
 */
public class ChatMessage implements Serializable {

    String id;
    String message;
    String createdAt;
    String url;
    String type;
    String mediaLength;
    String seen;
    String size;
    String status;
    String latitude;
    String longitude;
    String contactName;
    String contactPhone;
    String groupId = "0";
    /**
     * ChatAdapter shows a message as the last sent image or video when this is "last_image".
     * Nothing sets it yet.
     */
    String localState = "";
    boolean selected;
    User user;
    ChatMessage reply;

    public ChatMessage() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageId(String messageId) {
        this.id = messageId;
    }

    public String getMessage() {
        return message;
    }

    public String getText() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Messages added locally before the server answers carry a placeholder that does not parse as
     * a date, so ChatAdapter shows no time for them.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The image, video, audio or document address; "none" for plain text.
     */
    public String getMediaUrl() {
        return url;
    }

    public String getMediaPath() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.url = image;
    }

    public void setFileUrl(String fileUrl) {
        this.url = fileUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.url = thumbnail;
    }

    /**
     * One of "text", "image", "video", "audio", "location", "doc" or "contact".
     */
    public String getType() {
        return type;
    }

    public String getContentType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessageType(String messageType) {
        this.type = messageType;
    }

    /**
     * Length in whole seconds, as text.
     */
    public String getDuration() {
        return mediaLength;
    }

    public void setMediaLength(String mediaLength) {
        this.mediaLength = mediaLength;
    }

    public void setDuration(String duration) {
        this.mediaLength = duration;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }

    public void setReadStatus(String readStatus) {
        this.seen = readStatus;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDelivered(String delivered) {
        this.status = delivered;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.status = deliveryStatus;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLocalState() {
        return localState;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public User getSender() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ChatMessage getReply() {
        return reply;
    }

    public void setReply(ChatMessage reply) {
        this.reply = reply;
    }

    public void setReplyTo(ChatMessage replyTo) {
        this.reply = replyTo;
    }
}
