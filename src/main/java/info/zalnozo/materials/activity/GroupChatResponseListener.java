/*
 * Turns a group-chat JSON response into ChatMessage objects appended to the activity's messages
 * list, loads the sender image into the profile picture and then refreshes the adapter. When the
 * response's error flag is true only its message is logged. Each entry in "messages" carries its
 * user and a "reply" object, which becomes a nested ChatMessage holding just the reply's id, text,
 * url, type, media length and a user with only a name. A missing key anywhere throws
 * JSONException, which stops the loop, keeps the messages added so far and still refreshes the
 * adapter.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupChatResponseListener implements com.android.volley.Response.Listener<String> { final GroupChatActivity activity;

	GroupChatResponseListener(GroupChatActivity activity) { this.activity = activity; }

	@Override
	public void onResponse(String response) {
		Log.e(this.activity.tag, "response: " + response);

		try {
			JSONObject jObj = new JSONObject(response);
			if (!jObj.getBoolean("error")) {
				JSONArray commentsObj = jObj.getJSONArray("messages");
				com.squareup.picasso.RequestCreator requestCreator;
				// An empty sender_image loads the launcher icon instead; both branches use the
				// same placeholder, 120 by 120 centre crop and circle transformation.
				if (!jObj.getString("sender_image").equals("")) {
					requestCreator = com.squareup.picasso.Picasso
							.with(this.activity.getApplicationContext())
							.load(jObj.getString("sender_image"));
					requestCreator.placeholder(R.drawable.ic_launcher);
					requestCreator.resize(120, 120);
					requestCreator.centerCrop();
					requestCreator.transform(new CircleTransformation());
					requestCreator.into(this.activity.profilePic);
				} else {
					requestCreator = com.squareup.picasso.Picasso
							.with(this.activity.getApplicationContext())
							.load(R.drawable.ic_launcher);
					requestCreator.placeholder(R.drawable.ic_launcher);
					requestCreator.resize(120, 120);
					requestCreator.centerCrop();
					requestCreator.transform(new CircleTransformation());
					requestCreator.into(this.activity.profilePic);
				}

				// Messages are appended in response order after whatever the list already holds,
				// so a second response adds its messages after those of the first.
				for (int i = 0; i < commentsObj.length(); i++) {
					JSONObject commentObj = (JSONObject) commentsObj.get(i);
					String commentId = commentObj.getString("message_id");
					String commentText = commentObj.getString("message");
					String createdAt = commentObj.getString("created_at");
					String image = commentObj.getString("image");
					String seen = commentObj.getString("seen");
					String size = commentObj.getString("size");
					String type = commentObj.getString("type");
					String medialength = commentObj.getString("media_length");
					String latitude = commentObj.getString("latitude");
					String longitude = commentObj.getString("longitude");
					String contact_name = commentObj.getString("contact_name");
					String contact_phone = commentObj.getString("contact_phone");

					// Every message needs a "user" object and a "reply" object; getJSONObject
					// throws when either is missing or not an object.
					JSONObject userObj = commentObj.getJSONObject("user");
					String userId = userObj.getString("user_id");
					String userName = userObj.getString("username");
					app.core.data.model.User user = new app.core.data.model.User(userId, userName, null);

					JSONObject replyObj = commentObj.getJSONObject("reply");
					String r_replyId = replyObj.getString("reply_message_id");
					String r_reply_text = replyObj.getString("reply_message");
					String r_url = replyObj.getString("reply_url");
					String r_type = replyObj.getString("reply_type");
					String r_medialstring = replyObj.getString("reply_media_length");
					String r_userName = replyObj.getString("reply_name");
					app.core.data.model.ChatMessage r_comment = new app.core.data.model.ChatMessage();
					r_comment.setId(r_replyId);
					r_comment.setMessage(r_reply_text);
					r_comment.setUrl(r_url);
					r_comment.setType(r_type);
					r_comment.setMediaLength(r_medialstring);

					// The reply's user has only a name; its id and third argument are null.
					app.core.data.model.User r_user = new app.core.data.model.User(null, r_userName, null);
					r_comment.setUser(r_user);
					Log.e("FriendsChatActivity", "reply id " + replyObj.getString("reply_message_id"));

					Boolean image_bool = true;
					// For every entry but the last, the next entry is also read, so a next entry
					// lacking created_at, user, message, image, seen or size throws and ends the
					// loop early.
					if (i < commentsObj.length() - 1) {
						JSONObject nextcommentObj = (JSONObject) commentsObj.get(i + 1);
						String nextcommentId = nextcommentObj.getString("created_at");
						JSONObject nextuserObj = nextcommentObj.getJSONObject("user");
						String nextuserId = nextuserObj.getString("user_id");
						String nextcommentText = nextcommentObj.getString("message");
						String nexturl = nextcommentObj.getString("image");
						String nextseen = nextcommentObj.getString("seen");
						String nextsize = nextcommentObj.getString("size");

						String nexttype = commentObj.getString("type");
						String nextmedialength = commentObj.getString("media_length");

					}

					if (image_bool) {
						app.core.data.model.ChatMessage comment = new app.core.data.model.ChatMessage();
						comment.setId(commentId);
						comment.setMessage(commentText);
						comment.setCreatedAt(createdAt);
						comment.setUser(user);
						comment.setUrl(image);
						comment.setSeen(seen);
						comment.setSize(size);
						comment.setType(type);
						comment.setMediaLength(medialength);
						comment.setLatitude(latitude);
						comment.setLongitude(longitude);
						comment.setContactName(contact_name);
						comment.setContactPhone(contact_phone);
						// Each message is stamped with the activity's current groupId and carries
						// the nested reply message.
						comment.setGroupId(this.activity.groupId);
						comment.setReply(r_comment);

						this.activity.messages.add(comment);
						if (i < commentsObj.length() - 1) {
							JSONObject nextcommentObj = (JSONObject) commentsObj.get(i + 1);
							String nextcommentText = nextcommentObj.getString("message");
						}
					}
				}
				this.activity.chatAdapter.notifyDataSetChanged();
				// With more than one item the list is scrolled to position 0; one or zero items
				// leaves the scroll position as it is.
				if (this.activity.chatAdapter.getItemCount() > 1) {
					this.activity.recyclerView.scrollToPosition(0);
				}
			} else {
				Log.e(this.activity.tag, "" + jObj.getString("message"));
			}
		} catch (JSONException e) {
			Log.e(this.activity.tag, "json parsing error: " + e.getMessage());
			// The adapter is refreshed here too, so entries added before the failing one are
			// shown.
			this.activity.chatAdapter.notifyDataSetChanged();
		}
	}
}
