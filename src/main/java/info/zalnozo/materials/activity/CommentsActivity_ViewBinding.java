/*
 * Each bind runs the base binding first, which sets toolbar and logo. Every required lookup then
 * finds a view by id in source and casts it to its field's type. unbind clears these seven fields
 * and this class's own target before the base clears its two.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import info.zalnozo.materials.R;
import info.zalnozo.materials.view.SendCommentButton;

/**
 * Fills the view fields of CommentsActivity from activity_comments by id. The base class fills
 * the toolbar first.
 */
public class CommentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This class keeps its own target, apart from the base class's, so each level nulls only the
   * fields it set.
   */
  private CommentsActivity target;

  public CommentsActivity_ViewBinding(CommentsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message, so a layout mismatch fails at bind time.
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.contentRoot, "field 'contentRoot'", LinearLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.llAddComment = Utils.findRequiredViewAsType(source, R.id.llAddComment, "field 'llAddComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    // The view with this id must be a SendCommentButton, not a plain button, or the cast check
    // throws.
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", SendCommentButton.class);
    target.commentsClose = Utils.findRequiredViewAsType(source, R.id.commentsClose, "field 'commentsClose'", ImageButton.class);
    target.empty_comment = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'empty_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind skip clearing the fields; super.unbind still runs and
    // does its own check.
    if (target != null) {
      target.contentRoot = null;
      target.rvComments = null;
      target.llAddComment = null;
      target.etComment = null;
      target.btnSendComment = null;
      target.commentsClose = null;
      target.empty_comment = null;
      target = null;
    }
    super.unbind();
  }
}
