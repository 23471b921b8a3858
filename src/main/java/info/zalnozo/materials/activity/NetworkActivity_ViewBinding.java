/*
 * Binds NetworkActivity's view fields to views found by id under the source view, after super has
 * run the base drawer binding. Each lookup is required, so a missing id or a view of the wrong
 * type makes the binder throw, with the quoted field text in the message. The create button is the
 * only view here that also gets a click listener. That listener receives both this binding and the
 * activity, and its description string ties it to onTakePhotoClick.
 */
package info.zalnozo.materials.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.view.RevealBackgroundView;

public class NetworkActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
    /**
     * The activity whose fields this binding fills.
     */
    private NetworkActivity target;

    /**
     * The create button view, kept after binding as the only view given a listener here.
     */
    private View btnCreateView;

    public NetworkActivity_ViewBinding(final NetworkActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.vRevealBackground = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vRevealBackground, "field 'vRevealBackground'", RevealBackgroundView.class);
        target.rvFeed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvFeed, "field 'rvFeed'", Container.class);
        // Looked up as a plain View first, so that the same instance can be cast to a
        // FloatingActionButton, stored in btnCreateView and given the click listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnCreate, "field 'fabCreate' and method 'onTakePhotoClick'");
        target.fabCreate = butterknife.internal.Utils.castView(view, R.id.btnCreate, "field 'fabCreate'", FloatingActionButton.class);
        btnCreateView = view;
        view.setOnClickListener(new NetworkBindingClickListener(this, target));
        // The content id maps to clContent, which populateNetwork makes visible when it handles a
        // response.
        target.clContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'clContent'", CoordinatorLayout.class);
        target.ivUserProfilePhoto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", CircleImageView.class);
        target.profileName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
        target.plugs_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.plugs_count, "field 'plugs_count'", TextView.class);
        target.likes_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'likes_count'", TextView.class);
        target.views_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.views_count, "field 'views_count'", TextView.class);
        target.ivParentProfilePhoto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivParentProfilePhoto, "field 'ivParentProfilePhoto'", CircleImageView.class);
        target.parentProfileName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.parentProfileName, "field 'parentProfileName'", TextView.class);
        target.parent_plugs_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.parent_plugs_count, "field 'parent_plugs_count'", TextView.class);
        target.parent_likes_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.parent_likes_count, "field 'parent_likes_count'", TextView.class);
        target.parent_views_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.parent_views_count, "field 'parent_views_count'", TextView.class);
        target.network_line_user = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.network_line_user, "field 'network_line_user'", ImageView.class);
        // The share id maps to share_button. Its click listener is set only after populateNetwork
        // fully parses a response.
        target.share_button = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.share, "field 'share_button'", TextView.class);
    }
}
