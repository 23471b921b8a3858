/*
 * Fills the drawer search activity's fields: the superclass binding handles toolbar and logo, then
 * the drawer layout and navigation view are bound as required views and two values are read from
 * resources.
 */
package info.zalnozo.materials.activity;

import android.content.res.Resources;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class BaseDrawerSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
    private BaseDrawerSearchActivity target2;

    public BaseDrawerSearchActivity_ViewBinding(BaseDrawerSearchActivity baseDrawerSearchActivity, View view) {
        super(baseDrawerSearchActivity, view);
        // Kept in its own field because the superclass's target is private. There is no unbind
        // override here, so the inherited unbind clears only toolbar and ivLogo.
        this.target2 = baseDrawerSearchActivity;
        // A missing drawerLayout or vNavigation id makes this throw, so the search drawer layout
        // must contain both.
        baseDrawerSearchActivity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        baseDrawerSearchActivity.vNavigation = Utils.findRequiredViewAsType(view, R.id.vNavigation, "field 'vNavigation'", NavigationView.class);
        Resources resources = view.getContext().getResources();
        baseDrawerSearchActivity.avatarSize = resources.getDimensionPixelSize(R.dimen.global_menu_avatar_size);
        baseDrawerSearchActivity.profilePhoto = resources.getString(R.string.user_profile_photo);
    }
}
