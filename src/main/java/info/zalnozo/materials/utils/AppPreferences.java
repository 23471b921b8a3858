package info.zalnozo.materials.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import core.data.api.model.UserProfileData;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's settings, kept in the default SharedPreferences (where IntentService also writes
 * "sentTokenToServer"). The server address defaults to the server on this machine; /check_update
 * may replace it.
 */
public class AppPreferences {
    public static final String DEFAULT_SERVER_IP = "http://127.0.0.1:8080";

    private final SharedPreferences pref;

    public AppPreferences(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String get(String key, String def) {
        return pref.getString(key, def);
    }

    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    private boolean is(String key) {
        return pref.getBoolean(key, false);
    }

    private void set(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public String getServerIp() { return get("server_ip", DEFAULT_SERVER_IP); }
    public void setServerIp(String serverIp) { put("server_ip", serverIp); }
    /** VerifyService's base address: the same server as getServerIp(). */
    public String getBaseUrl() { return getServerIp(); }
    /**
     * Host of Google's Places web service, which MakeGroupActivity asks for a place's details
     * (/maps/api/place/details/json). It defaults to the server address, whose stub answers that
     * path; set it to https://maps.googleapis.com to ask Google itself.
     */
    public String getPlacesUrl() { return get("places_url", getServerIp()); }
    public void setPlacesUrl(String placesUrl) { put("places_url", placesUrl); }

    public String getApiKey() { return get("api_key", null); }
    public void setApiKey(String apiKey) { put("api_key", apiKey); }
    public String getUserId() { return get("user_id", "0"); }
    public void setUserId(String userId) { put("user_id", userId); }
    public boolean isVerified() { return is("verified"); }
    public void setVerified(boolean verified) { set("verified", verified); }
    public String getName() { return get("name", ""); }
    public void setName(String name) { put("name", name); }
    public String getPhone() { return get("phone", ""); }
    public void setPhone(String phone) { put("phone", phone); }
    public String getVerifiedPhone() { return get("verified_phone", ""); }
    public void setVerifiedPhone(String phone) { put("verified_phone", phone); }
    public String getProfileImage() { return get("profile_image", ""); }
    public void setProfileImage(String image) { put("profile_image", image); }
    public String getType() { return get("type", ""); }
    public void setType(String type) { put("type", type); }
    /** The settings screen's details: name, type and phone under their own keys, the rest for /update_info. */
    public void saveUserDetails(UserProfileData d) {
        setName(d.getName()); setType(d.getRole()); setPhone(d.getPhone());
        put("username", d.getUsername()); put("description", d.getDescription());
        put("company_name", d.getCompany()); put("location", d.getLocation());
    }
    public UserProfileData getUserDetails() {
        UserProfileData d = new UserProfileData();
        d.setName(getName()); d.setRole(getType()); d.setPhone(getPhone());
        d.setUsername(get("username", "")); d.setDescription(get("description", ""));
        d.setCompany(get("company_name", "")); d.setLocation(get("location", ""));
        return d;
    }
    public boolean isPlugged() { return is("plugged"); }
    public void setPlugged() { set("plugged", true); }
    public String getFriendUserId() { return get("friend_user_id", ""); }
    public void setFriendUserId(String id) { put("friend_user_id", id); }
    public void setFriendsPhone(String phone) { put("friends_phone", phone); }
    public boolean isWaitingForSms() { return is("waiting_for_sms"); }
    public void setWaitingForSms(boolean waiting) { set("waiting_for_sms", waiting); }
    public void setVerificationPending(boolean pending) { set("verification_pending", pending); }
    public boolean isUpdatingInfo() { return is("updating_info"); }
    public void setUpdatingInfo(boolean updating) { set("updating_info", updating); }

    public ArrayList<String> getSeenList() {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(get("seen_list", "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void setSeenList(ArrayList<String> seenList) { put("seen_list", new JSONArray(seenList).toString()); }

    /** Shares waiting to be posted by the drawer (BaseDrawerActivity); emptied when the server accepts them. */
    public ArrayList<String> getShareAppListUpload() {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(get("share_app_list_upload", "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void setShareAppListUpload(ArrayList<String> shareList) { put("share_app_list_upload", new JSONArray(shareList).toString()); }

    public String getLocationState() { return get("location_state", "no_location"); }
    public void setLocationState(String state) { put("location_state", state); }
    public String getLocationCountry() { return get("location_country", ""); }
    public void setLocationCountry(String country) { put("location_country", country); }
    public String getLocationCity() { return get("location_city", ""); }
    public void setLocationCity(String city) { put("location_city", city); }

    public boolean isUpdateAvailable() { return is("update_available"); }
    public void setUpdateAvailable(boolean available) { set("update_available", available); }
    public boolean isForceUpdate() { return is("force_update"); }
    public void setForceUpdate(boolean forceUpdate) { set("force_update", forceUpdate); }
    public int getServerVersion() { return pref.getInt("server_version", 0); }
    public void setServerVersion(Integer version) { pref.edit().putInt("server_version", version).apply(); }
    public boolean isAdUpdateAvailable() { return is("ad_update_available"); }
    public void setAdUpdateAvailable(boolean available) { set("ad_update_available", available); }
    public int getAdVersion() { return pref.getInt("ad_version", 0); }
    public void setAdVersion(Integer version) { pref.edit().putInt("ad_version", version).apply(); }
    public String getAdLink() { return get("ad_link", ""); }
    public void setAdLink(String link) { put("ad_link", link); }

    public String getBucketName() { return get("bucket_name", ""); }
    public void setBucketName(String bucketName) { put("bucket_name", bucketName); }
    public String getPoolId() { return get("pool_id", ""); }
    public void setPoolId(String poolId) { put("pool_id", poolId); }
    public String getAwsEndpoint() { return get("aws_endpoint", ""); }
    public void setAwsEndpoint(String endpoint) { put("aws_endpoint", endpoint); }
    public String getAccessKey() { return get("access_key", ""); }
    public void setAccessKey(String accessKey) { put("access_key", accessKey); }
    public String getSecretKey() { return get("secret_key", ""); }
    public void setSecretKey(String secretKey) { put("secret_key", secretKey); }

    public String getRegId() { return get("reg_id", null); }
    public void setRegId(String regId) { put("reg_id", regId); }
    public boolean isSentTokenToServer() { return is("sentTokenToServer"); }
    public boolean isSilentMode() { return is("silent_mode"); }
    /** The settings mute switch: muted notifications make no sound (isSilentMode). */
    public void setMuted(boolean muted) { set("silent_mode", muted); }

    public float getScreenRatio() { return pref.getFloat("screen_ratio", 1); }
    public void setScreenRatio(float ratio) { pref.edit().putFloat("screen_ratio", ratio).apply(); }
    public boolean isNewDownload() { return is("new_download"); }
    public void setNewDownload(boolean done) { set("new_download", done); }
    public boolean isNewDownloadWithLocation() { return is("new_download_with_location"); }
    public void setNewDownloadWithLocation(boolean done) { set("new_download_with_location", done); }

    public boolean isDoubleTapDisplayed() { return is("double_tap_displayed"); }
    public void setDoubleTapDisplayed(boolean displayed) { set("double_tap_displayed", displayed); }
    public boolean isSwipeDisplayed() { return is("swipe_displayed"); }
    public void setSwipeDisplayed(boolean displayed) { set("swipe_displayed", displayed); }
    public boolean isFollowTapDisplayed() { return is("follow_tap_displayed"); }
    public boolean isNextDisplayed() { return is("next_displayed"); }
    public void setNextDisplayed(boolean displayed) { set("next_displayed", displayed); }
    public boolean isCreatePostDisplayed() { return is("create_post_displayed"); }
    /** The first-video hint is the create-post hint: closing it retires that hint. */
    public void setFirstVideoShown(boolean shown) { set("create_post_displayed", shown); }
}
