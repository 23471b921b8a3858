/*
 * Applies the user profile response to the navigation drawer. It sets the name, loads the avatar
 * with Picasso, adds a rounded unread-count badge to the chats menu title, and sets the count on
 * the ImageBadgeView of the selected item. All of this runs in one try block, so a missing key or
 * a failed parse stops the remaining updates and is only logged.
 */
package info.zalnozo.materials.help.activity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

class DrawerProfileResponseListener implements com.android.volley.Response.Listener<String> {
    final BaseDrawerSearchHelpActivity activity;

    DrawerProfileResponseListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {

            Log.e("UserProfile: ", response.toString());
            JSONObject jsonObject = new JSONObject(response);

            activity.profileNameView.setText(jsonObject.getJSONObject("user").getString("name"));

            com.squareup.picasso.RequestCreator r;

            // An empty image string falls back to the launcher icon. Both branches use the same
            // placeholder, a square avatarSize resize and a centre crop.
            if (!jsonObject.getJSONObject("user").getString("image").equals("")) {

                r = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(jsonObject.getJSONObject("user").getString("image"));
                r.placeholder(R.drawable.ic_launcher);
                r.resize(activity.avatarSize, activity.avatarSize);
                r.centerCrop();
                r.into(activity.menuAvatar);
            } else {
                r = com.squareup.picasso.Picasso.with(activity.getApplicationContext())
                        .load(R.drawable.ic_launcher);
                r.placeholder(R.drawable.ic_launcher);
                r.resize(activity.avatarSize, activity.avatarSize);
                r.centerCrop();
                r.into(activity.menuAvatar);
            }

            // unread_count arrives as a string and is parsed with Integer.valueOf. A non-numeric
            // value throws an exception that is caught below, which skips the badge and all later
            // updates.
            if (Integer.valueOf(jsonObject.getJSONObject("user")
                    .getString("unread_count")) != 0) {

                SpannableStringBuilder builderNotifications = new SpannableStringBuilder();
                String textMessageNotifications = jsonObject.getJSONObject("user")
                        .getString("unread_count");

                String spanTextMessageNotifications = "";

                builderNotifications.append(spanTextMessageNotifications);
                // Two spaces on each side give the rounded background room. With "7", the builder
                // holds "  7  " (length 5), so the span bounds are 5-5 = 0 and 0+5 = 5, which
                // covers all of it.
                builderNotifications.append("  "
                        + textMessageNotifications + "  ");
                builderNotifications.setSpan(
                        activity.new RoundedBackgroundSpan(activity.getApplicationContext()),
                        builderNotifications.length()
                                - ("  " + textMessageNotifications
                                + "  ").length(), builderNotifications
                                .length()
                                - ("  " + textMessageNotifications
                                + "  ").length()
                                + ("  " + textMessageNotifications
                                + "  ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The badge is appended after "My Chats   " with its span kept, and the result
                // replaces the menu_chats title.
                SpannableStringBuilder builderChatss = new SpannableStringBuilder();
                builderChatss.append("My Chats   ");
                builderChatss.append(builderNotifications);
                activity.vNavigation.getMenu().findItem(R.id.menu_chats).setTitle(
                        builderChatss);

            }

            Log.e("UserProfile: ", jsonObject
                    .getJSONObject("user").getString("image"));

            // Also runs when the count is zero, so the badge is set to 0. A missing action view or
            // inbox_button throws an exception that is caught and logged.
            ImageBadgeView actionView = (ImageBadgeView) activity.getSelectedMenuItem()
                    .getActionView().findViewById(R.id.inbox_button);

            actionView.setBadgeValue(Integer.valueOf(jsonObject.getJSONObject("user").getString("unread_count")));

        } catch (Exception e) {
            Log.e("Exception", e.toString());

        }
    }
}
