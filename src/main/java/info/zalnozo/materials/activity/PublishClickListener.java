package info.zalnozo.materials.activity;

import android.view.View;

/**
 * The publish button: uploads the media and then publishes the post.
 */
class PublishClickListener implements View.OnClickListener {

    final PublishActivity activity;

    PublishClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.upload();
    }
}
