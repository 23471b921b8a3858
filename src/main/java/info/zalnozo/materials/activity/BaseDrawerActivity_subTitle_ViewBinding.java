/*
 * Binds the drawer activity's fields after the superclass binding has run: the drawer layout and
 * navigation view are looked up as required views, and the avatar size and profile photo string
 * come from resources.
 */
package info.zalnozo.materials.activity;

import android.content.res.Resources;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class BaseDrawerActivity_subTitle_ViewBinding extends BaseActivity_ViewBinding {
    private BaseDrawerActivity_subTitle target;

    public BaseDrawerActivity_subTitle_ViewBinding(BaseDrawerActivity_subTitle baseDrawerActivity, View view) {
        super(baseDrawerActivity, view);
        this.target = baseDrawerActivity;
        // findRequiredViewAsType throws if the id is missing or has another type, so every layout
        // using this activity needs drawerLayout and vNavigation.
        baseDrawerActivity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        baseDrawerActivity.vNavigation = Utils.findRequiredViewAsType(view, R.id.vNavigation, "field 'vNavigation'", NavigationView.class);
        Resources resources = view.getContext().getResources();
        baseDrawerActivity.avatarSize = resources.getDimensionPixelSize(R.dimen.global_menu_avatar_size);
        baseDrawerActivity.profilePhoto = resources.getString(R.string.user_profile_photo);
    }
}
