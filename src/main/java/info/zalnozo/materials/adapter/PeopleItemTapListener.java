/*
 * On each click, passes the bound user's id and name to the adapter listener's onFirstAction, the
 * same call PeopleItemClickListener makes.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.User;

class PeopleItemTapListener implements android.view.View.OnClickListener {
    final User item;

    PeopleItemTapListener(PeopleAdapter adapter, User item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        adapter.listener.onFirstAction(item.getUserId(), item.getName());
    }

    final PeopleAdapter adapter;
}
