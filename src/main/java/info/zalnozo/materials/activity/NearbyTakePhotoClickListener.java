/*
 * Sends taps on the nearby screen's take-photo view to the activity through Butter Knife's
 * debouncing listener, so rapid repeat taps are ignored until the next frame.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class NearbyTakePhotoClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NearbyActivity_ViewBinding binding;
    final NearbyActivity activity;
    NearbyTakePhotoClickListener(NearbyActivity_ViewBinding binding,NearbyActivity activity){
        this.binding=binding;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onTakePhotoClick();
    }
}
