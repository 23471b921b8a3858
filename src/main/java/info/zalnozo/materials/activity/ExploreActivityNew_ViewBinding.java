/*
 * ButterKnife view binding for ExploreActivityNew. After the base class binds its own fields, the
 * constructor looks up each view by id in source and stores it in the matching package-private
 * field of the activity. Typed lookups cast the view to the field's type, while the plain lookups
 * keep it as a View. A missing view or a wrong type makes ButterKnife throw IllegalStateException,
 * and the quoted field description names the field in that message.
 */
package info.zalnozo.materials.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class ExploreActivityNew_ViewBinding extends BaseDrawerSearchActivity_ViewBinding {
    private ExploreActivityNew target3;

    public ExploreActivityNew_ViewBinding(ExploreActivityNew target3, View source) {
        // Binds the fields declared by BaseDrawerSearchActivity through its own binding class;
        // Java requires this call to come first.
        super(target3, source);

        this.target3 = target3;

        // Each id must exist in the layout under source, or construction fails at the first
        // missing field.
        target3.rvUserProfile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvUserProfile, "field 'rvUserProfile'", RecyclerView.class);
        target3.tlUserProfileTabs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tlUserProfileTabs, "field 'tlUserProfileTabs'", TabLayout.class);
        target3.tabFrameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabFrameLayout, "field 'tabFrameLayout'", FrameLayout.class);
        target3.ivUserProfilePhoto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", CircleImageView.class);
        target3.profileName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
        // vUserDetails, vUserStats and vUserProfileRoot are bound untyped, so any View subclass in
        // the layout is accepted.
        target3.vUserDetails = butterknife.internal.Utils.findRequiredView(source, R.id.vUserDetails, "field 'vUserDetails'");
        target3.btnPrivate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnPrivate, "field 'btnPrivate'", Button.class);
        target3.vUserStats = butterknife.internal.Utils.findRequiredView(source, R.id.vUserStats, "field 'vUserStats'");

        target3.vUserProfileRoot = butterknife.internal.Utils.findRequiredView(source, R.id.vUserProfileRoot, "field 'vUserProfileRoot'");
        target3.views_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.views_count, "field 'views_count'", TextView.class);
        target3.plugs_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.plugs_count, "field 'plugs_count'", TextView.class);
        target3.like_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
        target3.username = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target3.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }
}
