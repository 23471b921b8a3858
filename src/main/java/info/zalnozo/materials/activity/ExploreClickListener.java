/*
 * Forwards every click on the view it is attached to straight to the explore screen's private-post
 * loader.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class ExploreClickListener implements View.OnClickListener{
    final ExploreActivityNew activity;
    ExploreClickListener(ExploreActivityNew activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.loadPrivatePosts();
    }
}
