/*
 * Forwards a click, filtered by the debouncing base class that drops rapid repeats, to the network
 * activity's onTakePhotoClick through the doClick hook.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NetworkBindingClickListener extends DebouncingOnClickListener {
    final NetworkActivity activity;
    final NetworkActivity_ViewBinding binding;

    NetworkBindingClickListener(NetworkActivity_ViewBinding networkActivity_ViewBinding, NetworkActivity networkActivity) {
        this.binding = networkActivity_ViewBinding;
        this.activity = networkActivity;
    }

    public void doClick(View p0) {
        activity.onTakePhotoClick();
    }
}
