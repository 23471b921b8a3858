/*
 * Opens the drawer of the given activity's drawer layout when the bound view is clicked.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
    final BaseDrawerActivity_subTitle title;

    DrawerOpenClickListener(final BaseDrawerActivity_subTitle title) {
        this.title = title;
    }

    @Override
    public void onClick(final View view) {
        // 3 is Gravity.LEFT, so the drawer at the left edge opens.
        title.drawerLayout.openDrawer(3);
    }
}
