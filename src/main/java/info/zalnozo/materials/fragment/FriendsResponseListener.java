/*
 * Parses the active-friends reply into Friend objects and appends them to FriendsFragment.friends.
 * It then shows the empty view if the list is still empty and redraws the adapter. Each item
 * carries a display name, a company name, and an "ago" object with a string and an integer.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import app.core.data.model.Friend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendsResponseListener implements com.android.volley.Response.Listener<String>
{
    final FriendsFragment fragment;

    FriendsResponseListener(FriendsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response)
    {
        Log.e(this.fragment.TAG, "response: " + response);
        try
        {
            JSONObject object = new JSONObject(response);
            // A true error flag logs the server's "message", or the whole reply when that field is
            // missing, and adds nothing.
            if (!object.getBoolean("error"))
            {
                JSONArray friendsArray = object.getJSONArray("active_friends");
                for (int i = 0; i < friendsArray.length(); i++)
                {
                    JSONObject friendObject = (JSONObject)friendsArray.get(i);
                    Friend friend = new Friend();
                    friend.setId(friendObject.getString("user_id"));
                    // For example, company_name "Main Store" with name "Desk 3" gives "Main Store
                    // - Desk 3", while a spaces-only company_name gives "Desk 3".
                    friend.setName(friendObject.getString("company_name").trim().equals("") ? friendObject.getString("name")
                            : friendObject.getString("company_name") + " - " + friendObject.getString("name"));
                    friend.setCompanyName(friendObject.getString("company_name"));
                    // A missing "ago" object or field throws JSONException. That stops the loop
                    // but keeps the friends already added.
                    friend.setAgoString(friendObject.getJSONObject("ago").getString("ago_string"));
                    friend.setAgoInt(friendObject.getJSONObject("ago").getInt("ago_int"));
                    this.fragment.friends.add(friend);
                }
            }
            else
            {
                Log.e(this.fragment.TAG, "" + object.optString("message", response));
            }
        }
        catch (JSONException e)
        {
            Log.e(this.fragment.TAG, "json parsing error: " + e.getMessage());
        }
        if (this.fragment.friends.size() == 0) {
            // Visibility 0 is View.VISIBLE. When friends exist, the empty view is left in whatever
            // state it had.
            this.fragment.emptyView.setVisibility(0);
        }
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.refreshFriends();
    }
}
