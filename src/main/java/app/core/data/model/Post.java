package app.core.data.model;

import java.util.ArrayList;

/**
 * One feed post. Every value is held as the String the server sent, except liked and followed,
 * which start as false, and user and comments. Other unset fields stay null.
 * <p>
 * The feeds read the same field under several names: the id as getId()/getPostId(), the media
 * address as getUrl()/getMediaUrl()/getVideoUrl()/getLink(), the like count as getLikes()/
 * getLikeCount()/getLikesCount(), the seen count as getSeenCount()/getSeen()/isSeen()/getViews(),
 * the comment count as getCommentCount()/getCommentsCount()/getComment(), and the ratio as
 * getRatio()/getAspectRatio().
 */
public class Post {

    String postId;
    String description;
    String createdAt;
    String url;
    String type;
    String likes;
    String seenCount;
    String commentCount;
    String ratio;
    String key;
    String groupName;
    Boolean liked = false;
    Boolean followed = false;
    String distance;
    String latitude;
    String longitude;
    /**
     * The "name" value of a post. No parser fills it yet, so it stays null.
     */
    String name;
    User user;
    /**
     * PublicActivity and UserProfileClick put the post's description first, as a comment by its
     * author, then the server's comments.
     */
    ArrayList<Comment> comments;

    public Post() {

    }

    public String getPostId() {
        return postId;
    }

    public String getId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getCaption() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUrl() {
        return url;
    }

    public String getMediaUrl() {
        return url;
    }

    public String getVideoUrl() {
        return url;
    }

    public String getLink() {
        return url;
    }

    /**
     * The feeds load a post's thumbnail from its address plus "_thumb".
     */
    public String getThumbnailUrl() {
        return url == null ? null : url.trim() + "_thumb";
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Nearby and group posts send their media address as "image".
     */
    public void setImage(String image) {
        this.url = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLikes() {
        return likes;
    }

    public String getLikeCount() {
        return likes;
    }

    public String getLikesCount() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setLikeCount(String likeCount) {
        this.likes = likeCount;
    }

    public String getSeenCount() {
        return seenCount;
    }

    public String getSeen() {
        return seenCount;
    }

    /**
     * The seen count, as the "seen" extra FullscreenActivity reads with getString.
     */
    public String isSeen() {
        return seenCount;
    }

    public String getViews() {
        return seenCount;
    }

    public void setSeenCount(String seenCount) {
        this.seenCount = seenCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCommentsCount() {
        return commentCount;
    }

    /**
     * The comment count, as the "comment" extra FullscreenActivity reads.
     */
    public String getComment() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getRatio() {
        return ratio;
    }

    public String getAspectRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * UserProfileClick reads the key from "key_video".
     */
    public void setKeyVideo(String keyVideo) {
        this.key = keyVideo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Boolean isLiked() {
        return liked;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Boolean isFollowed() {
        return followed;
    }

    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public User getUser() {
        return user;
    }

    public User getOwner() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }
}
