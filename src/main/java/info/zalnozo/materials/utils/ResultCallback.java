package info.zalnozo.materials.utils;

/**
 * Callback reporting quantity and unit as strings, total price as an int, and whether it was
 * quoted.
 */
public interface ResultCallback {
    void onResult(String quantity, String unit, int totalPrice, boolean quoted);

    /**
     * The like button of an image row in the public feed (PublicAdapter); the same as onResult
     * with the post id, its owner's id, the position and the double-tap flag.
     */
    default void onLikeClicked(String postId, String ownerId, int position, boolean doubleTap) {
        onResult(postId, ownerId, position, doubleTap);
    }
}
