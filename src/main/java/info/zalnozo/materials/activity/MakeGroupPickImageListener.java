package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

class MakeGroupPickImageListener implements View.OnClickListener {
    final MakeGroupActivity activity;

    MakeGroupPickImageListener(MakeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        // Opens the image selector limited to one picture, with the current selectedPhotos
        // preselected; the result comes back under request code 732.
        Intent intent = new Intent(activity.getApplicationContext(), ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", 1);
        // min size of image which will be shown
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", true);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", activity.selectedPhotos);
        // start the selector
        activity.startActivityForResult(intent, 732);
    }
}
