/*
 * Takes one post from preview to publication in a fixed order. onCreate reads the extras, measures
 * and shows the media, wires the spinner and button, builds the S3 client and starts the category
 * request. The publish button calls upload, which needs a filled category list, transferUtility
 * and mediaPath. PublishTransferListener then calls publish, which reads uploadKey back to form
 * the file's S3 address, so uploadKey must stay unchanged between the two calls. Failures from
 * either step go through UploadErrorListener with the same description.
 */
package info.zalnozo.materials.activity;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import app.social.data.model.Category;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Create post: shows the picked media (extras "path_video" or "path", "uri", "type" =
 * image|video, optional "place_id"), lets the user write a description and pick a category, then
 * uploads the file to S3 (bucket, endpoint and keys from /check_update) and publishes the post with
 * its S3 address (PublishRequest2 to /publish_post). The categories come from
 * /get_category_popular (PublishRequest); the chosen one goes out as place_id.
 */
public class PublishActivity extends AppCompatActivity {
    /**
     * Shared log tag; PublishTransferListener logs under it too.
     */
    static String TAG = "PublishActivity";

    AppPreferences session;
    /**
     * Kept in step with the spinner entries, so spinner position i names categories.get(i),
     * including the "This place" entry at 0 when placeId is set.
     */
    ArrayList<Category> categories = new ArrayList<>();
    int categoryIndex = 0;
    String mediaType;
    String mediaPath;
    String mediaUri;
    String placeId;
    float aspectRatio = 1f;
    /**
     * Width and height stay 0 when readMediaSize could not read them, and publish then sends 0.
     */
    int mediaWidth;
    int mediaHeight;
    /**
     * Set by upload just before the transfer starts and read by publish to build the file's S3
     * address.
     */
    String uploadKey;
    Toast toast;

    PlayerView playerView;
    /**
     * Only created for videos; onDestroy releases it, and null marks that no player is held.
     */
    private SimpleExoPlayer player;
    ImageView imagePreview;
    EditText descriptionField;
    Spinner categorySpinner;
    Button publishButton;
    ProgressBar progressBar;

    AmazonS3Client s3Client;
    /**
     * Null if initS3Client threw; upload's call on it then throws into its catch, which reports
     * through UploadErrorListener.
     */
    TransferUtility transferUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        session = new AppPreferences(getApplicationContext());

        // UserProfileSmallActivity sends the file path as "path", the other screens as "path_video".
        mediaPath = getIntent().getStringExtra("path_video");
        if (mediaPath == null) {
            mediaPath = getIntent().getStringExtra("path");
        }
        mediaUri = getIntent().getStringExtra("uri");
        // Anything other than exactly "video", including a missing extra, is treated as an image.
        mediaType = "video".equals(getIntent().getStringExtra("type")) ? "video" : "image";
        // Null when the launching screen gave no place; parseCategories then adds no "This place"
        // entry.
        placeId = getIntent().getStringExtra("place_id");

        playerView = findViewById(R.id.player_view);
        imagePreview = findViewById(R.id.imagePreview);
        descriptionField = findViewById(R.id.etDescription);
        categorySpinner = findViewById(R.id.spinnerCategory);
        publishButton = findViewById(R.id.btnPublish);
        progressBar = findViewById(R.id.progressBar);

        // Measured once here, so the dimensions are ready when publish sends them.
        readMediaSize();
        showMedia();

        categorySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        publishButton.setOnClickListener(new PublishClickListener(this));

        initS3Client();
        // Asynchronous: the spinner stays empty, and upload refuses to run, until the reply has
        // been parsed.
        loadCategories();
    }

    /**
     * Width and height of the picked image or video; aspectRatio is height / width, the value the
     * feeds compare with the screen's (AppPreferences.getScreenRatio).
     */
    private void readMediaSize() {
        // Any failure, such as a missing path or unreadable metadata, is only logged, and the
        // dimensions keep whatever was set before it.
        try {
            if ("video".equals(mediaType)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(mediaPath);
                    // extractMetadata returns text; a null value makes parseInt throw, which the
                    // outer catch handles.
                    mediaWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    mediaHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } finally {
                    // Released in finally, so the retriever is freed even when parsing throws.
                    retriever.release();
                }
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds only: decodeFile returns no bitmap and just fills outWidth and outHeight,
                // which are -1 when the file cannot be read.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(mediaPath, options);
                mediaWidth = options.outWidth;
                mediaHeight = options.outHeight;
            }
        } catch (Exception e) {
            Log.e(TAG, "media size: " + e);
        }
        // Rejects 0 and -1, so aspectRatio never becomes infinite or negative and keeps its
        // default of 1.
        if (mediaWidth > 0 && mediaHeight > 0) {
            // The cast makes this a float division: 1080 x 1920 gives 1920 / 1080 ≈ 1.78, where
            // integer division would give 1.
            aspectRatio = (float) mediaHeight / mediaWidth;
        }
    }

    private void showMedia() {
        if ("video".equals(mediaType)) {
            imagePreview.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            player = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(mediaUri != null ? mediaUri : Uri.fromFile(new File(mediaPath)).toString())));
            player.prepare();
            player.setPlayWhenReady(true);
            playerView.getVideoSurfaceView().setOnClickListener(new PublishClickListener2(this));
        } else {
            playerView.setVisibility(View.GONE);
            imagePreview.setVisibility(View.VISIBLE);
            // Same uri choice as the video branch.
            com.bumptech.glide.Glide.with(this).load(mediaUri != null ? Uri.parse(mediaUri) : Uri.fromFile(new File(mediaPath))).into(imagePreview);
        }
    }

    /**
     * The S3 client for the bucket /check_update named. The stored keys are decrypted as in
     * DownloadVideoActivity; keys stored in plain text are used as they are.
     */
    private void initS3Client() {
        String accessKey = CryptoHelper.decrypt(session.getAccessKey(), "ACCESS_KEY_PASSPHRASE_PLACEHOLDER");
        String secretKey = CryptoHelper.decrypt(session.getSecretKey(), "SECRET_KEY_PASSPHRASE_PLACEHOLDER");
        if (accessKey == null) {
            accessKey = session.getAccessKey();
        }
        if (secretKey == null) {
            secretKey = session.getSecretKey();
        }
        try {
            // Any failure in this block leaves s3Client or transferUtility null; it is only
            // logged.
            s3Client = new AmazonS3Client(new BasicAWSCredentials(accessKey, secretKey));
            // With no stored endpoint, the client's default S3 host is used.
            if (!TextUtils.isEmpty(session.getAwsEndpoint())) {
                s3Client.setEndpoint(session.getAwsEndpoint());
                // An endpoint given by address takes the bucket in the path, not in the host name.
                s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            }
            transferUtility = new TransferUtility(s3Client, getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "S3 client: " + e);
        }
    }

    final void loadCategories() {
        String url = session.getServerIp() + "/get_category_popular";
        // The cache entry is read before the request is sent, so PublishErrorListener gets the
        // reply of an earlier successful request, or null when there is none.
        Cache.Entry cache = MyApplication.getInstance().getRequestQueue().getCache().get(url);
        Request<String> request = new PublishRequest(this, Request.Method.POST, url, new PublishResponseListener2(this), new PublishErrorListener(this, cache));
        // A 0 ms initial timeout and at most one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The reply of PublishRequest: the category list.
     */
    final void publishResponse(String response) {
        parseCategories(response);
    }

    /**
     * Fills the spinner. A place given by the launching screen comes first, so a post made from a
     * place group goes to that place unless another category is picked.
     */
    final void parseCategories(String response) {
        try {
            // A reply without a "category" array throws here, before the list is cleared, so the
            // previous categories and spinner stay as they were.
            JSONArray array = new JSONObject(response).getJSONArray("category");
            // Cleared so a second reply replaces the list instead of adding to it.
            categories.clear();
            ArrayList<String> names = new ArrayList<>();
            if (placeId != null) {
                Category place = new Category();
                place.setId(placeId);
                place.setName("This place");
                categories.add(place);
                names.add(place.getName());
            }
            for (int i = 0; i < array.length(); i++) {
                Category category = new Category();
                category.setId(array.getJSONObject(i).getString("id"));
                category.setName(array.getJSONObject(i).getString("name"));
                // cat_code is optional, and optString gives "" when it is absent; id and name are
                // required.
                category.setCatCode(array.getJSONObject(i).optString("cat_code"));
                categories.add(category);
                names.add(category.getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(TAG, "categories: " + e);
        }
    }

    /**
     * Uploads the file under a new key; PublishTransferListener publishes the post once S3 has it.
     */
    final void upload() {
        // Stops an upload before the category reply has been parsed, or when it failed, because
        // the post needs a category.
        if (categories.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Categories are still loading", Toast.LENGTH_SHORT).show();
            return;
        }
        String description = descriptionField.getText().toString().trim();
        // Takes the text from the last dot only when that dot is in the file name: "/x/clip.mp4"
        // gives ".mp4", "/a.b/clip" gives "". A null path gives "" here, but new File below then
        // throws.
        String extension = mediaPath != null && mediaPath.lastIndexOf('.') > mediaPath.lastIndexOf('/') ? mediaPath.substring(mediaPath.lastIndexOf('.')) : "";
        // For example, user 42 at 1234567890123 ms gives posts/42_1234567890123.mp4; the
        // millisecond stamp keeps one user's keys apart.
        uploadKey = "posts/" + session.getUserId() + "_" + System.currentTimeMillis() + extension;
        // Disabled before the transfer, so a second tap cannot start another upload and replace
        // uploadKey.
        publishButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        try {
            transferUtility.upload(session.getBucketName(), uploadKey, new File(mediaPath))
                    .setTransferListener(new PublishTransferListener(this, description));
        } catch (Exception e) {
            // Wrapping the exception in a VolleyError lets a failure to start the upload take the
            // same path as a failed request.
            new UploadErrorListener(this, description).onErrorResponse(new com.android.volley.VolleyError(e));
        }
    }

    /**
     * Sends the post to the server once its file is on S3.
     */
    final void publish(String description) {
        String url = session.getServerIp() + "/publish_post";
        // Uses uploadKey from the upload that just completed; the client builds the address from
        // its endpoint and the bucket.
        String image = s3Client.getResourceUrl(session.getBucketName(), uploadKey);
        Request<String> request = new PublishRequest2(this, Request.Method.POST, url, new PublishResponseListener(this), new UploadErrorListener(this, description),
                description, image, String.valueOf(mediaWidth), String.valueOf(mediaHeight));
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null for images or after an earlier release, so each player is released once.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
