package info.zalnozo.materials.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import info.zalnozo.materials.R;
import info.zalnozo.materials.fragment.GridLayoutFragment;
import info.zalnozo.materials.fragment.UserFeedFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The signed-in user's own profile, opened from the drawer header. It shows the profile
 * from /get_user_profile with the user's posts as a list tab and a grid tab, toggles the account
 * between public and private (/post_private), and changes the avatar: the picked image goes to
 * S3 and its URL to /upload_profile_image. The FAB starts a new post.
 */
public class UserProfileActivity extends BaseDrawerActivity {

    ImageView ivUserProfilePhoto;
    TextView profileName;
    TextView username;
    TextView description;
    TextView views_count;
    TextView like_count;
    TextView plugs_count;
    ImageView tick;
    Button btnPrivate;
    View bounceLayout;
    TabLayout tlUserProfileTabs;
    FloatingActionButton fabCreate;

    Animation bounceAnimation;

    /**
     * The session, read by the requests of this screen; the avatar URL is saved here after a
     * successful upload.
     */
    AppPreferences userSession2;

    /**
     * Null until the profile has loaded; the privacy button works only after that.
     */
    Boolean isPrivate;

    ArrayList<String> selectedImages = new ArrayList<>();
    TransferUtility transferUtility;
    String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        userSession2 = new AppPreferences(getApplicationContext());
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        profileName.setText(userSession2.getName());
        ivUserProfilePhoto.setOnClickListener(new UserProfileClickListener4(this));
        btnPrivate.setOnClickListener(new UserProfileFollowClickListener(this));

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tlUserProfileTabs.setupWithViewPager(viewPager);
        tlUserProfileTabs.getTabAt(0).setIcon(R.drawable.ic_list_white);
        tlUserProfileTabs.getTabAt(1).setIcon(R.drawable.ic_grid_on_white);

        loadProfile();
    }

    /**
     * Page 0 lists the user's posts, page 1 shows them as a grid; the tabs show icons only.
     */
    private void setupViewPager(ViewPager viewPager) {
        ProfilePagerAdapter adapter = new ProfilePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(UserFeedFragment.newInstance(userSession2.getUserId(), false));
        adapter.addFragment(GridLayoutFragment.newInstance(userSession2.getUserId(), false));
        viewPager.setAdapter(adapter);
    }

    static class ProfilePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();

        ProfilePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        void addFragment(android.support.v4.app.Fragment fragment) {
            fragments.add(fragment);
        }
    }

    /**
     * Posts to /get_user_profile. On failure the cached reply, when there is one, fills the
     * header.
     */
    void loadProfile() {
        String endpoint = userSession2.getServerIp() + "/get_user_profile";
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(endpoint);
        com.android.volley.Request<String> request = new UserProfileRequest(this, 1, endpoint,
                new UserProfileResponseListener(this), new UserProfileResponseListener2(this, entry));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Asks the server to flip the account between public and private; the button changes once
     * the server agrees (PrivacyToggleResponseListener).
     */
    public void requestPrivatePost() {
        if (isPrivate == null) {
            return;
        }
        String endpoint = userSession2.getServerIp() + "/post_private";
        com.android.volley.Request<String> request = new UserProfileRequest4(this, 1, endpoint,
                new PrivacyToggleResponseListener(this), new UserProfileErrorListener(this));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The FAB: picks a photo or video to publish (result 1111).
     */
    public void onTakePhotoClick() {
        if (!hasStoragePermission()) {
            return;
        }
        com.zhihu.matisse.SelectionCreator selection = com.zhihu.matisse.Matisse.from(this).choose(com.zhihu.matisse.MimeType.ofAll());
        selection.countable(false);
        selection.maxSelectable(1);
        selection.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        selection.thumbnailScale(0.85f);
        selection.imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine());
        selection.forResult(1111);
    }

    /**
     * Opens the image selector for one picture; it answers under requestCode with the paths in
     * "selector_results".
     */
    public void startImagePicker(int requestCode) {
        Intent intent = new Intent(getApplicationContext(), ImagesSelectorActivity.class);
        intent.putExtra("selector_max_image_number", 1);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", true);
        intent.putStringArrayListExtra("selector_initial_selected_list", selectedImages);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            Uri uri = com.zhihu.matisse.Matisse.obtainResult(data).get(0);
            String type = getContentResolver().getType(uri).substring(0, 5);
            Intent intent = new Intent(this, PublishActivity.class);
            intent.putExtra("path_video", com.zhihu.matisse.Matisse.obtainPathResult(data).get(0));
            intent.putExtra("uri", uri.toString());
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (requestCode == 732 && resultCode == RESULT_OK) {
            selectedImages = data.getStringArrayListExtra("selector_results");
            if (selectedImages == null || selectedImages.isEmpty()) {
                return;
            }
            ivUserProfilePhoto.setImageURI(Uri.parse(selectedImages.get(0)));
            fileName = "profile_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + userSession2.getUserId();
            new UploadTask().execute();
        }
    }

    /**
     * The S3 client uses the keys /check_update stored and the aws_endpoint setting, path-style.
     */
    void initTransferUtility() {
        String accessKey = CryptoHelper.decrypt(userSession2.getAccessKey(), "ACCESS_KEY_PASSPHRASE_PLACEHOLDER");
        String secretKey = CryptoHelper.decrypt(userSession2.getSecretKey(), "SECRET_KEY_PASSPHRASE_PLACEHOLDER");
        AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(
                accessKey != null ? accessKey : userSession2.getAccessKey(),
                secretKey != null ? secretKey : userSession2.getSecretKey()));
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!userSession2.getAwsEndpoint().isEmpty()) {
            s3Client.setEndpoint(userSession2.getAwsEndpoint());
        }
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    /**
     * Where the uploaded avatar is read from: the aws_endpoint setting, else the S3 host.
     */
    String s3Url(String key) {
        String endpoint = userSession2.getAwsEndpoint().isEmpty() ? "https://s3.ap-south-1.amazonaws.com" : userSession2.getAwsEndpoint();
        return endpoint + "/" + userSession2.getBucketName() + "/" + key;
    }

    /**
     * Sends the avatar's S3 URL to /upload_profile_image; on success it is saved in the session.
     */
    void uploadProfileImage() {
        String url = s3Url(fileName);
        String endpoint = userSession2.getServerIp() + "/upload_profile_image";
        com.android.volley.Request<String> request = new ImageUploadRequest(this, 1, endpoint,
                new UserProfileResponseListener3(this, url), new UserProfileErrorListener8(this), url);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Uploads the picked image to S3 off the main thread, then sends its URL to the server.
     */
    private class UploadTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                if (transferUtility == null) {
                    initTransferUtility();
                }
                TransferObserver observer = transferUtility.upload(userSession2.getBucketName(), fileName, new File(selectedImages.get(0)));
                observer.setTransferListener(new UserProfileTransferListener(UserProfileActivity.this));
            } catch (Exception e) {
                Log.e("UserProfileActivity", "upload: " + e.getMessage());
                return e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String error) {
            if (error == null) {
                uploadProfileImage();
            }
        }
    }
}
