/*
 * Binds BaseDrawerSearchHelpActivity's fields to views and resources. After the base binding runs,
 * the constructor looks up the drawer layout and the navigation view by id, and Butterknife's
 * findRequiredViewAsType throws if either one is missing or of another type. It also loads the
 * avatar size in pixels and the profile photo string.
 */
package info.zalnozo.materials.help.activity;

import android.content.res.Resources;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.BaseSearchActivity_ViewBinding;

public class BaseDrawerSearchHelpActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
    private BaseDrawerSearchHelpActivity target;

    public BaseDrawerSearchHelpActivity_ViewBinding(BaseDrawerSearchHelpActivity target, View source) {
        super(target, source);

        this.target = target;

        target.drawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.vNavigation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vNavigation, "field 'vNavigation'", NavigationView.class);

        Resources res = source.getContext().getResources();
        target.avatarSize = res.getDimensionPixelSize(R.dimen.global_menu_avatar_size);
        target.profilePhoto =  res.getString(R.string.user_profile_photo);
    }
}
