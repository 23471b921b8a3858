/*
 * Opens the image selector for at most one image with a minimum image size of 100000 and the
 * camera shown, returning under request code 732.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

class ImageSelectClickListener implements View.OnClickListener { final UserProfileSmallActivity activity;

	ImageSelectClickListener(UserProfileSmallActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity.getApplicationContext(), ImagesSelectorActivity.class);
		intent.putExtra("selector_max_image_number", 1);
		intent.putExtra("selector_min_image_size", 100000);
		intent.putExtra("selector_show_camera", true);
		// Passing selectedImages as the initial selection makes earlier picks appear already
		// chosen.
		intent.putStringArrayListExtra("selector_initial_selected_list", this.activity.selectedImages);
		this.activity.startActivityForResult(intent, 732);
	}
}
