package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

/**
 * Builds and configures the image picker chain for this activity.
 */
class CreateGroupNameImageClickListener implements View.OnClickListener {

    final CreateGroupNameActivity activity;

    CreateGroupNameImageClickListener(CreateGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        c.j.a.k pickImageDialogBuilder = c.j.a.a_2
                .a(activity)
                .a(c.j.a.b_2.b());
        pickImageDialogBuilder.b(false);
        pickImageDialogBuilder.c(1);
        // getDimensionPixelSize converts grid_expected_size into whole pixels for the screen
        // density.
        pickImageDialogBuilder.b(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        pickImageDialogBuilder.a(0.85f);
        pickImageDialogBuilder.a(new c.j.a.a.a.b_2());
        pickImageDialogBuilder.c(true);
        pickImageDialogBuilder.a(2000);
        // Zero for both animations suppresses the transition.
        activity.overridePendingTransition(0, 0);
    }
}
