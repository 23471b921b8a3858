/*
 * Stub server, social area: posts and their feeds (everyone, popular, user, category, nearby, place
 * group), publishing, likes, comments, reports, seen lists, place groups and featured ads.
 * Part of the stub server in StubServer.java.
 */
package stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.*;

final class Social {
    private final StubServer s;

    Social(StubServer s) { this.s = s; }

    void register() {
        s.on("/get_everyone_posts", OPT, this::everyone);
        s.on("/get_popular_posts", OPT, this::popular);
        s.on("/get_user_posts", OPT, this::userPosts);
        s.on("/get_user_posts_others", OPT, this::userPosts);
        s.on("/get_grid_posts", OPT, this::userPosts);
        s.on("/get_category_popular", OPT, this::categoryPopular);
        s.on("/get_category_posts", OPT, this::categoryPosts);
        s.on("/get_nearby_posts", OPT, this::nearby);
        s.on("/publish_post", AUTH, this::publish);
        s.on("/add_like", AUTH, this::like);
        s.on("/post_report", AUTH, this::report);
        s.on("/delete_post", AUTH, this::deletePost);
        s.on("/get_comments", OPT, this::comments);
        s.on("/add_comment", AUTH, this::addComment);
        s.on("/delete_comment", AUTH, this::deleteComment);
        s.on("/get_like_list", OPT, r -> people(r, s.likes, "like"));
        s.on("/get_seen_list", OPT, r -> people(r, s.seens, "seen"));
        s.on("/post_seen_list", AUTH, this::postSeenList);
        s.on("/create_group", AUTH, this::createGroup);
        s.on("/opened_group", AUTH, this::openedGroup);
        s.on("/maps/api/place/details/json", OPEN, this::placeDetails);
        s.on("/get_group_posts", OPT, this::groupPosts);
        s.on("/upload_group_profile_image", AUTH, this::groupImage);
        s.on("/get_feature_ads", OPT, this::featureAds);
        s.on("/get_feature_ad_inside", OPT, r -> {
            JSONObject a = find(s.featureAds, "id", r.p("id"));
            return a == null ? fail("Ad not found") : ok("feature_ad", ad(a));
        });
    }

    private static List<JSONObject> of(List<JSONObject> l, String key, String id) { return where(l, x -> x.optString(key).equals(id)); }

    JSONObject commentJson(JSONObject c) {
        JSONObject u = s.user(c.optString("user_id"));
        return o("comment_id", c.optString("id"), "comment", c.optString("comment"), "user_id", c.optString("user_id"),
                "name", s.name(u), "username", u == null ? "" : u.optString("username"), "image", u == null ? "" : u.optString("image"),
                "created_at", c.optString("created_at"));
    }

    /** A post with every key the feeds read (their names differ from screen to screen). */
    JSONObject postJson(JSONObject p, JSONObject viewer) {
        String id = p.optString("id"), uid = p.optString("user_id"), vid = viewer == null ? "" : viewer.optString("user_id");
        JSONObject u = s.user(uid), place = find(s.places, "id", p.optString("place_id"));
        String name = s.name(u), image = u == null ? "" : u.optString("image");
        String username = u == null || u.optString("username").isEmpty() ? name : u.optString("username");
        List<JSONObject> cs = of(s.comments, "post_id", id), last = new ArrayList<>();
        for (JSONObject c : cs.subList(Math.max(0, cs.size() - 3), cs.size())) last.add(commentJson(c));
        int likeCount = of(s.likes, "post_id", id).size(), seen = of(s.seens, "post_id", id).size();
        boolean liked = count(s.likes, l -> l.optString("post_id").equals(id) && l.optString("user_id").equals(vid)) > 0;
        return o("post_id", id, "user_id", uid, "user_name", name, "name", name, "username", username, "user_image", image,
                "profile", image, "description", p.optString("description"), "type", p.optString("type"),
                "url", p.optString("url"), "image", p.optString("url"), "key", p.optString("key"), "key_video", p.optString("key"),
                "ratio", p.optString("ratio"), "likes", likeCount, "like_count", likeCount, "liked", liked,
                "followed", s.follows(vid, uid), "comment_count", cs.size(), "comments", arr(last), "seen_count", seen,
                "seen", seen, "created_at", p.optString("created_at"), "place_id", p.optString("place_id"),
                "group_name", place == null ? "" : place.optString("group_name"), "cat_id", p.optString("cat_id"),
                "latitude", p.optString("latitude"), "longitude", p.optString("longitude"),
                "user", o("user_id", uid, "username", username, "user_image", image, "name", name, "image", image,
                        "u_user_id", uid, "u_name", name, "u_username", username, "u_image", image));
    }

    /** Posts the viewer may see: not reported by the viewer, and from a public author, a followed one or the viewer. */
    private List<JSONObject> visible(Req r) {
        String vid = r.uid();
        return newestFirst(where(s.posts, p -> {
            JSONObject u = s.user(p.optString("user_id"));
            if (u == null) return false;
            if (count(s.reports, x -> x.optString("post_id").equals(p.optString("id")) && x.optString("user_id").equals(vid)) > 0) return false;
            return u.optInt("private") == 0 || u == r.user || s.follows(vid, u.optString("user_id"));
        }));
    }

    private JSONObject feed(Req r, List<JSONObject> l, int size, Object... extra) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : page(l, r.page(), size)) out.add(postJson(p, r.user));
        return put(ok("posts", arr(out)), extra);
    }

    /** Everyone's posts, newest first, those from the caller's city / state / country ahead. */
    private Object everyone(Req r) throws Exception {
        List<JSONObject> l = visible(r);
        l.sort(Comparator.comparingInt(p -> -(near(r, p, "city", 4) + near(r, p, "state", 2) + near(r, p, "country", 1))));
        return feed(r, l, FEED_PAGE);
    }

    private static int near(Req r, JSONObject p, String k, int w) {
        String v = r.p(k);
        return !v.isEmpty() && !v.equals("no_location") && v.equalsIgnoreCase(p.optString(k)) ? w : 0;
    }

    private Object popular(Req r) throws Exception {
        List<JSONObject> l = visible(r);
        l.sort(Comparator.comparingInt(p -> {
            String id = p.optString("id");
            return -(3 * of(s.likes, "post_id", id).size() + 2 * of(s.comments, "post_id", id).size() + of(s.seens, "post_id", id).size());
        }));
        return feed(r, l, FEED_PAGE);
    }

    private Object userPosts(Req r) throws Exception {
        String uid = r.p("user_id").isEmpty() ? r.uid() : r.p("user_id");
        JSONObject u = s.user(uid);
        if (u == null) return fail("User not found");
        boolean other = !uid.equals(r.uid());
        if (other && u.optInt("private") == 1 && !s.follows(r.uid(), uid))
            return ok("posts", arr(new ArrayList<>()), "other", true, "private", 1, "message", "This account is private");
        return feed(r, where(visible(r), p -> p.optString("user_id").equals(uid)), FEED_PAGE, "other", other);
    }

    private Object categoryPopular(Req r) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : s.categories)
            l.add(o("id", c.optString("id"), "name", c.optString("name"), "cat_code", c.optString("cat_code"),
                    "post_count", of(s.posts, "cat_id", c.optString("id")).size()));
        l.sort(Comparator.comparingInt(c -> -c.optInt("post_count")));
        return ok("category", arr(l));
    }

    private Object categoryPosts(Req r) throws Exception {
        String cat = r.p("cat_id"), kw = r.p("keyword");
        return feed(r, where(visible(r), p -> (cat.isEmpty() || cat.equals("0") || p.optString("cat_id").equals(cat))
                && (matches(kw, p, "description") || matches(kw, s.user(p.optString("user_id")), "name", "username"))), FEED_PAGE);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dl = Math.toRadians(lat2 - lat1), dg = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dl / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dg / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Posts with a place between min_range and max_range km of latitude/longitude, nearest first. */
    private Object nearby(Req r) throws Exception {
        double lat = r.d("latitude"), lng = r.d("longitude");
        if (Double.isNaN(lat) || Double.isNaN(lng)) return fail("latitude and longitude are required");
        double min = r.p("min_range").isEmpty() ? 0 : r.d("min_range"), max = r.p("max_range").isEmpty() ? 50 : r.d("max_range");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : visible(r)) {
            if (p.optString("latitude").isEmpty()) continue;
            double d = km(lat, lng, p.optDouble("latitude"), p.optDouble("longitude"));
            if (d >= min && d <= max) l.add(put(postJson(p, r.user), "distance", String.format("%.1f", d), "km", d));
        }
        l.sort(Comparator.comparingDouble(p -> p.optDouble("km")));
        List<JSONObject> pg = page(l, r.page(), FEED_PAGE);
        return ok("posts", arr(pg), "message", l.isEmpty() ? "No posts nearby" : l.size() + " posts nearby");
    }

    private Object publish(Req r) throws Exception {
        if (r.p("image").isEmpty()) return fail("image (the uploaded media url) is required");
        JSONObject place = place(r);
        String cat = !r.p("cat_id").isEmpty() ? r.p("cat_id") : find(s.categories, "id", r.p("place_id")) != null ? r.p("place_id")
                : s.categories.isEmpty() ? "" : s.categories.get(0).optString("id");
        Object lat = r.p("latitude"), lng = r.p("longitude");
        if (r.p("latitude").isEmpty() && place != null) { lat = place.optString("latitude"); lng = place.optString("longitude"); }
        else if (r.p("latitude").isEmpty() && r.user.has("latitude")) { lat = r.user.optString("latitude"); lng = r.user.optString("longitude"); }
        JSONObject p = o("id", s.nextId(), "user_id", r.uid(), "place_id", place == null ? "" : place.optString("id"), "cat_id", cat,
                "description", r.p("description"), "url", r.p("image"), "type", r.p("type").equals("video") ? "video" : "image",
                "ratio", r.p("ratio").isEmpty() ? "1" : r.p("ratio"), "key", r.p("key"), "city", r.p("city"), "state", r.p("state"),
                "country", r.p("country"), "video_width", r.p("video_width"), "video_height", r.p("video_height"),
                "size", r.p("size"), "latitude", lat, "longitude", lng, "created_at", now());
        s.posts.add(p);
        return ok("message", "Post published", "post_id", p.optString("id"));
    }

    private JSONObject post(Req r) { return find(s.posts, "id", r.p("post_id")); }

    /** Likes, or unlikes when already liked. */
    private Object like(Req r) throws Exception {
        JSONObject p = post(r);
        if (p == null) return fail("Post not found");
        String id = p.optString("id");
        List<JSONObject> mine = where(s.likes, l -> l.optString("post_id").equals(id) && l.optString("user_id").equals(r.uid()));
        if (mine.isEmpty()) s.likes.add(o("id", s.nextId(), "post_id", id, "user_id", r.uid(), "created_at", now()));
        else s.likes.removeAll(mine);
        return ok("liked", mine.isEmpty(), "like_count", of(s.likes, "post_id", id).size(), "message", mine.isEmpty() ? "Liked" : "Unliked");
    }

    private Object report(Req r) throws Exception {
        JSONObject p = post(r);
        if (p == null) return fail("Post not found");
        if (count(s.reports, x -> x.optString("post_id").equals(p.optString("id")) && x.optString("user_id").equals(r.uid())) == 0)
            s.reports.add(o("post_id", p.optString("id"), "user_id", r.uid(), "created_at", now()));
        return ok("message", "Post Reported");
    }

    private Object deletePost(Req r) throws Exception {
        JSONObject p = post(r);
        if (p == null) return fail("Post not found");
        if (!p.optString("user_id").equals(r.uid())) return fail("You can delete only your own posts");
        String id = p.optString("id");
        s.posts.remove(p);
        for (List<JSONObject> l : List.of(s.likes, s.comments, s.seens, s.reports)) l.removeAll(of(l, "post_id", id));
        return ok("message", "Post deleted");
    }

    private Object comments(Req r) throws Exception {
        JSONObject p = post(r);
        if (p == null) return fail("Post not found");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : page(of(s.comments, "post_id", p.optString("id")), r.page(), LIST_PAGE)) out.add(commentJson(c));
        return ok("comments", arr(out));
    }

    private Object addComment(Req r) throws Exception {
        JSONObject p = post(r);
        if (p == null) return fail("Post not found");
        if (r.p("comment").isEmpty()) return fail("Comment is empty");
        JSONObject c = o("id", s.nextId(), "post_id", p.optString("id"), "user_id", r.uid(), "comment", r.p("comment"), "created_at", now());
        s.comments.add(c);
        return ok("message", "Comment added", "comment", commentJson(c));
    }

    private Object deleteComment(Req r) throws Exception {
        JSONObject c = find(s.comments, "id", r.p("comment_id"));
        if (c == null) return fail("Comment not found");
        JSONObject p = find(s.posts, "id", c.optString("post_id"));
        if (!c.optString("user_id").equals(r.uid()) && (p == null || !p.optString("user_id").equals(r.uid())))
            return fail("You can delete only your own comments");
        s.comments.remove(c);
        return ok("message", "Comment deleted");
    }

    /** like_list / seen_list of a post, newest first, with the total count. */
    private Object people(Req r, List<JSONObject> table, String kind) throws Exception {
        JSONObject p = post(r);
        if (p == null) return fail("Post not found");
        List<JSONObject> all = newestFirst(of(table, "post_id", p.optString("id"))), out = new ArrayList<>();
        for (JSONObject x : page(all, r.page(), LIST_PAGE)) {
            JSONObject u = s.user(x.optString("user_id"));
            out.add(o(kind + "_id", x.optString("id"), "user_id", x.optString("user_id"), "name", s.name(u), "image", u == null ? "" : u.optString("image")));
        }
        return ok(kind + "_list", arr(out), kind + "_count", all.size());
    }

    /** Records a view by the caller of each post in seen_list (one per user and post). */
    private Object postSeenList(Req r) throws Exception {
        int added = 0;
        for (String id : list(r.p("seen_list"))) {
            if (find(s.posts, "id", id) == null) continue;
            if (count(s.seens, x -> x.optString("post_id").equals(id) && x.optString("user_id").equals(r.uid())) > 0) continue;
            s.seens.add(o("id", s.nextId(), "post_id", id, "user_id", r.uid(), "created_at", now()));
            added++;
        }
        return ok("message", "Seen list updated", "added", added);
    }

    /** A place group (from a Google place); the same google_id gives back the existing group. */
    private Object createGroup(Req r) throws Exception {
        JSONObject g = r.p("google_id").isEmpty() ? null : find(s.places, "google_id", r.p("google_id"));
        if (g == null) {
            String name = r.p("nickname").isEmpty() ? r.p("google_name") : r.p("nickname");
            if (name.isEmpty()) return fail("Group name is required");
            g = o("id", s.nextId(), "google_id", r.p("google_id"), "group_name", name, "google_name", r.p("google_name"),
                    "description", r.p("description"), "image_url", r.p("image_url"), "latitude", r.p("latitude"),
                    "longitude", r.p("longitude"), "people", r.uid(), "created_by", r.uid(), "created_at", now());
            s.places.add(g);
        }
        return ok("message", "Group Created", "place_id", g.optString("id"), "group_id", g.optString("id"));
    }

    /** A group by its own id or by the Google place id it was made from (the app opens it by either). */
    private JSONObject place(Req r) {
        JSONObject g = find(s.places, "id", r.p("place_id"));
        return g != null ? g : find(s.places, "google_id", r.p("place_id"));
    }

    /** Stand-in for Google's Places details call: answers from the places the server knows. */
    private Object placeDetails(Req r) throws Exception {
        // This ignores any key and fields parameters and gives NOT_FOUND even when place_id is
        // missing, where Google's Places Details requires a key and answers INVALID_REQUEST; the
        // result holds only place_id, name, location and one photo reference.
        JSONObject p = find(s.googlePlaces, "place_id", r.p("place_id"));
        if (p == null) return o("status", "NOT_FOUND");
        JSONObject result = o("place_id", p.optString("place_id"), "name", p.optString("name"),
                "geometry", o("location", o("lat", p.optDouble("lat"), "lng", p.optDouble("lng"))));
        if (!p.optString("photo_reference").isEmpty())
            result.put("photos", new org.json.JSONArray().put(o("photo_reference", p.optString("photo_reference"))));
        return o("status", "OK", "result", result);
    }

    private Object openedGroup(Req r) throws Exception {
        JSONObject g = place(r);
        if (g == null) return fail("Group not found");
        List<String> people = list(g.optString("people"));
        if (!people.contains(r.uid())) people.add(r.uid());
        g.put("people", String.join(",", people));
        return ok("message", "Group opened", "people_count", people.size());
    }

    private Object groupPosts(Req r) throws Exception {
        JSONObject g = place(r);
        if (g == null) return fail("Group not found");
        return feed(r, where(visible(r), p -> p.optString("place_id").equals(g.optString("id")) || p.optString("place_id").equals(g.optString("google_id"))), FEED_PAGE,
                "group_name", g.optString("group_name"), "description", g.optString("description"), "image_url", g.optString("image_url"),
                "people_count", list(g.optString("people")).size(), "latitude", g.optString("latitude"), "longitude", g.optString("longitude"));
    }

    private Object groupImage(Req r) throws Exception {
        JSONObject g = place(r);
        if (g == null) return fail("Group not found");
        if (r.p("image").isEmpty()) return fail("image is required");
        g.put("image_url", r.p("image"));
        return ok("message", "Group image updated");
    }

    private static JSONObject ad(JSONObject a) {
        JSONObject j = new JSONObject();
        for (String k : new String[]{"id", "cat_id", "company_name", "description", "image", "budget", "applied_count", "rate", "left_days", "ad_length"})
            put(j, k, a.optString(k));
        return j;
    }

    private Object featureAds(Req r) throws Exception {
        String cat = r.p("cat_id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : page(where(s.featureAds, a -> cat.isEmpty() || cat.equals("0") || a.optString("cat_id").isEmpty() || a.optString("cat_id").equals(cat)), r.page(), LIST_PAGE))
            out.add(ad(a));
        return ok("feature_ads", arr(out));
    }
}
