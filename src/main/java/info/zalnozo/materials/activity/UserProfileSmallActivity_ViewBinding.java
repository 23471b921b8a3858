/*
 * Binds the views of UserProfileSmallActivity by id from the source view into the activity's
 * package-private fields, after the base class has bound its own. Each lookup is required and
 * fails at once if the id is missing from the layout or has the wrong view type. The quoted field
 * text goes into that error so the broken field can be found.
 */
package info.zalnozo.materials.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class UserProfileSmallActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserProfileSmallActivity target;

  public UserProfileSmallActivity_ViewBinding(UserProfileSmallActivity target, View source) {
    // The BaseActivity fields are bound first, so any field this binding sets again here takes the
    // later value.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType checks both that the view exists and that it has the given class
    // before assigning it.
    target.ivUserProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", CircleImageView.class);
    target.rvUserProfile = Utils.findRequiredViewAsType(source, R.id.rvUserProfile, "field 'rvUserProfile'", RecyclerView.class);
    target.tlUserProfileTabs = Utils.findRequiredViewAsType(source, R.id.tlUserProfileTabs, "field 'tlUserProfileTabs'", TabLayout.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    // These three are bound as plain View, so the only check is that the view exists.
    target.vUserDetails = Utils.findRequiredView(source, R.id.vUserDetails, "field 'vUserDetails'");
    target.vUserStats = Utils.findRequiredView(source, R.id.vUserStats, "field 'vUserStats'");
    target.vUserProfileRoot = Utils.findRequiredView(source, R.id.vUserProfileRoot, "field 'vUserProfileRoot'");
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    target.inbox = Utils.findRequiredViewAsType(source, R.id.inbox, "field 'inbox'", ImageButton.class);
    target.inbox_text = Utils.findRequiredViewAsType(source, R.id.inbox_text, "field 'inbox_text'", TextView.class);
    target.inbox_layout = Utils.findRequiredViewAsType(source, R.id.inbox_layout, "field 'inbox_layout'", LinearLayout.class);
    target.views_count = Utils.findRequiredViewAsType(source, R.id.views_count, "field 'views_count'", TextView.class);
    target.plugs_count = Utils.findRequiredViewAsType(source, R.id.plugs_count, "field 'plugs_count'", TextView.class);
    target.like_count = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // After this constructor, every view field used in onCreate is set, including profileName,
    // ivUserProfilePhoto, btnClose, rvUserProfile and tlUserProfileTabs.
    target.tick = Utils.findRequiredViewAsType(source, R.id.tick, "field 'tick'", ImageView.class);
  }
}
