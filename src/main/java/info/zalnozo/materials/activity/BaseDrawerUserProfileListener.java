package info.zalnozo.materials.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

/**
 * Fills the drawer header name and avatar, the chats item's unread badge and the inbox badge from
 * the profile response {"user":{name,image,unread_count}}.
 */
class BaseDrawerUserProfileListener implements com.android.volley.Response.Listener<String> {

    final BaseDrawerActivity_subTitle activity;

    BaseDrawerUserProfileListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    /**
     * A missing key or a parse error ends the method in the catch, and the steps after it are
     * skipped.
     */
    @Override
    public void onResponse(String response) {
        try {
            Log.e("UserProfile: ", response);
            JSONObject user = new JSONObject(response).getJSONObject("user");
            activity.profileNameView.setText(user.getString("name"));
            // An empty image falls back to the launcher icon.
            com.squareup.picasso.RequestCreator requestCreator;
            if (!user.getString("image").equals("")) {
                requestCreator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(user.getString("image"));
            } else {
                requestCreator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
            }
            requestCreator.placeholder(R.drawable.ic_launcher);
            requestCreator.resize(activity.avatarSize, activity.avatarSize);
            requestCreator.centerCrop();
            requestCreator.into(activity.menuAvatar);

            int unread = Integer.valueOf(user.getString("unread_count"));
            if (unread != 0) {
                // The padded count, e.g. "  5  ", is drawn on the red rounded background.
                String chatBadge = "  " + unread + "  ";
                SpannableStringBuilder chatText = new SpannableStringBuilder("Chats   ");
                chatText.append(chatBadge);
                chatText.setSpan(activity.new RoundedBackgroundSpan(activity.getApplicationContext()),
                        chatText.length() - chatBadge.length(), chatText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.vNavigation.getMenu().findItem(R.id.menu_chats).setTitle(chatText);
            }

            // The inbox item exists only once the options menu was created.
            if (activity.getInboxMenuItem() != null) {
                ((ImageBadgeView) activity.getInboxMenuItem().getActionView().findViewById(R.id.inbox_button)).setBadgeValue(unread);
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }
}
