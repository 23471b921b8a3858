/*
 * Two jobs start together in onCreate: the map loads and the place details are fetched, and either
 * may finish first. userSession is the shared gate: onMapReady draws the place only if the details
 * are already there, and createGroup does nothing until they are. A picked photo goes through
 * onActivityResult, then UploadTask, then photoUrl. The MapView gets each lifecycle call of the
 * activity.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

import place.data.model.entity.PlaceInfo;

/**
 * Makes a group for a Google place. The place comes in the "place_id" extra; its details
 * (name, coordinates, first photo) are asked from Google's Places web service at the places_url
 * setting (PlacesResponseListener). The user may pick a group photo (uploaded to S3), gives a
 * nickname and a description, and /create_group makes the group; GroupCreatedListener then opens
 * it in GroupInsideActivity.
 */
public class MakeGroupActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Placeholder for the Places API key of the app's Google project.
     */
    static final String PLACES_API_KEY = "YOUR_API_KEY";

    /**
     * Gives the server address, Places base URL, user id, the S3 keys, the bucket and the
     * endpoint.
     */
    AppPreferences session;
    String placeId;

    /**
     * The details "result" of the place, once loaded.
     */
    JSONObject profileJson;

    /**
     * The place the group is made for; null until its details have loaded.
     */
    PlaceInfo userSession;

    ImageView ivPhoto;
    TextView googleName;
    EditText nicknameInput;
    EditText descriptionInput;
    Button createButton;
    ImageView backButton;
    MapView mapView;
    GoogleMap googleMap;
    Toast toast;

    /**
     * Pixel size read once from a dimension resource.
     */
    int thumbnailSize;

    /**
     * Paths from the photo picker. Each result replaces the list, and only the first path is used.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    Uri photoUri;

    /**
     * The group photo's URL sent as image_url: "" until a picked photo has been uploaded.
     */
    String photoUrl = "";
    /**
     * The S3 object key, built again for each pick, for example group_ followed by 14 timestamp
     * digits, then _42 for user id 42. Two picks in the same second share a key.
     */
    String fileName;
    /**
     * Built lazily on the first upload, off the main thread.
     */
    TransferUtility transferUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_group);
        session = new AppPreferences(getApplicationContext());
        placeId = getIntent().getStringExtra("place_id");
        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.make_group_photo_size);

        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        googleName = (TextView) findViewById(R.id.google_name);
        nicknameInput = (EditText) findViewById(R.id.nickname);
        descriptionInput = (EditText) findViewById(R.id.description);
        createButton = (Button) findViewById(R.id.create);
        backButton = (ImageView) findViewById(R.id.back);

        // Registered before the first draw, so the listener sees the view once it has been
        // measured.
        ivPhoto.getViewTreeObserver().addOnPreDrawListener(new MakeGroupPreDrawListener(this));
        ivPhoto.setOnClickListener(new MakeGroupPickImageListener(this));
        backButton.setOnClickListener(new MakeGroupBackClickListener(this));
        createButton.setOnClickListener(new MakeGroupCreateClickListener(this));

        mapView = (MapView) findViewById(R.id.map);
        // MapView needs onCreate with the activity's bundle before getMapAsync or any other
        // lifecycle call.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // Runs in parallel with the map load, which is why both onMapReady and the details path
        // must handle the other not being ready.
        loadPlaceDetails();
    }

    /**
     * GET <places_url>/maps/api/place/details/json?place_id=...&key=... (Google's Places details).
     */
    void loadPlaceDetails() {
        // Uri.encode keeps characters in the id, such as & or =, from breaking the query string.
        String url = session.getPlacesUrl() + "/maps/api/place/details/json?place_id=" + Uri.encode(placeId) + "&key=" + PLACES_API_KEY;
        Log.e("MakeGroupActivity", "details: " + url);
        com.android.volley.Request<String> request = new MakeGroupRequest(this, com.android.volley.Request.Method.GET, url,
                new PlacesResponseListener(this), new MakeGroupErrorListener(this));
        // Zero initial timeout, one retry and backoff multiplier 1, the same policy as the create
        // request.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        // The app-wide queue delivers the response on the main thread.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // If the details are still loading, the map stays blank here.
        if (userSession != null) {
            moveMapToLocation();
        }
    }

    /**
     * Marks the place on the map and centres the map on it.
     */
    void moveMapToLocation() {
        try {
            // parseDouble throws on null or non-numeric coordinates. That happens before clear, so
            // a failure leaves the map as it was.
            LatLng latLng = new LatLng(Double.parseDouble(userSession.getLatitude()), Double.parseDouble(userSession.getLongitude()));
            // Removes any earlier marker, so only one place is shown.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(latLng).title(userSession.getGoogleName()));
            // Zoom 15 is close to street level.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        } catch (Exception e) {
            Log.e("MakeGroupActivity", "map: " + e.getMessage());
        }
    }

    /**
     * Posts the group to /create_group once the place's details are known. The nickname is
     * required; the description may be empty.
     */
    void createGroup() {
        // Before the details load, a tap on Create is silently ignored.
        if (userSession == null) {
            return;
        }
        // Trimming makes a name of only spaces count as empty.
        String nickname = nicknameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            nicknameInput.setError("Enter a name for the group");
            return;
        }
        String description = descriptionInput.getText().toString().trim();
        com.android.volley.Request<String> request = new CreateGroupRequest(this, com.android.volley.Request.Method.POST,
                session.getServerIp() + "/create_group", new GroupCreatedListener(this), new MakeGroupErrorListener2(this),
                description, nickname);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, is ignored.
        if (requestCode == 732 && resultCode == RESULT_OK) {
            selectedPhotos = data.getStringArrayListExtra("selector_results");
            if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                return;
            }
            photoUri = Uri.fromFile(new File(selectedPhotos.get(0)));
            ivPhoto.setImageURI(photoUri);
            // The key is fixed before the upload starts, and the URL built in onPostExecute reuses
            // it.
            fileName = "group_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + session.getUserId();
            // AsyncTask.execute runs tasks one at a time on a shared background executor.
            new UploadTask().execute();
        }
    }

    /**
     * The S3 client uses the keys /check_update stored and the aws_endpoint setting, path-style.
     */
    void initTransferUtility() {
        String accessKey = CryptoHelper.decrypt(session.getAccessKey(), "ACCESS_KEY_PASSPHRASE_PLACEHOLDER");
        String secretKey = CryptoHelper.decrypt(session.getSecretKey(), "SECRET_KEY_PASSPHRASE_PLACEHOLDER");
        AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(
                accessKey != null ? accessKey : session.getAccessKey(),
                secretKey != null ? secretKey : session.getSecretKey()));
        // The region also fixes the default URL host used in onPostExecute.
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        // An empty endpoint setting keeps the SDK's regional endpoint.
        if (!session.getAwsEndpoint().isEmpty()) {
            s3Client.setEndpoint(session.getAwsEndpoint());
        }
        // Path-style puts the bucket in the path, matching the endpoint/bucket/key URL built
        // below.
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    /**
     * Uploads the picked photo off the main thread; its URL becomes photoUrl once the upload has
     * been started.
     */
    private class UploadTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                if (transferUtility == null) {
                    initTransferUtility();
                }
                // upload returns at once while the transfer goes on in the background, and the
                // listener gets its progress and state changes.
                TransferObserver observer = transferUtility.upload(session.getBucketName(), fileName, new File(selectedPhotos.get(0)));
                observer.setTransferListener(new MakeGroupTransferListener(MakeGroupActivity.this));
            } catch (Exception e) {
                Log.e("MakeGroupActivity", "upload: " + e.getMessage());
                // A non-null result tells onPostExecute not to set photoUrl, so it keeps its
                // previous value.
                return e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String error) {
            // Runs on the main thread, so createGroup reads the new photoUrl there.
            if (error == null) {
                String endpoint = session.getAwsEndpoint().isEmpty() ? "https://s3.ap-south-1.amazonaws.com" : session.getAwsEndpoint();
                photoUrl = endpoint + "/" + session.getBucketName() + "/" + fileName;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // On pause and stop the map is told first, then the activity, the reverse of start and
        // resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the low-memory signal on so the map can free its caches.
        mapView.onLowMemory();
    }
}
