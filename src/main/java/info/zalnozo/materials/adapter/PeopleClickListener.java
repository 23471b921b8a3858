/*
 * Forwards a click to the adapter listener's onSecondAction, passing the id and name of the user
 * fixed when this listener was built.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.User;

class PeopleClickListener implements View.OnClickListener {
    final User user;
    final PeopleAdapter adapter;

    PeopleClickListener(PeopleAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSecondAction(user.getId(), user.getName());
    }
}
