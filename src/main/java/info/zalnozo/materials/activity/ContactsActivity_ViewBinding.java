/*
 * Binds ContactsActivity's views by id after the base drawer bindings are done. Every lookup is
 * required: findRequiredViewAsType throws if the id is missing from source or the view has another
 * type, and the quoted string names the field in that error. The contacts list lives in the field
 * rvComments, bound from R.id.rvComments.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import info.zalnozo.materials.R;

public class ContactsActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
    private ContactsActivity target;

    public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.contentRoot = (LinearLayout) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.contentRoot, "field 'contentRoot'", LinearLayout.class);
        target.rvComments = (RecyclerView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
        target.llAddComment = (LinearLayout) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llAddComment, "field 'llAddComment'", LinearLayout.class);
        target.etSearch = (EditText) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.btnSearch = (ImageView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
        target.empty = (LinearLayout) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    }
}
