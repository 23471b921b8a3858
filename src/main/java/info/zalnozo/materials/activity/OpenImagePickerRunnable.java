package info.zalnozo.materials.activity;

import info.zalnozo.materials.R;

/**
 * Runs the c.j.a.a_2 builder chain only when hasStoragePermission() is true. Otherwise run() does
 * nothing.
 */
class OpenImagePickerRunnable implements Runnable {
    final GroupInsideActivity activity;

    OpenImagePickerRunnable(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.hasStoragePermission()) {
            c.j.a.a_2.a(activity)

                    .a(c.j.a.b_2.c())
                    .b(false)
                    .c(1)
                    .b(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .a(0.85f)
                    .a(new c.j.a.a.a.b_2())
                    .c(true)
                    .a(1111);
        }

    }
}
