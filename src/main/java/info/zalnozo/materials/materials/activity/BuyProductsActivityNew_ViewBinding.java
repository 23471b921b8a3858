/*
 * Fills BuyProductsActivityNew's view fields from a view hierarchy, after the base class binding
 * has filled the inherited ones. Each lookup finds the view by resource id inside source and
 * assigns it directly to the target's field. Because of that, those fields must stay non-private,
 * and every listed id must exist in the layout that source comes from. The order of the lookups
 * does not matter, since each one is independent of the others.
 */
package info.zalnozo.materials.materials.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity_ViewBinding;

public class BuyProductsActivityNew_ViewBinding extends BaseDrawerSearchHelpActivity_ViewBinding {
    /**
     * Holds the activity whose fields this binding filled.
     */
    private BuyProductsActivityNew target;

    public BuyProductsActivityNew_ViewBinding(BuyProductsActivityNew target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent. It also casts to the given class, so a widget of another type under that id
        // fails here too.
        target.ivUserProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", CircleImageView.class);
        target.rvUserProfile = Utils.findRequiredViewAsType(source, R.id.rvUserProfile, "field 'rvUserProfile'", RecyclerView.class);
        target.tlUserProfileTabs = Utils.findRequiredViewAsType(source, R.id.tlUserProfileTabs, "field 'tlUserProfileTabs'", TabLayout.class);
        target.tabFrameLayout = Utils.findRequiredViewAsType(source, R.id.tabFrameLayout, "field 'tabFrameLayout'", FrameLayout.class);
        target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
        // findRequiredView returns a plain View with no cast, so these three fields accept any
        // widget type.
        target.vUserDetails = Utils.findRequiredView(source, R.id.vUserDetails, "field 'vUserDetails'");

        target.btnPrivate = Utils.findRequiredViewAsType(source, R.id.btnPrivate, "field 'btnPrivate'", Button.class);

        target.vUserStats = Utils.findRequiredView(source, R.id.vUserStats, "field 'vUserStats'");
        target.vUserProfileRoot = Utils.findRequiredView(source, R.id.vUserProfileRoot, "field 'vUserProfileRoot'");
        target.views_count = Utils.findRequiredViewAsType(source, R.id.views_count, "field 'views_count'", TextView.class);
        target.plugs_count = Utils.findRequiredViewAsType(source, R.id.plugs_count, "field 'plugs_count'", TextView.class);
        target.like_count = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }
}
