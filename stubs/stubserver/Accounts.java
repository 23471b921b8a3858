/*
 * Stub server, accounts area: /check_update, phone login (/request_sms, /verify_otp ...), profile and
 * settings, people, follows, the "plugs" network and the small reports the app posts (downloads,
 * push token, location). Part of the stub server in StubServer.java.
 */
package stubserver;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.StubServer.*;

final class Accounts {
    private final StubServer s;

    Accounts(StubServer s) { this.s = s; }

    void register() {
        s.on("/check_update", OPEN, this::checkUpdate);
        s.on("/get_about_text", OPEN, r -> ok("about_text", s.aboutText));
        s.on("/request_sms", OPEN, this::requestSms);
        s.on("/verify_otp", OPEN, this::verifyOtp);
        s.on("/verify_otp_update_info", AUTH, this::verifyOtpUpdateInfo);
        s.on("/update_phone", AUTH, this::updatePhone);
        s.on("/update_info", AUTH, this::updateProfile);
        s.on("/update_profile", AUTH, this::updateProfile);
        s.on("/check_username", AUTH, r -> ok("username_available", !r.p("username").isEmpty() && usernameFree(r.p("username"), r.uid())));
        s.on("/get_user_profile", AUTH, r -> ok("user", s.userJson(r.user, r.user)));
        s.on("/get_profile_settings", AUTH, r -> ok("user", s.userJson(r.user, r.user)));
        s.on("/get_user_profile_others", OPT, this::profileOthers);
        s.on("/get_user_profile_using_phone_and_username", OPT, this::profileByPhone);
        s.on("/upload_profile_image", AUTH, this::profileImage);
        s.on("/update_profile_image", AUTH, this::profileImage);
        s.on("/post_private", AUTH, this::postPrivate);
        s.on("/get_shared_app_parent", AUTH, this::sharedAppParent);
        s.on("/set_friend_user_id", AUTH, this::setFriend);
        s.on("/post_share_list", AUTH, this::shareList);
        s.on("/get_network", AUTH, this::network);
        s.on("/get_all_people", OPT, this::people);
        s.on("/get_contacts", OPT, this::contacts);
        s.on("/get_following_list", AUTH, this::following);
        s.on("/put_follow", AUTH, this::follow);
        s.on("/post_new_download", OPT, this::newDownload);
        s.on("/update_gcm_id", AUTH, r -> { r.user.put("gcm_registration_id", r.p("gcm_registration_id"));
            return ok("message", "GCM registration ID updated successfully"); });
        s.on("/post_my_location", AUTH, this::myLocation);
    }

    private Object checkUpdate(Req r) throws Exception {
        int current = r.i("current_version", 0);
        boolean update = current < s.androidVersion;
        String own = s.address();
        return ok("android_update_available", update, "force_update", s.forceUpdate && update,
                "server_update_available", r.i("server_version", 0) < s.serverVersion,
                "server_ip", s.serverIp != null ? s.serverIp : own, "bucket_name", s.bucketName, "pool_id", s.poolId,
                "server_version", String.valueOf(s.serverVersion), "aws_endpoint", s.awsEndpoint != null ? s.awsEndpoint : own,
                "access_key", encrypt(s.accessKey, s.accessKeyPassphrase), "secret_key", encrypt(s.secretKey, s.secretKeyPassphrase),
                "ad_update_available", r.i("ad_version", 0) < s.adVersion && !s.adLink.isEmpty(),
                "ad_link", s.adLink, "ad_version", String.valueOf(s.adVersion));
    }

    /** Base64 of a random 16-byte IV + AES/CBC/PKCS5Padding ciphertext, key = SHA-256(passphrase): CryptoHelper.decrypt's input. */
    private String encrypt(String plain, String passphrase) throws Exception {
        if (passphrase == null || passphrase.isEmpty() || plain == null || plain.isEmpty()) return plain;
        byte[] iv = new byte[16];
        s.random.nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8)), "AES"),
                new IvParameterSpec(iv));
        byte[] ct = c.doFinal(plain.getBytes(StandardCharsets.UTF_8)), all = Arrays.copyOf(iv, 16 + ct.length);
        System.arraycopy(ct, 0, all, 16, ct.length);
        return Base64.getEncoder().encodeToString(all);
    }

    private String issueCode(String phone) {
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(digits(phone), code);
        return code;
    }

    /** Creates or renames the user for the phone and issues a fresh 6-digit code for it. */
    private Object requestSms(Req r) throws Exception {
        String phone = r.p("phone").isEmpty() ? r.p("country_code") + r.p("phone_postfix") : r.p("phone");
        if (digits(phone).length() < 6) return fail("Invalid mobile number");
        JSONObject u = s.userByPhone(phone);
        if (u == null) u = s.newUser(phone, r.p("name"));
        else if (!r.p("name").isEmpty()) u.put("name", r.p("name"));
        u.put("country_code", r.p("country_code"));
        issueCode(phone);
        return ok("message", "SMS request is initiated! You will be receiving it shortly.");
    }

    /** The phone whose pending code equals otp: the given phone, or any phone when none is given. */
    private String phoneForCode(String phone, String otp) {
        if (otp.isEmpty()) return null;
        if (!phone.isEmpty()) return otp.equals(s.smsCodes.get(digits(phone))) ? digits(phone) : null;
        for (java.util.Map.Entry<String, String> e : s.smsCodes.entrySet()) if (e.getValue().equals(otp)) return e.getKey();
        return null;
    }

    private JSONObject loginUser(JSONObject u) throws Exception {
        JSONObject j = s.userJson(u, u);
        j.put("api_key", u.optString("api_key"));
        return j;
    }

    private Object verifyOtp(Req r) throws Exception {
        String phone = phoneForCode(r.p("phone"), r.p("otp"));
        JSONObject u = phone == null ? null : s.userByPhone(phone);
        if (u == null) return fail("Invalid code");
        s.smsCodes.remove(phone);
        u.put("verified", true);
        if (u.optString("api_key").isEmpty()) u.put("api_key", String.format("%032x", new java.math.BigInteger(128, s.random)));
        return ok("message", "User verified successfully!", "user", loginUser(u));
    }

    /** Settings phone change, step 1: a code for the new phone. */
    private Object updatePhone(Req r) throws Exception {
        String phone = r.p("phone");
        if (digits(phone).length() < 6) return fail("Invalid mobile number");
        JSONObject other = s.userByPhone(phone);
        if (other != null && other != r.user) return fail("This number is already registered");
        r.user.put("pending_phone", phone);
        issueCode(phone);
        return ok("message", "SMS request is initiated! You will be receiving it shortly.");
    }

    /** Settings phone change, step 2: the code for the pending (or given) phone changes the user's phone. */
    private Object verifyOtpUpdateInfo(Req r) throws Exception {
        String wanted = r.p("phone").isEmpty() ? r.user.optString("pending_phone") : r.p("phone");
        String phone = wanted.isEmpty() ? null : phoneForCode(wanted, r.p("otp"));
        if (phone == null) return fail("Invalid code");
        JSONObject other = s.userByPhone(wanted);
        if (other != null && other != r.user) return fail("This number is already registered");
        s.smsCodes.remove(phone);
        r.user.put("phone", wanted).put("verified", true).remove("pending_phone");
        return ok("message", "Phone number updated", "user", loginUser(r.user));
    }

    private boolean usernameFree(String name, String self) {
        for (JSONObject u : s.users)
            if (u.optString("username").equalsIgnoreCase(name) && !u.optString("user_id").equals(self)) return false;
        return true;
    }

    /** Saves the profile fields that are sent (name, username, description, company_name, location, type). */
    private Object updateProfile(Req r) throws Exception {
        String username = r.p("username"), type = r.p("type");
        if (!username.isEmpty() && !usernameFree(username, r.uid())) return fail("Username Already Exits");
        if (!type.isEmpty() && !type.matches("buyer|seller|both")) return fail("type must be buyer, seller or both");
        for (String k : new String[]{"name", "username", "description", "company_name", "location", "type"})
            if (r.params.containsKey(k)) r.user.put(k, r.p(k));
        return ok("message", "Profile updated", "user", loginUser(r.user));
    }

    private Object profileOthers(Req r) throws Exception {
        JSONObject u = s.user(r.p("user_id").isEmpty() ? r.uid() : r.p("user_id"));
        return u == null ? fail("User not found") : ok("user", s.userJson(u, r.user));
    }

    /** The friend card of the login dialog: a user found by phone (its last digits) or username. */
    private Object profileByPhone(Req r) throws Exception {
        String d = digits(r.p("phone"));
        for (JSONObject u : s.users) {
            String ud = digits(u.optString("phone"));
            if ((d.length() >= 6 && (ud.endsWith(d) || d.endsWith(ud))) || (!r.p("phone").isEmpty() && u.optString("username").equalsIgnoreCase(r.p("phone"))))
                return ok("user", s.userJson(u, r.user));
        }
        return fail("User not found");
    }

    private Object profileImage(Req r) throws Exception {
        if (r.p("image").isEmpty()) return fail("image is required");
        r.user.put("image", r.p("image"));
        return ok("message", "Profile image updated", "image", r.p("image"));
    }

    private Object postPrivate(Req r) throws Exception {
        int v = r.i("private", -1);
        if (v != 0 && v != 1) return fail("private must be 0 or 1");
        r.user.put("private", v);
        return ok("private", v, "message", v == 1 ? "Your account is private" : "Your account is public");
    }

    /** Who shared the app with this phone: the first other user whose share_list holds it. */
    private Object sharedAppParent(Req r) throws Exception {
        String mine = digits(r.p("phone").isEmpty() ? r.user.optString("phone") : r.p("phone"));
        for (JSONObject u : s.users) {
            if (u == r.user) continue;
            for (String p : list(u.optString("share_list"))) {
                String d = digits(p);
                if (d.length() >= 6 && (mine.endsWith(d) || d.endsWith(mine)))
                    return ok("parent_found", true, "parent_phone", u.optString("phone"), "parent_id", u.optString("user_id"));
            }
        }
        return ok("parent_found", false, "parent_phone", "");
    }

    private Object setFriend(Req r) throws Exception {
        JSONObject f = s.user(r.p("friend_user_id"));
        if (f == null) return fail("User not found");
        for (JSONObject a = f; a != null; a = s.user(a.optString("parent_id")))
            if (a == r.user) return fail("Cannot user your own number");
        r.user.put("parent_id", f.optString("user_id"));
        return ok("plugged", 1, "message", "Plugged to " + f.optString("name"));
    }

    private Object shareList(Req r) throws Exception {
        List<String> all = list(r.user.optString("share_list"));
        for (String p : list(r.p("share_list"))) if (!all.contains(p)) all.add(p);
        r.user.put("share_list", all.toString());
        return ok("message", "Share list updated", "count", all.size());
    }

    private JSONObject stats(JSONObject u) throws Exception {
        JSONObject j = s.userJson(u, null);
        return o("user_id", j.optString("user_id"), "name", j.optString("name"), "image", j.optString("image"),
                "likes", j.optInt("likes"), "views", j.optInt("views"), "plugs", j.optInt("plugs"));
    }

    private Object network(Req r) throws Exception {
        JSONObject parent = s.user(r.user.optString("parent_id"));
        List<JSONObject> children = new ArrayList<>();
        for (JSONObject c : where(s.users, c -> c.optString("parent_id").equals(r.uid()))) {
            JSONObject st = stats(c);
            children.add(put(new JSONObject(st.toString()), "user", st));
        }
        return ok("parent", parent == null ? o("user_id", "", "name", "", "image", "", "likes", 0, "views", 0, "plugs", 0) : stats(parent),
                "parent_found", parent != null, "user", stats(r.user), "children", arr(children));
    }

    static JSONObject person(JSONObject u) {
        return o("user_id", u.optString("user_id"), "name", u.optString("name"), "username", u.optString("username"),
                "image", u.optString("image"), "company_name", u.optString("company_name"),
                "description", u.optString("description"), "location", u.optString("location"), "type", u.optString("type"));
    }

    private Object people(Req r) throws Exception {
        List<JSONObject> found = where(s.users, u -> u != r.user && u.optBoolean("verified")
                && matches(r.p("keyword"), u, "name", "username", "company_name", "description", "location"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : page(found, r.page(), LIST_PAGE)) out.add(person(u));
        return ok("users", arr(out));
    }

    private Object contacts(Req r) throws Exception {
        String q = r.p("query").isEmpty() ? r.p("keyword") : r.p("query");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : s.users)
            if (u != r.user && u.optBoolean("verified") && (matches(q, u, "name", "username", "company_name")
                    || (digits(q).length() >= 3 && digits(u.optString("phone")).contains(digits(q))))) out.add(person(u));
        return ok("contacts", arr(page(out, r.page(), LIST_PAGE)));
    }

    private Object following(Req r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : newestFirst(where(s.follows, f -> f.optString("from").equals(r.uid())))) {
            JSONObject u = s.user(f.optString("to"));
            if (u != null) out.add(person(u));
        }
        return ok("following", arr(page(out, r.page(), LIST_PAGE)));
    }

    /** Follows, or unfollows when already following. */
    private Object follow(Req r) throws Exception {
        String to = r.p("follow_receiver_id");
        if (s.user(to) == null) return fail("User not found");
        if (to.equals(r.uid())) return fail("You cannot follow yourself");
        JSONObject f = null;
        for (JSONObject x : s.follows) if (x.optString("from").equals(r.uid()) && x.optString("to").equals(to)) f = x;
        if (f != null) { s.follows.remove(f); return ok("follow", false, "message", "Unfollowed"); }
        s.follows.add(o("from", r.uid(), "to", to, "created_at", now()));
        return ok("follow", true, "message", "Followed");
    }

    private Object newDownload(Req r) throws Exception {
        String device = r.p("device_id");
        if (device.isEmpty()) return fail("device_id is required");
        if (find(s.downloads, "device_id", device) == null)
            s.downloads.add(o("device_id", device, "state", r.p("state"), "country", r.p("country"), "user_id", r.uid(), "created_at", now()));
        return ok("message", "Download recorded", "downloads", s.downloads.size());
    }

    private Object myLocation(Req r) throws Exception {
        if (Double.isNaN(r.d("latitude")) || Double.isNaN(r.d("longitude"))) return fail("latitude and longitude are required");
        r.user.put("latitude", r.d("latitude")).put("longitude", r.d("longitude"));
        return ok("message", "Location updated");
    }
}
