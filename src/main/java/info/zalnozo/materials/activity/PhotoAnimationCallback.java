package info.zalnozo.materials.activity;

/**
 * Picasso callback for the place photo of the make-group screen: once the photo has loaded it
 * fades in. A failed load leaves the placeholder.
 */
class PhotoAnimationCallback implements com.squareup.picasso.Callback {
    final PlacesResponseListener listener;

    PhotoAnimationCallback(PlacesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.activity.ivPhoto.setAlpha(0f);
        listener.activity.ivPhoto.animate().alpha(1f).setDuration(300).start();
    }

    @Override
    public void onError() {
    }
}
