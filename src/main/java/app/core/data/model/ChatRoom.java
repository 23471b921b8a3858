package app.core.data.model;

/**
 * One row of the chat rooms list: the other person (id and display name), the last message and
 * the unread count. imageUrl starts as "" and nothing sets it, so the list shows the launcher
 * icon. Other unset fields stay null.
 */
public class ChatRoom {

    String id;
    String name;
    String companyName;
    String lastMessage;
    int unreadCount;
    String timestamp;
    String imageUrl = "";

    public ChatRoom() {

    }

    /**
     * The other person's user id, sent as "sender_id" to the chat screen.
     */
    public String getSenderId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
