package app.core.data.model;

import java.io.Serializable;

/**
 * Serializable user row. Feed posts, comments, likes, chat messages, contacts, people lists and
 * suppliers all carry this one class. Unset fields stay null.
 * <p>
 * Callers reach the same field under several names: the id as getId()/getUserId(), the display
 * name as getName()/getUserName()/getUsername()/getDisplayName(), and the avatar URL as getImage()/
 * getImageUrl()/getAvatar()/getProfilePic()/getProfilePicture()/getProfile()/getProfileImage().
 */
public class User implements Serializable {

    String userId;
    String name;
    String image;
    String companyName;
    String description;
    String likes;
    String views;
    String plugs;

    public User() {

    }

    /**
     * Chat screens build the author this way, e.g. new User(userId, name, null). A reply's author
     * gets only a name: new User(null, replyName, null).
     */
    public User(String userId, String name, String image) {
        this.userId = userId;
        this.name = name;
        this.image = image;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.userId = id;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return name;
    }

    public String getUsername() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserName(String userName) {
        this.name = userName;
    }

    public String getImageUrl() {
        return image;
    }

    public String getAvatar() {
        return image;
    }

    public String getProfilePic() {
        return image;
    }

    public String getProfilePicture() {
        return image;
    }

    public String getProfile() {
        return image;
    }

    public String getProfileImage() {
        return image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProfileImage(String profileImage) {
        this.image = profileImage;
    }

    public void setUserImage(String userImage) {
        this.image = userImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getPlugs() {
        return plugs;
    }

    public void setPlugs(String plugs) {
        this.plugs = plugs;
    }
}
