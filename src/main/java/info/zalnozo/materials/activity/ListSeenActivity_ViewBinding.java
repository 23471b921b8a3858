/*
 * Butter Knife binding for the seen-list screen. Once the base class has bound its views, it looks
 * up four views by id in the source and stores them in the activity's package-private fields.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import info.zalnozo.materials.R;

public class ListSeenActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
  private ListSeenActivity target;

  public ListSeenActivity_ViewBinding(ListSeenActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw an error that names the field,
    // so the layout must contain all four.
    target.contentRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.contentRoot, "field 'contentRoot'", LinearLayout.class);
    target.rvComments = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.commentsClose = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.commentsClose, "field 'commentsClose'", ImageButton.class);
    target.tsSeenCounter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tsSeenCounter, "field 'tsSeenCounter'", TextSwitcher.class);
  }
}
