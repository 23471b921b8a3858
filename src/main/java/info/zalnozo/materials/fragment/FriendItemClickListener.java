/*
 * Handles taps on the active-friends list. A tap opens FriendsChatActivity with the friend's id as
 * "sender_id" and name as "name"; a long press does nothing.
 */
package info.zalnozo.materials.fragment;

import android.content.Intent;
import android.view.View;

import app.core.data.model.Friend;

import info.zalnozo.materials.activity.FriendsChatActivity;
import info.zalnozo.materials.adapter.ActiveFriendsAdapter;

class FriendItemClickListener implements ActiveFriendsAdapter.ActiveFriendsItemListener
{
    final FriendsFragment fragment;

    FriendItemClickListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // The adapter is built on this same list, so the position maps straight to the friend
        // shown in that row.
        Friend friend = (Friend)this.fragment.friends.get(position);
        Intent intent = new Intent(this.fragment.getActivity(), FriendsChatActivity.class);
        intent.putExtra("sender_id", friend.getId());
        intent.putExtra("name", friend.getName());
        this.fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {}
}
