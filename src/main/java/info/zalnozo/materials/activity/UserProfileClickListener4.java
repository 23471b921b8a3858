/*
 * Click handler that opens the profile image picker with request code 732, but only when
 * UserProfileActivity reports storage permission; otherwise the click does nothing here.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class UserProfileClickListener4 implements View.OnClickListener {
    final UserProfileActivity activity;

    UserProfileClickListener4(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.hasStoragePermission()) {
            this.activity.startImagePicker(732);
        }
    }
}
