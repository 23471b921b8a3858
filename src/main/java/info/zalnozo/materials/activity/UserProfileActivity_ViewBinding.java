/*
 * Looks up each view field of UserProfileActivity by id in the inflated layout, casting it to the
 * field's type, and wires the create button's click to UserProfileClickListener. unbind reverses
 * this: it nulls every field, detaches the listener and then lets the drawer bindings clear their
 * own.
 */
package info.zalnozo.materials.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

/**
 * Binds the own-profile views after the drawer bindings. The FAB (btnCreate) calls
 * onTakePhotoClick through UserProfileClickListener.
 */
public class UserProfileActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
    private UserProfileActivity target;

    private View btnCreateView;

    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        // The superclass binds the drawer views first, so those fields are set before any of this
        // class's.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.ivUserProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", CircleImageView.class);
        target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.views_count = Utils.findRequiredViewAsType(source, R.id.views_count, "field 'views_count'", TextView.class);
        target.like_count = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
        target.plugs_count = Utils.findRequiredViewAsType(source, R.id.plugs_count, "field 'plugs_count'", TextView.class);
        target.tick = Utils.findRequiredViewAsType(source, R.id.tick, "field 'tick'", ImageView.class);
        target.btnPrivate = Utils.findRequiredViewAsType(source, R.id.btnPrivate, "field 'btnPrivate'", Button.class);
        // bounceLayout is typed as a plain View, so no cast is needed.
        target.bounceLayout = Utils.findRequiredView(source, R.id.bounceLayout, "field 'bounceLayout'");
        target.tlUserProfileTabs = Utils.findRequiredViewAsType(source, R.id.tlUserProfileTabs, "field 'tlUserProfileTabs'", TabLayout.class);
        // The view is looked up once and used both for the field and for the click listener.
        View view = Utils.findRequiredView(source, R.id.btnCreate, "field 'fabCreate' and method 'onTakePhotoClick'");
        target.fabCreate = Utils.castView(view, R.id.btnCreate, "field 'fabCreate'", FloatingActionButton.class);
        // Kept so unbind can remove the click listener later.
        btnCreateView = view;
        view.setOnClickListener(new UserProfileClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind skip this
        // block; the super call still runs.
        UserProfileActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivUserProfilePhoto = null;
            target.profileName = null;
            target.username = null;
            target.description = null;
            target.views_count = null;
            target.like_count = null;
            target.plugs_count = null;
            target.tick = null;
            target.btnPrivate = null;
            target.bounceLayout = null;
            target.tlUserProfileTabs = null;
            target.fabCreate = null;
            // Detaching the listener drops its reference to this binding and, through it, to the
            // activity.
            btnCreateView.setOnClickListener(null);
            btnCreateView = null;
        }
        // Drawer bindings are cleared after this class's own fields.
        super.unbind();
    }
}
