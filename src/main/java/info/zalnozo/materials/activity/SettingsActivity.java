package info.zalnozo.materials.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Settings (drawer "Settings", verified users only): the profile fields, the username check, the
 * buyer / seller / both role, the profile image and the mute switch. Saving stores the details in
 * the session and verifies the phone field with a code (/update_phone, then LoginDialogFragment2
 * and VerifyService), which then sends the details (/update_info).
 */
public class SettingsActivity extends BaseDrawerActivity_subTitle {

    static final String TAG = "SettingsActivity";

    AppPreferences session;
    Toast toast;
    /** "buyer", "seller" or "both"; set by the profile load and the role buttons. */
    String userRole;
    /** The username the profile load gave: keeping it counts as available. */
    String userId = "";
    /** Whether the username was found available; the own username is, so saving starts enabled. */
    boolean enabled = true;

    EditText displayName;
    EditText phoneNumber;
    EditText username;
    EditText description;
    EditText companyName;
    EditText location;
    TextView followingCount;
    CircleImageView profileImage;
    ImageView usernameAvailable;
    Button buyerButton;
    Button sellerButton;
    Button bothButton;
    Switch muteSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        session = new AppPreferences(getApplicationContext());
        displayName = (EditText) findViewById(R.id.settings_name);
        phoneNumber = (EditText) findViewById(R.id.settings_phone);
        username = (EditText) findViewById(R.id.settings_username);
        description = (EditText) findViewById(R.id.settings_description);
        companyName = (EditText) findViewById(R.id.settings_company_name);
        location = (EditText) findViewById(R.id.settings_location);
        followingCount = (TextView) findViewById(R.id.settings_following_count);
        profileImage = (CircleImageView) findViewById(R.id.settings_profile_image);
        usernameAvailable = (ImageView) findViewById(R.id.settings_username_available);
        buyerButton = (Button) findViewById(R.id.settings_buyer);
        sellerButton = (Button) findViewById(R.id.settings_seller);
        bothButton = (Button) findViewById(R.id.settings_both);
        muteSwitch = (Switch) findViewById(R.id.settings_mute);

        buyerButton.setOnClickListener(new SettingsBuyerClickListener(this));
        sellerButton.setOnClickListener(new SettingsSellerClickListener(this));
        bothButton.setOnClickListener(new SettingsBothTypeClickListener(this));
        // The switch shows the stored state before its listener is set, so this writes nothing.
        muteSwitch.setChecked(session.isSilentMode());
        muteSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this));
        username.setOnFocusChangeListener(new SettingsUsernameFocusListener(this));
        profileImage.setOnClickListener(new SettingsNoPermissionClickListener(this));
        ((LinearLayout) findViewById(R.id.settings_following)).setOnClickListener(new OpenFollowingClickListener(this));
        ((Button) findViewById(R.id.settings_save)).setOnClickListener(new SettingsSaveClickListener(this));

        loadProfile();
    }

    /**
     * Loads the profile into the fields; on failure the cached reply of the same URL is used.
     */
    void loadProfile() {
        String url = session.getServerIp() + "/get_profile_settings";
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(url);
        com.android.volley.Request<String> request = new SettingsRequest(this, 1, url, new SettingsProfileResponseListener(this), new SettingsProfileLoader(this, entry));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Asks whether the typed username is free; UsernameCheckResponseListener sets enabled and the
     * tick or cross.
     */
    void checkUsername() {
        com.android.volley.Request<String> request = new SettingsRequest2(this, 1, session.getServerIp() + "/check_username", new UsernameCheckResponseListener(this), new SettingsErrorListener2(this));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Asks for a code for the phone in the field. On success SettingsOtpResponseListener opens the
     * code dialog; VerifyService then takes the phone-change path (updating info) and sends the
     * saved details.
     */
    void updateDetailsInServer(EditText phoneField) {
        session.setUpdatingInfo(true);
        com.android.volley.Request<String> request = new PhoneParamsRequest(this, 1, session.getServerIp() + "/update_phone", new SettingsOtpResponseListener(this), new SettingsVolleyErrorListener(this), phoneField.getText().toString().trim());
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    void openImagePicker(int requestCode) {
        com.zhihu.matisse.Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine())
                .showSingleMediaType(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code SettingsNoPermissionClickListener opens the picker with.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            String path = com.zhihu.matisse.Matisse.obtainPathResult(data).get(0);
            profileImage.setImageURI(Uri.parse(com.zhihu.matisse.Matisse.obtainResult(data).get(0).toString()));
            uploadProfileImage(path);
        }
    }

    /**
     * Uploads the picked file to the bucket at the stored AWS endpoint (else the S3 host) and posts
     * its address as the new profile image. The keys are stored encrypted; a key that does not
     * decrypt is used as is.
     */
    void uploadProfileImage(String path) {
        String accessKey = CryptoHelper.decrypt(session.getAccessKey(), "ACCESS_KEY_PASSPHRASE_PLACEHOLDER");
        String secretKey = CryptoHelper.decrypt(session.getSecretKey(), "SECRET_KEY_PASSPHRASE_PLACEHOLDER");
        AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(accessKey != null ? accessKey : session.getAccessKey(), secretKey != null ? secretKey : session.getSecretKey()));
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!session.getAwsEndpoint().isEmpty()) {
            s3Client.setEndpoint(session.getAwsEndpoint());
        }
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + session.getUserId() + ".jpg";
        try {
            TransferObserver observer = new TransferUtility(s3Client, getApplicationContext()).upload(session.getBucketName(), fileName, new File(path));
            observer.setTransferListener(new SettingsTransferListener(this));
        } catch (Exception e) {
            Log.e(TAG, "upload: " + e);
            return;
        }

        String endpoint = session.getAwsEndpoint().isEmpty() ? "https://s3.ap-south-1.amazonaws.com" : session.getAwsEndpoint();
        String imageUrl = endpoint + "/" + session.getBucketName() + "/" + fileName;
        com.android.volley.Request<String> request = new SettingsImageUploadRequest(this, 1, session.getServerIp() + "/upload_profile_image", new SettingsUpdateResponseListener(this, imageUrl), new SettingsErrorListener(this), imageUrl);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
