/*
 * Shows the users being followed, loaded from the server one page at a time. onCreate finds the
 * views, builds the adapter around the users list and requests page 1, then adds two scroll
 * listeners. Parsed users are appended to that same users list. putFollow sends a separate follow
 * request for one profile id. The apiHelper, emptyView and users fields are all set in onCreate,
 * before any request is sent.
 */
package info.zalnozo.materials.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.data.api.model.FollowingUser;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.FollowingAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowingActivity extends android.support.v7.app.AppCompatActivity {
    static String TAG = "FollowingActivity";
    AppPreferences apiHelper;
    ImageView backButton;
    LinearLayout emptyView;
    Boolean loading = Boolean.valueOf(false);
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    private ArrayList<FollowingUser> users;

    // Lets the response listener classes reach the private parser.
    static void access$000(FollowingActivity activity, String response, int pageNumber) {
        activity.parseFollowingList(response, pageNumber);
    }

    /**
     * Adds one FollowingUser per entry of the "following" array, each marked as followed. The
     * empty view appears only when page 1 is empty; an empty later page, such as page 2, hides it
     * instead. If a JSONException is thrown partway through, the users parsed before it stay in
     * the list. A response with "error" true adds nothing and is only logged.
     */
    void parseFollowingList(String response, int pageNumber) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (!jsonObj.getBoolean("error")) {
                JSONArray userArray = jsonObj.getJSONArray("following");
                if (userArray.length() == 0 && pageNumber == 1) {
                    this.emptyView.setVisibility(View.VISIBLE);
                } else {
                    this.emptyView.setVisibility(View.GONE);
                }
                for (int i = 0; i < userArray.length(); i++) {
                    JSONObject userObject = (JSONObject) userArray.get(i);
                    String userId = userObject.getString("user_id");
                    String userName = userObject.getString("name");
                    String userNickname = userObject.getString("username");
                    String userProPic = userObject.getString("image");
                    FollowingUser user = new FollowingUser();
                    user.setUserId(userId);
                    user.setName(userName);
                    user.setUsername(userNickname);
                    user.setImage(userProPic);
                    user.setFollowing(true);
                    this.users.add(user);
                }
                return;
            }
            Log.e(TAG, "error: true  " + response);
        } catch (JSONException e) {
            Log.e(TAG, "json parsing error: " + e.getMessage());
        }
    }

    public void putFollow(String profileId) {
        // Method 1 is Volley's POST. The URL is built from the stored server address, and the
        // profile id is passed to FollowingRequest2.
        com.android.volley.Request<String> strRequest = new FollowingRequest2(this, 1, this.apiHelper.getServerIp() + "/put_follow", new FollowResponseListener(this), new VolleyErrorListener2(this), profileId);
        strRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(strRequest);
    }

    public void loadFollowing(int pageNumber) {
        final String url = this.apiHelper.getServerIp() + "/get_following_list";
        // The cached entry is read before it is invalidated, so FollowingErrorListener still gets
        // what was stored for this URL. Invalidating with fullExpire true then marks that entry
        // fully expired.
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(url);
        MyApplication.getInstance().getRequestQueue().getCache().invalidate(url, true);
        // pageNumber goes to the request and to both listeners, so each result or failure stays
        // tied to the page that asked for it.
        com.android.volley.Request<String> strRequest = new FollowingRequest(this, 1, url, new FollowingResponseListener(this, pageNumber), new FollowingErrorListener(this, entry, pageNumber), pageNumber);
        strRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(strRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following);
        this.apiHelper = new AppPreferences(getApplicationContext());
        this.backButton = (ImageView) findViewById(R.id.back);
        this.backButton.setOnClickListener(new FollowingBackClickListener(this));
        this.emptyView = (LinearLayout) findViewById(R.id.empty);
        this.recyclerView = (RecyclerView) findViewById(R.id.Rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // The list has to exist before the adapter is built with it and before any response
        // reaches parseFollowingList.
        this.users = new ArrayList<>();
        this.adapter = new FollowingAdapter(this.users, getApplicationContext(), new FollowingItemListener(this));
        this.recyclerView.setAdapter(this.adapter);
        // This call comes after apiHelper, emptyView and the adapter are set, because building the
        // request and parsing its response use them.
        loadFollowing(1);
        this.recyclerView.addOnScrollListener(new FollowingScrollListener(this));
        this.recyclerView.addOnScrollListener(new FollowingLoadMoreListener(this, linearLayoutManager));
    }
}
