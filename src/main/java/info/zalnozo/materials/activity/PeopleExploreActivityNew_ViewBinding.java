/*
 * Binds the explore activity's view fields by ID from the given root view, after the superclass
 * constructor has bound the base drawer-search views. Each lookup throws an exception whose
 * message names the field if the ID is absent. A layout that lacks any of these IDs therefore
 * fails at bind time, rather than leaving a null field for onCreate to hit.
 */
package info.zalnozo.materials.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class PeopleExploreActivityNew_ViewBinding extends BaseDrawerSearchActivity_ViewBinding {
    /**
     * Keeps the activity passed to the constructor; only the constructor assigns it.
     */
    private PeopleExploreActivityNew target5;

    public PeopleExploreActivityNew_ViewBinding(PeopleExploreActivityNew peopleExploreActivityNew, View view) {
        super(peopleExploreActivityNew, view);
        this.target5 = peopleExploreActivityNew;
        // findRequiredViewAsType also casts the found view to the given class, so a widget of
        // another type under this ID fails here.
        peopleExploreActivityNew.ivUserProfilePhoto = Utils.findRequiredViewAsType(view, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", CircleImageView.class);
        peopleExploreActivityNew.rvUserProfile = Utils.findRequiredViewAsType(view, R.id.rvUserProfile, "field 'rvUserProfile'", RecyclerView.class);
        peopleExploreActivityNew.tlUserProfileTabs = Utils.findRequiredViewAsType(view, R.id.tlUserProfileTabs, "field 'tlUserProfileTabs'", TabLayout.class);
        peopleExploreActivityNew.tabFrameLayout = Utils.findRequiredViewAsType(view, R.id.tabFrameLayout, "field 'tabFrameLayout'", FrameLayout.class);
        peopleExploreActivityNew.profileName = Utils.findRequiredViewAsType(view, R.id.profileName, "field 'profileName'", TextView.class);
        // Bound as a plain View with no cast, like vUserStats and vUserProfileRoot, so any widget
        // type under this ID is accepted.
        peopleExploreActivityNew.vUserDetails = Utils.findRequiredView(view, R.id.vUserDetails, "field 'vUserDetails'");
        peopleExploreActivityNew.btnPrivate = Utils.findRequiredViewAsType(view, R.id.btnPrivate, "field 'btnPrivate'", Button.class);
        peopleExploreActivityNew.vUserStats = Utils.findRequiredView(view, R.id.vUserStats, "field 'vUserStats'");
        peopleExploreActivityNew.vUserProfileRoot = Utils.findRequiredView(view, R.id.vUserProfileRoot, "field 'vUserProfileRoot'");
        peopleExploreActivityNew.views_count = Utils.findRequiredViewAsType(view, R.id.views_count, "field 'views_count'", TextView.class);
        peopleExploreActivityNew.plugs_count = Utils.findRequiredViewAsType(view, R.id.plugs_count, "field 'plugs_count'", TextView.class);
        peopleExploreActivityNew.like_count = Utils.findRequiredViewAsType(view, R.id.like_count, "field 'like_count'", TextView.class);
        peopleExploreActivityNew.username = Utils.findRequiredViewAsType(view, R.id.username, "field 'username'", TextView.class);
        peopleExploreActivityNew.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
    }
}
