package info.zalnozo.materials.activity;

import info.zalnozo.materials.R;

/**
 * Builds the grid picker only while storage permission is held; without it, run() does nothing.
 */
class GridSetupRunnable implements Runnable {

    final NearbyActivity activity;

    GridSetupRunnable(NearbyActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void run() {
        if (activity.hasStoragePermission()) {
            c.j.a.k builder = c.j.a.a_2.a(activity).a(c.j.a.b_2.c());
            builder.b(false);
            builder.c(1);

            builder.b(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
            builder.a(0.850f);
            builder.a(new c.j.a.a.a.b_2());
            builder.c(true);

            builder.a(1111);

        }
    }

}
