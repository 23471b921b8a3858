package app.core.data.model;

/**
 * One comment under a post, or one row of a post's like or seen list (then the id is the
 * like_id or seen_id and the text stays null). Unset fields stay null.
 */
public class Comment {

    String commentId;
    String comment;
    User user;

    public Comment() {

    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * Like and seen lists store their like_id / seen_id here.
     */
    public void setId(String id) {
        this.commentId = id;
    }

    /**
     * The comment text, as set by setComment.
     */
    public String getText() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
