/*
 * Binds GroupInsideActivity's views by id after the base class has bound its own views, and wires
 * the create button's click to onTakePhotoClick. Each lookup is a required one, so a missing id or
 * a wrong view type fails at bind time with a message naming the field.
 */
package info.zalnozo.materials.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.view.RevealBackgroundView;

public class GroupInsideActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
  private GroupInsideActivity target;

  private View btnCreateView;

  public GroupInsideActivity_ViewBinding(final GroupInsideActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted strings only name the field in the error raised when a lookup fails.
    target.vRevealBackground = Utils.findRequiredViewAsType(source, R.id.vRevealBackground, "field 'vRevealBackground'", RevealBackgroundView.class);
    target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rvFeed, "field 'rvFeed'", Container.class);
    // One lookup serves both the fabCreate field and the click wiring, and the view is also kept
    // in btnCreateView.
    view = Utils.findRequiredView(source, R.id.btnCreate, "field 'fabCreate' and method 'onTakePhotoClick'");
    target.fabCreate = Utils.castView(view, R.id.btnCreate, "field 'fabCreate'", FloatingActionButton.class);
    btnCreateView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakePhotoClick();
      }
    });
    target.clContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'clContent'", CoordinatorLayout.class);

    target.ivUserProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", CircleImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.people_count = Utils.findRequiredViewAsType(source, R.id.people_count, "field 'people_count'", TextView.class);
    target.post_count = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'post_count'", TextView.class);
  }
}
