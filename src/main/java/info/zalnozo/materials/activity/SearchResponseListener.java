/*
 * Turns one JSON reply into Post objects, then hands the whole accumulated list to every
 * CategVideoSearchFragment attached to the activity. The activity owns posts, and this listener
 * only appends to it, so clearing it for a new search is left to the caller.
 * SearchResponseListener2 runs cached replies through it, so they are appended the same way. The
 * two try blocks are separate, so the tabs are refreshed even when parsing stops partway.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.data.model.Post;
import app.core.data.model.User;

import info.zalnozo.materials.R;
import info.zalnozo.materials.fragment.CategVideoSearchFragment;

/**
 * Appends the posts of one page of /get_category_posts to the activity's posts and shows them in
 * the "Explore" tab. A missing key ends parsing at that entry; entries before it stay.
 */
class SearchResponseListener implements com.android.volley.Response.Listener<String> {

    final SearchActivity activity;

    SearchResponseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            Log.e("response", response);
            // A reply without a "posts" array adds nothing, but the tabs are still refreshed
            // below.
            JSONArray feedArray = new JSONObject(response).getJSONArray("posts");
            for (int i = 0; i < feedArray.length(); i++) {
                JSONObject item = feedArray.getJSONObject(i);
                Post post = new Post();
                post.setPostId(item.getString("post_id"));
                post.setDescription(item.getString("description"));
                post.setCreatedAt(item.getString("created_at"));
                post.setUrl(item.getString("url"));
                post.setType(item.getString("type"));
                // getString also accepts numbers and returns their text, so numeric counts and the
                // ratio are kept as strings.
                post.setLikeCount(item.getString("like_count"));
                post.setSeenCount(item.getString("seen_count"));
                post.setCommentCount(item.getString("comment_count"));
                post.setRatio(item.getString("ratio"));
                post.setKey(item.getString("key"));
                // The nested user keys carry a u_ prefix, unlike the post's own keys.
                JSONObject userObj = item.getJSONObject("user");
                User user = new User(userObj.getString("u_user_id"), userObj.getString("u_username"), null);
                user.setName(userObj.getString("u_name"));
                user.setImage(userObj.getString("u_image"));
                post.setUser(user);
                // Added only after every field has been read, so the list never holds a
                // half-filled post.
                activity.posts.add(post);
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        try {
            Log.e("SearchActivity", "posts: " + activity.posts.size());
            // The results show in the first ("Explore") tab, which is brought to the front.
            for (android.support.v4.app.Fragment tab : activity.getSupportFragmentManager().getFragments()) {
                if (tab instanceof CategVideoSearchFragment) {
                    ((CategVideoSearchFragment) tab).showPosts(activity.posts);
                }
            }
            ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
        } catch (Exception e) {
            // A failure here, such as no viewpager in the layout, is only logged, and the parsed
            // posts stay in the list.
            Log.e("Exception", e.toString());
        }
    }
}
