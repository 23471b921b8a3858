/*
 * Binds NearbyActivity's fields to views in the inflated layout using ButterKnife helpers, which
 * fail with a message naming the field when a required view is missing or has the wrong type. The
 * create button also gets NearbyTakePhotoClickListener, and the button view is kept in fabView.
 */
package info.zalnozo.materials.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.view.RevealBackgroundView;

public class NearbyActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
    private NearbyActivity target;

    private View fabView;

    public NearbyActivity_ViewBinding(NearbyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.vRevealBackground = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vRevealBackground, "field 'vRevealBackground'", RevealBackgroundView.class);
        target.rvFeed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvFeed, "field 'rvFeed'", Container.class);
        // Looked up once as a plain View, so the same reference can be cast to the field's type
        // and also carry the click listener.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.btnCreate, "field 'fabCreate' and method 'onTakePhotoClick'");
        target.fabCreate = butterknife.internal.Utils.castView(view, R.id.btnCreate, "field 'fabCreate'", FloatingActionButton.class);
        fabView = view;
        fabView.setOnClickListener(new NearbyTakePhotoClickListener(this, target));
        target.clContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'clContent'", CoordinatorLayout.class);
    }
}
