/*
 * Butter Knife binding that, after the base class binds its own views, looks up five
 * PeopleActivity views by id in source and assigns them to the target's fields. Each lookup is
 * required, so a missing id or a view of the wrong type makes this constructor throw. The fields
 * stay null until it has run.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;
import info.zalnozo.materials.R;

public class PeopleActivity_ViewBinding extends BaseDrawerSearchActivity_ViewBinding {
    private PeopleActivity target;

    public PeopleActivity_ViewBinding(PeopleActivity target, View source) {
        super(target, source);

        this.target = target;

        target.contentRoot = Utils.findRequiredViewAsType(source, R.id.contentRoot, "field 'contentRoot'", LinearLayout.class);

        target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
        target.llAddComment = Utils.findRequiredViewAsType(source, R.id.llAddComment, "field 'llAddComment'", LinearLayout.class);
        target.etSearch =  Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageView.class);


    }
}
