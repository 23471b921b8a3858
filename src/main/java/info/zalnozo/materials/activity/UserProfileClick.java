/*
 * Shows a full-screen feed of posts that snaps to one item at a time. setupFeed wires the
 * Container to a PublicAdapter and several scroll listeners, then asks the server for page 1 of
 * everyone's posts if the session is verified, or of popular posts if not. The response listener
 * is given the page number, and parsePostsResponse turns each JSON page into Post objects, appends
 * them to posts and refreshes the adapter. onCreate also requests seven permissions, whose
 * callbacks only log, and builds a Cognito-backed S3 client and TransferUtility. addLike posts a
 * like and hands the row position to its response listener.
 */
package info.zalnozo.materials.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.widget.Container;

import app.core.data.model.Comment;
import app.core.data.model.Post;
import app.core.data.model.User;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.AnimatedFeedAdapter;
import info.zalnozo.materials.adapter.PublicAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.PermissionHelper;
import info.zalnozo.materials.utils.VerticalSeekBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserProfileClick extends android.support.v7.app.AppCompatActivity implements PermissionHelper.PermissionCallback{

    static String TAG = "UserProfileClick";

    LinearLayout emptyView;
    VerticalSeekBar seekBar;

    Container feedContainer;
    Handler handler;
    LinearLayoutManager layoutManager;
    ArrayList<Post> posts;
    PublicAdapter feedAdapter;
    int feedLimit;
    int page = 1;
    int feedOffset, feedSkip;
    /**
     * Created in onCreate and run through handler; onPause removes any pending run of it.
     */
    Runnable scrollRunnable;
    ImageView backButton;
    boolean hasMore = true;
    public int position;
    Toast toast;


    /**
     * Filled in onCreate and handed to permissionManager together with request code 1.
     */
    ArrayList<String> permissions = new ArrayList<>();
    PermissionHelper permissionManager;

    /**
     * Sends a POST to /add_like carrying post_id and user_id; position goes only to
     * UserProfileLikeResponseListener.
     */
    public void addLike(String post_id, String user_id, int position){

        String endpoint = userSession.getServerIp()+"/add_like";
        // 1 = POST
        com.android.volley.Request<String> request = new UserProfileLikeRequest(this, 1,
                endpoint, new UserProfileLikeResponseListener(this, position), new UserProfileErrorListener2(this), post_id, user_id); {
            //Retry the request once after a failure
            int socketTimeout = 0;
            // Arguments are a zero initial timeout, one retry and a backoff multiplier of 1.0;
            // because the timeout grows by timeout times multiplier, it stays at zero for the
            // retry.
            com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 1, 1.0F);
            // The policy is set before the request is queued, because the queue may start the
            // request as soon as it is added.
            request.setRetryPolicy(policy);
        }
        //Add the request to the queue
        MyApplication.getInstance().addToRequestQueue(request);
    }

    CircleImageView btnCreate;
    CircleImageView btnDrawer;
    AppPreferences userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag goes on the window before super.onCreate and setContentView, so the
        // layout is built without the status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_click);
        backButton = (ImageView)findViewById(R.id.backPress);
        backButton.setOnClickListener(new UserProfileBackListener(this));
        // userSession must exist before setupFeed, which reads isVerified, and before addLike,
        // which reads the server address.
        userSession = new AppPreferences(this);
        feedContainer = (Container) findViewById(R.id.rvFeed);
        btnCreate = (CircleImageView) findViewById(R.id.btnCreate);
        btnDrawer = (CircleImageView) findViewById(R.id.btnDrawer);
        emptyView = (LinearLayout) findViewById(R.id.empty);
        seekBar = (VerticalSeekBar)findViewById(R.id.seekBar1);
        Intent myIntent = getIntent();

        // A Handler created here on the main thread posts its work to the main looper.
        handler = new Handler();
        // If building either the runnable or the seek bar listener throws, the error is only
        // printed and onCreate carries on without them.
        try {
            scrollRunnable = new UserProfileSlideRunnable(this);

            // The first load still passes 1 as its own feedSkip argument, and that argument
            // shadows this field.
            feedSkip = 0;

            seekBar.setOnSeekBarChangeListener(new UserProfileSeekListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }


        setupFeed();


        // The static flag that BaseDrawerActivity leaves set to true is reset here, so later
        // readers see false.
        if(BaseDrawerActivity.active){
            Log.e("GroupActivity", "Intent From Base");
            BaseDrawerActivity.active = false;
        }


        try{
            permissionManager = new PermissionHelper(this);
        }catch (Exception e){

        }


        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);

        // Results for request code 1 come back through onRequestPermissionsResult, which hands
        // them to the helper.
        permissionManager.checkAndRequestPermissions(permissions, "Need GPS permission for getting your location", 1);

        // requestCredentials sets s3Client, and createTransferUtility reads it, so this order must
        // stay.
        requestCredentials();

        createTransferUtility();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Without this, a pending scrollRunnable could still run after the activity has left the
        // foreground.
        handler.removeCallbacks(scrollRunnable);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]permissions, int[]grantResults){
        // The system result goes to permissionManager; the callback methods in this class only
        // log.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsPartiallyGranted(int requestCode, ArrayList<String> arrayList){
        Log.i("PERMISSION PARTIALLY", "GRANTED");
    }

    @Override
    public void onResume(){
        super.onResume();

        // The seek bar goes back to 0 each time the activity returns to the foreground.
        seekBar.setProgress(0);
    }

    private void setupFeed() {

        layoutManager = new LinearLayoutManager(this);

        feedContainer.setLayoutManager(layoutManager);

        posts = new ArrayList<>();

        feedAdapter = new PublicAdapter(this, posts, new UserProfileCallback(this));

        layoutManager.findFirstVisibleItemPosition();
        feedAdapter.setActionListener(new UserProfileClickListener3(this));
        feedContainer.setAdapter(feedAdapter);

        feedContainer.setOnScrollListener(new UserProfileScrollListener2(this));

        feedContainer.setItemAnimator(new AnimatedFeedAdapter());

        feedContainer.setCacheManager(feedAdapter);
        // Makes every scroll settle on a single item, as a pager does.
        new android.support.v7.widget.PagerSnapHelper().attachToRecyclerView(feedContainer);

        // Nothing in onCreate sets position before this point, so the first scroll uses whatever
        // value the field holds.
        feedContainer.getLayoutManager().scrollToPosition(position);

        // RecyclerView keeps the listener given to setOnScrollListener apart from those added
        // here, so all three listeners receive scroll events.
        feedContainer.addOnScrollListener(new UserProfileScrollStateListener(this));

        feedContainer.addOnScrollListener(new UserProfilePaginationListener(this, layoutManager));

        // For example, a verified session loads /get_everyone_posts page 1, and an unverified one
        // loads /get_popular_posts page 1.
        if (userSession.isVerified() == true) {
            loadEveryonePosts(1);
        }else{
            loadPopularPosts(1);
        }
    }

    /**
     * The feedSkip parameter, not the field, is the page number sent to the request and to both
     * listeners.
     */
    final void loadPopularPosts(final int feedSkip){
        String endpoint = (userSession.getServerIp()+"/get_popular_posts");
        // This is the cached response for the endpoint, or null if there is none. It is read
        // before sending and given to PlaceErrorListener.
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(endpoint);

        // 1 = POST
        com.android.volley.Request<String> request = new UserProfileRequest3(this, 1,
                endpoint, new UserProfileClickListener2(this, feedSkip), new PlaceErrorListener(this, entry, feedSkip), feedSkip);
        //Retry the request once after a failure
        int socketTimeout = 0;
        // Same retry policy as addLike.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 1, 1.0F);
        request.setRetryPolicy(policy);

        //Add the request to the queue
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Same flow as loadPopularPosts, against /get_everyone_posts, with UserProfileErrorListener3
     * receiving the cache entry.
     */
    final void loadEveryonePosts(final int feedSkip){
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(userSession.getServerIp()+"/get_everyone_posts");

        // 1 = POST
        com.android.volley.Request<String> request = new UserProfileRequest2(this, 1,
                userSession.getServerIp()+"/get_everyone_posts", new UserProfileClickListener2(this, feedSkip), new UserProfileErrorListener3(this, entry, feedSkip), feedSkip); {
            //Retry the request once after a failure
            int socketTimeout = 0;
            com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 1, 1.0F);
            request.setRetryPolicy(policy);
        }
        //Add the request to the queue
        MyApplication.getInstance().addToRequestQueue(request);
    }
    /**
     * Appends one page of posts to posts and refreshes the adapter. Every key read here must
     * exist, because a missing key or malformed JSON throws. That exception is logged, and
     * posts parsed before it stay in the list and the adapter is refreshed.
     */
    void parsePostsResponse(String response, int feedSkip){
        try{
            Log.e("GetEveryonePosts", response);
            JSONObject jsonObject = new JSONObject(response);

            JSONArray array = jsonObject.getJSONArray("posts");

            // The empty view shows only when the first page has no posts. An empty page 2 hides
            // it, because earlier posts are still listed.
            if (array.length() == 0 && feedSkip == 1) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }



            for(int i = 0; i < array.length(); i++){

                Post post = new Post();

                // getString also accepts a JSON number and returns its text, so a likes value of
                // 12 is stored as "12".
                post.setPostId(array.getJSONObject(i).getString("post_id"));
                post.setDescription(array.getJSONObject(i).getString("description"));

                post.setCreatedAt(array.getJSONObject(i).getString("created_at"));
                // The Android JSON library also accepts the strings "true" and "false" here; any
                // other value throws.
                post.setLiked(array.getJSONObject(i).getBoolean("liked"));
                post.setUrl(array.getJSONObject(i).getString("url"));
                post.setLikes(array.getJSONObject(i).getString("likes"));
                post.setSeenCount(array.getJSONObject(i).getString("seen_count"));
                post.setCommentCount(array.getJSONObject(i).getString("comment_count"));
                post.setType(array.getJSONObject(i).getString("type"));
                post.setKeyVideo(array.getJSONObject(i).getString("key_video"));


                // The author fields come from the same post object, not from a nested user object.
                User user = new User();
                user.setUserId(array.getJSONObject(i).getString("user_id"));
                user.setUserName(array.getJSONObject(i).getString("user_name"));
                user.setUserImage(array.getJSONObject(i).getString("user_image"));
                post.setUser(user);


                // A post without a comments array throws here, which ends the whole loop.
                JSONArray jsonArray = array.getJSONObject(i).getJSONArray("comments");
                ArrayList<Comment> comments = new ArrayList<Comment>();

                // The post description is shown as the first comment
                Comment comment_2 = new Comment();
                comment_2.setComment(array.getJSONObject(i).getString("description"));



                User user_2 = new User();
                // The description entry is credited to the post's author.
                user_2.setUserName(array.getJSONObject(i).getString("user_name"));
                comment_2.setUser(user_2);
                comments.add(comment_2);

                // The list size is 1 plus the server's count, so 2 server comments give 3 entries.
                for(int j = 0; j < jsonArray.length(); j++ ){
                    Comment comment = new Comment();

                    comment.setComment(jsonArray.getJSONObject(j).getString("comment"));



                    User user_1 = new User();
                    // Server comments must carry the keys "comment" and "name".
                    user_1.setUserName(jsonArray.getJSONObject(j).getString("name"));
                    comment.setUser(user_1);
                    comments.add(comment);

                }

                post.setComments(comments);
                posts.add(post);


            }
            // This logs the running total across all pages loaded so far, not just this page.
            Log.e("GetEveryonePostsCount", String.valueOf(posts.size()));
            //Update adapter with new posts
            feedAdapter.notifyDataSetChanged();
        }catch (Exception e){
            Log.d("Exception", e.toString());
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1111 is the request code for the media picker result that Matisse reads below.
        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                // The first five characters of the MIME type give the media kind, so "video/mp4"
                // becomes "video" and "image/jpeg" becomes "image".
                String mediaType = getContentResolver().getType((Uri) com.zhihu.matisse.Matisse.obtainResult(data).get(0)).substring(0, 5);
                Log.e("SampleActivity", "type: " + mediaType.substring(0, 5));

                // Only verified sessions go on to PublishActivity; everyone else sees the custom
                // toast.
                if(!userSession.isVerified()){
                    toast = Toast.makeText(getApplicationContext(), "Login to post", Toast.LENGTH_LONG);
                    View view = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.rootlayout));
                    TextView textView = (TextView) view.findViewById(R.id.toastText);
                    textView.setText("Login to post");
                    toast.setView(view);
                    toast.show();
                }else{
                    Intent intent = new Intent(this, PublishActivity.class);

                    // The file path goes under the key path_video, next to the content URI and the
                    // media kind.
                    intent.putExtra("path_video", ((String) com.zhihu.matisse.Matisse.obtainPathResult(data).get(0)).toString());
                    intent.putExtra("uri", ((Uri) com.zhihu.matisse.Matisse.obtainResult(data).get(0)).toString());
                    intent.putExtra("type", mediaType);
                    startActivity(intent);
                }


            }
        }

        // super runs after this handling, so any fragments of the activity still receive the
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }


    AmazonS3 s3Client;
    TransferUtility transferUtility;
    public void requestCredentials() {
        // Uses a literal identity pool id in the AP_SOUTH_1 region.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                this.getApplicationContext(),
                "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity Pool ID
                Regions.AP_SOUTH_1 // Region
        );

        initS3Client(credentialsProvider);
    }

    public void initS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        // Create an S3 client
        s3Client = new AmazonS3Client(credentialsProvider);

        // Set the region of your S3 bucket
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
    }

    @Override
    public void onPermissionGranted(int requestCode){
        Log.i("PERMISSION", "GRANTED");
    }

    @Override
    public void onPermissionDenied(int requestCode){
        Log.i("PERMISSION", "DENIED");
    }

    @Override
    public void onPermissionNeverAskAgain(int requestCode){
        Log.i("PERMISSION", "NEVER ASK AGAIN");
    }

    /**
     * s3Client must already be set by requestCredentials when this runs.
     */
    public void createTransferUtility() {
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }
}
