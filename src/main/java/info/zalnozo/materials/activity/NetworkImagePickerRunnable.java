package info.zalnozo.materials.activity;

import info.zalnozo.materials.R;

class NetworkImagePickerRunnable implements Runnable {
    final NetworkActivity activity;
    
    NetworkImagePickerRunnable(NetworkActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Returns quietly without storage permission; the picker is built and launched only when
        // permission is already held.
        if (!activity.hasStoragePermission()) {
            return;
        }
        
        c.j.a.k selection = c.j.a.a_2.a(activity).a(c.j.a.b_2.c());
        selection.b(false);
        selection.c(1);
        selection.b(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        selection.a(0.85F);
        selection.a(new c.j.a.a.a.b_2());
        selection.c(true);
        selection.a(1111);
    }
}
