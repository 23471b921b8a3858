/*
 * Stub server, chat area: one-to-one and group chats, their messages (text, media, location,
 * contact, replies), chat rooms with unread counts, active friends, deletes and group creation.
 * Part of the stub server in StubServer.java.
 */
package stubserver;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class Chat {
    private final StubServer s;

    Chat(StubServer s) { this.s = s; }

    void register() {
        s.on("/chat_rooms", AUTH, this::rooms);
        s.on("/get_active_friends", AUTH, this::activeFriends);
        s.on("/single_chat/*/*", AUTH, this::singleChat);
        s.on("/group_chat/*/*", AUTH, this::groupChat);
        s.on("/send_message/*/*", AUTH, r -> send(r, r.seg[1]));
        s.on("/message_file", AUTH, r -> send(r, r.p("sender_id")));
        s.on("/send_location", AUTH, r -> { r.params.put("type", "location"); return send(r, r.p("sender_id")); });
        s.on("/delete_message_list", AUTH, this::delete);
        s.on("/create_group_chat", AUTH, this::createGroup);
    }

    private static boolean isGroup(String g) { return !g.isEmpty() && !g.equals("0"); }

    /** The messages between the caller and one partner (group_id empty), oldest first. */
    private List<JSONObject> between(String me, String other) {
        return where(s.messages, m -> !isGroup(m.optString("group_id")) && !hidden(m, me)
                && ((m.optString("from").equals(me) && m.optString("to").equals(other)) || (m.optString("from").equals(other) && m.optString("to").equals(me))));
    }

    private static boolean hidden(JSONObject m, String uid) { return list(m.optString("hidden")).contains(uid); }

    static JSONObject ago(JSONObject u) {
        long last = u.optLong("last_active", 0), secs = Math.max(0, (StubServer.millis() - last) / 1000);
        String text = secs < 60 ? "Active now" : secs < 3600 ? secs / 60 + " minutes ago" : secs < 86400 ? secs / 3600 + " hours ago" : secs / 86400 + " days ago";
        return o("ago_int", secs, "ago_string", text, "last_active", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(last)));
    }

    private JSONObject msgJson(JSONObject m) throws Exception {
        JSONObject u = s.user(m.optString("from")), rep = find(s.messages, "id", m.optString("reply_id"));
        JSONObject ru = rep == null ? null : s.user(rep.optString("from"));
        String name = s.name(u), image = u == null ? "" : u.optString("image");
        return o("message_id", m.optString("id"), "message", m.optString("message"), "type", m.optString("type"),
                "url", m.optString("url"), "image", m.optString("url"), "size", m.optString("size"),
                "media_length", m.optString("media_length"), "created_at", m.optString("created_at"),
                "seen", m.optBoolean("seen") ? "1" : "0", "latitude", m.optString("latitude"), "longitude", m.optString("longitude"),
                "contact_name", m.optString("contact_name"), "contact_phone", m.optString("contact_phone"),
                "group_id", m.optString("group_id"), "sender_image", image,
                "user", o("user_id", m.optString("from"), "username", u == null || u.optString("username").isEmpty() ? name : u.optString("username"),
                        "name", name, "image", image),
                "reply", o("reply_message_id", rep == null ? "0" : rep.optString("id"), "reply_message", rep == null ? "" : rep.optString("message"),
                        "reply_name", s.name(ru), "reply_type", rep == null ? "" : rep.optString("type"),
                        "reply_url", rep == null ? "" : rep.optString("url"), "reply_media_length", rep == null ? "" : rep.optString("media_length")));
    }

    private JSONObject pageOf(Req r, List<JSONObject> oldestFirst, Object... extra) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : page(newestFirst(oldestFirst), Math.max(1, parse(r.seg[2])), LIST_PAGE)) out.add(msgJson(m));
        return put(ok("messages", arr(out)), extra);
    }

    private static int parse(String v) { try { return Integer.parseInt(v); } catch (NumberFormatException e) { return 1; } }

    /** GET /single_chat/{partner}/{page}: newest first; marks the partner's messages to the caller seen. */
    private Object singleChat(Req r) throws Exception {
        JSONObject other = s.user(r.seg[1]);
        if (other == null || other == r.user) return fail("Chat room not found!");
        List<JSONObject> l = between(r.uid(), other.optString("user_id"));
        for (JSONObject m : l) if (m.optString("to").equals(r.uid())) m.put("seen", true);
        return pageOf(r, l, "ago", ago(other), "sender_image", other.optString("image"), "name", other.optString("name"),
                "company_name", other.optString("company_name"), "image", other.optString("image"));
    }

    private JSONObject group(String id, String uid) throws Exception {
        JSONObject g = find(s.chatGroups, "id", id);
        return g != null && list(g.optString("members")).contains(uid) ? g : null;
    }

    private Object groupChat(Req r) throws Exception {
        JSONObject g = group(r.seg[1], r.uid());
        if (g == null) return fail("Group not found");
        List<JSONObject> l = where(s.messages, m -> m.optString("group_id").equals(g.optString("id")) && !hidden(m, r.uid()));
        return pageOf(r, l, "name", g.optString("group_name"), "image", g.optString("group_image"), "sender_image", g.optString("group_image"),
                "sender", o("name", g.optString("group_name")), "members", list(g.optString("members")).size(),
                "ago", o("ago_int", 0, "ago_string", "", "last_active", ""));
    }

    /** send_message, message_file and send_location: a message to a partner, or to a group when group_id is set. */
    private Object send(Req r, String to) throws Exception {
        String groupId = r.p("group_id"), type = r.p("type").isEmpty() ? "text" : r.p("type");
        JSONObject g = null, partner = null;
        if (isGroup(groupId)) { if ((g = group(groupId, r.uid())) == null) return fail("Group not found"); }
        else if ((partner = s.user(to)) == null || partner == r.user) return fail("Chat room not found!");
        if (type.equals("text") && r.p("message").isEmpty()) return fail("Message is empty");
        JSONObject rep = find(s.messages, "id", r.p("reply_message_id"));
        boolean sameChat = rep != null && (g != null ? rep.optString("group_id").equals(groupId)
                : between(r.uid(), partner.optString("user_id")).contains(rep));
        JSONObject m = o("id", s.nextId(), "from", r.uid(), "to", partner == null ? "" : partner.optString("user_id"),
                "group_id", g == null ? "" : groupId, "message", r.p("message"), "type", type, "url", r.p("url"),
                "size", r.p("size"), "media_length", r.p("media_length"), "latitude", r.p("latitude"), "longitude", r.p("longitude"),
                "contact_name", r.p("contact_name"), "contact_phone", r.p("contact_phone"), "reply_id", sameChat ? rep.optString("id") : "",
                "created_at", now(), "seen", false);
        s.messages.add(m);
        JSONObject j = msgJson(m);
        return ok("message", j, "message_id", m.optString("id"), "created_at", m.optString("created_at"),
                "user", o("user_id", r.uid(), "name", s.name(r.user), "username", r.user.optString("username"), "image", r.user.optString("image")),
                "sender", o("user_id", r.uid(), "name", s.name(r.user)), "reply", j.getJSONObject("reply"));
    }

    /** Deletes the caller's own messages; other messages in the list are hidden for the caller only. */
    private Object delete(Req r) throws Exception {
        int n = 0;
        for (String id : list(r.p("delete_list"))) {
            JSONObject m = find(s.messages, "id", id);
            if (m == null) continue;
            if (m.optString("from").equals(r.uid())) { s.messages.remove(m); n++; }
            else if (m.optString("to").equals(r.uid()) || group(m.optString("group_id"), r.uid()) != null) {
                List<String> h = list(m.optString("hidden")); h.add(r.uid()); m.put("hidden", String.join(",", h)); n++;
            }
        }
        return ok("message", n + " messages deleted", "deleted", n);
    }

    private Object rooms(Req r) throws Exception {
        Map<String, JSONObject> last = new LinkedHashMap<>();
        for (JSONObject m : s.messages) {
            if (isGroup(m.optString("group_id")) || hidden(m, r.uid())) continue;
            if (m.optString("from").equals(r.uid())) last.put(m.optString("to"), m);
            else if (m.optString("to").equals(r.uid())) last.put(m.optString("from"), m);
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : last.entrySet()) {
            JSONObject u = s.user(e.getKey()), m = e.getValue();
            if (u == null) continue;
            String text = m.optString("message").isEmpty() ? "[" + m.optString("type") + "]" : m.optString("message");
            out.add(o("user_id", e.getKey(), "name", u.optString("name"), "company_name", u.optString("company_name"),
                    "image", u.optString("image"), "message", text, "created_at", m.optString("created_at"), "message_id", m.optString("id"),
                    "unread_count", count(s.messages, x -> x.optString("from").equals(e.getKey()) && x.optString("to").equals(r.uid()) && !x.optBoolean("seen"))));
        }
        out.sort(Comparator.comparingLong(j -> -Long.parseLong(j.optString("message_id"))));
        return ok("chat_rooms", arr(out));
    }

    /** People the caller chats with or follows, most recently active first. */
    private Object activeFriends(Req r) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JSONObject m : s.messages) {
            if (m.optString("from").equals(r.uid()) && !m.optString("to").isEmpty()) ids.add(m.optString("to"));
            if (m.optString("to").equals(r.uid())) ids.add(m.optString("from"));
        }
        for (JSONObject f : s.follows) if (f.optString("from").equals(r.uid())) ids.add(f.optString("to"));
        List<JSONObject> out = new ArrayList<>();
        for (String id : new java.util.LinkedHashSet<>(ids)) {
            JSONObject u = s.user(id);
            if (u == null) continue;
            JSONObject a = ago(u);
            out.add(o("user_id", id, "name", u.optString("name"), "company_name", u.optString("company_name"), "image", u.optString("image"),
                    "ago", a, "ago_int", a.optLong("ago_int"), "ago_string", a.optString("ago_string")));
        }
        out.sort(Comparator.comparingLong(j -> j.optLong("ago_int")));
        return ok("active_friends", arr(out));
    }

    private Object createGroup(Req r) throws Exception {
        if (r.p("group_name").isEmpty()) return fail("Group name is required");
        List<String> members = new ArrayList<>(List.of(r.uid()));
        for (String id : list(r.p("selected_list"))) if (s.user(id) != null && !members.contains(id)) members.add(id);
        if (members.size() < 2) return fail("Select at least one member");
        JSONObject g = o("id", s.nextId(), "group_name", r.p("group_name"), "group_image", r.p("group_image"),
                "members", String.join(",", members), "created_by", r.uid(), "created_at", now());
        s.chatGroups.add(g);
        return ok("group_id", g.optString("id"), "message", "Group created");
    }
}
