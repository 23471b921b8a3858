/*
 * On a tap, forwards the user's id and name, captured when the listener is built, to the adapter's
 * listener through onFirstAction.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.User;

class PeopleItemClickListener implements android.view.View.OnClickListener {
    final User item;

    PeopleItemClickListener(PeopleAdapter adapter, User item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        adapter.listener.onFirstAction(item.getUserId(), item.getName());
    }

    final PeopleAdapter adapter;
}
