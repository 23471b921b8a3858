package app.data.api.model;

/**
 * One row of the following list. Unset fields stay null, and following false.
 */
public class FollowingUser {

    String userId;
    String name;
    String username;
    String image;
    boolean following;

    public FollowingUser() {

    }

    /**
     * Sent as follow_receiver_id when the row's follow button is tapped.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatarUrl() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
