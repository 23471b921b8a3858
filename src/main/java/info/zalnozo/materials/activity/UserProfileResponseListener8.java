/*
 * Fills the drawer from the user object in the JSON response: the header name and avatar, a red
 * note on the network menu item when plugs_count is below 50, a badge-styled count on the chats
 * item when unread_count is not zero, and the inbox action view's badge value. The steps run in
 * that order inside one try, so an exception at any step skips all later ones and is only logged.
 */
package info.zalnozo.materials.activity;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

/**
 * The volley response callback
 */
class UserProfileResponseListener8 implements com.android.volley.Response.Listener<String> {

    final BaseDrawerActivity activity;

    UserProfileResponseListener8(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            Log.e("BaseUserProfile: ", response.toString());
            JSONObject jObj = new JSONObject(response);
            activity.profileNameView.setText(jObj.getJSONObject("user").getString("name"));
            // An empty image string loads the launcher icon; otherwise the URL is loaded, and both
            // end up as a centre-cropped avatarSize square.
            if (!jObj.getJSONObject("user").getString("image").equals("")) {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(jObj.getJSONObject("user").getString("image"));
                request.placeholder(R.drawable.ic_launcher);
                request.resize(((BaseDrawerActivity)activity).avatarSize,((BaseDrawerActivity) activity).avatarSize);
                request.centerCrop();
                request.into(activity.avatarView);
            } else {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                request.placeholder(R.drawable.ic_launcher);
                request.resize(((BaseDrawerActivity)activity).avatarSize,((BaseDrawerActivity)activity).avatarSize);
                request.centerCrop();
                request.into(activity.avatarView);
            }

            // plugs_count arrives as text and is parsed; 49 adds the HTML suffix to the network
            // title, while 50 or more leaves the title as it was.
            if (Integer.valueOf(jObj.getJSONObject("user").getString("plugs_count")) < 50){
                String title = "";
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
                ssBuilder.append(title);
                title = "   Get 10X Reach  ";
                ssBuilder.append(title);
                int start = ssBuilder.length() - 18;
                int end = start + 18;
                ssBuilder.setSpan(activity.new BadgeSpan(activity.getApplicationContext()),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder ss = new SpannableStringBuilder();
                ss.append("Network    ");
                ss.append(ssBuilder);
                activity.vNavigation.getMenu().findItem(R.id.menu_network).setTitle(Html.fromHtml("Network" + "<small><font color=\"#FF0000\" size=\"0.1\">\t\t Get 10X Reach</font></small>"));
            }

            if (Integer.valueOf(jObj.getJSONObject("user").getString("unread_count")) != 0) {
                String title = "";
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
                String message = jObj.getJSONObject("user").getString("unread_count");
                ssBuilder.append(title);
                title = "  " + message + "  ";
                ssBuilder.append(title);
                // For unread "5" the padded text "  5  " is 5 long, so start is 0, end is 5 and
                // the BadgeSpan covers the padded count.
                int start = ssBuilder.length() - title.length();
                int end = start + title.length();
                ssBuilder.setSpan(activity.new BadgeSpan(activity.getApplicationContext()),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder ss = new SpannableStringBuilder();
                ss.append("Chats   ");
                // Appending keeps the span, so in "Chats   " followed by the count, only the count
                // carries the BadgeSpan.
                ss.append(ssBuilder);
                activity.vNavigation.getMenu().findItem(R.id.menu_chats).setTitle(ss);
            }


           Log.e("UserProfile: ", jObj.getJSONObject("user").getString("image"));
            // The inbox badge is set on every response that gets this far, including a count of 0.
            ImageBadgeView badge = (ImageBadgeView) activity.getInboxMenuItem().getActionView().findViewById(R.id.inbox_button);
            badge.setBadgeValue(Integer.valueOf(jObj.getJSONObject("user").getString("unread_count")));

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }
}
