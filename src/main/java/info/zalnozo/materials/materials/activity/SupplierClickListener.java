/*
 * Row click handler for SuppliersListFragment: an unverified session gets the login dialog and
 * nothing else, while a verified one opens SuppliersPageActivity for the user at the clicked
 * position, passing its user_id and name as extras. Long presses do nothing.
 */
package info.zalnozo.materials.materials.activity;

import android.content.Intent;
import android.view.View;

import app.core.data.model.User;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.help.activity.OfferHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;

class SupplierClickListener implements ChatRoomsAdapter.RoomClickListener {
    final SuppliersListFragment frgLst;

    SupplierClickListener(SuppliersListFragment l) {
        this.frgLst= l;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A new AppPreferences is built from the fragment's context on each click.
        AppPreferences session = new AppPreferences(frgLst.getContext());
        // The return stops navigation until the user is verified.
        if(session.isVerified()==false){
            LoginDialogFragment.newInstance().show(frgLst.getActivity().getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
            return;
        }

        // position must be a valid index into frgLst.users, or get throws.
        User user = frgLst.users.get(position);
        Intent chat = new Intent(frgLst.getActivity(), SuppliersPageActivity.class);
        chat.putExtra("user_id", user.getUserId());
        chat.putExtra("name",user.getName());
        frgLst.startActivity(chat);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
