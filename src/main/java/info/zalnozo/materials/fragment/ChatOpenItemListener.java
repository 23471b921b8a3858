/*
 * Opens a one-to-one chat when a chat-room row is tapped, looking up the room in the fragment's
 * list by the tapped position.
 */
package info.zalnozo.materials.fragment;

import android.content.Intent;
import android.view.View;

import app.core.data.model.ChatRoom;

import info.zalnozo.materials.activity.FriendsChatActivity;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;

class ChatOpenItemListener implements ChatRoomsAdapter.RoomClickListener {

	final ChatRoomsFragment fragment;

	ChatOpenItemListener(ChatRoomsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		// position must index fragment.chatRooms, the list the rows come from.
		ChatRoom chatRoom = fragment.chatRooms.get(position);
		Intent intent = new Intent(fragment.getActivity(), FriendsChatActivity.class);
		// The chat screen gets the room's sender id and display name as extras.
		intent.putExtra("sender_id", chatRoom.getSenderId());
		intent.putExtra("name", chatRoom.getName());
		fragment.startActivity(intent);
	}

	/**
	 * Long presses do nothing.
	 */
	@Override
	public void onItemLongClick(View view, int position) {

	}
}
