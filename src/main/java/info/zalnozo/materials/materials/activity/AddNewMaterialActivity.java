package info.zalnozo.materials.materials.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.android.volley.Cache;
import com.android.volley.Request;

import info.zalnozo.materials.R;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adds a material to the seller's catalogue (extra material_id "0") or edits one (its id), then
 * returns to ManageMyMaterialsActivity. An optional photo is picked with Matisse and uploaded to
 * S3; submitting waits until that upload has completed, and the photo's URL is sent with the form.
 */
public class AddNewMaterialActivity extends BaseDrawerSearchHelpActivity {

    AppPreferences preferences;

    EditText nameInput, priceInput, quantityInput, descriptionInput;
    // The submit check reads the same fields under these names.
    EditText etName, etMaterialPrice, etQuantity;
    Switch availabilitySwitch;
    ImageView profilePhoto;
    TextView submitButton;
    Toast toast;

    /**
     * True while no upload is pending: nothing was picked, or the picked photo's upload ended
     * (AddNewMaterialUploadListener). Submitting is refused while it is false.
     */
    boolean noImageSelected = true;
    /**
     * Set by AddNewMaterialUploadListener when the photo is on S3; only then is its URL sent.
     */
    boolean isReady = false;

    String imagePath;
    String imageUrl = "";
    TransferUtility transferUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materials_activity_add_new_material);

        preferences = new AppPreferences(getApplicationContext());

        profilePhoto = (ImageView) findViewById(R.id.material_image);
        nameInput = (EditText) findViewById(R.id.material_name);
        priceInput = (EditText) findViewById(R.id.price);
        quantityInput = (EditText) findViewById(R.id.quantity);
        descriptionInput = (EditText) findViewById(R.id.description);
        availabilitySwitch = (Switch) findViewById(R.id.stock);
        submitButton = (TextView) findViewById(R.id.submit);
        etName = nameInput;
        etMaterialPrice = priceInput;
        etQuantity = quantityInput;

        boolean isNew = "0".equals(getIntent().getStringExtra("material_id"));
        getToolbar().setTitle(isNew ? "Add Material" : "Edit Material");

        profilePhoto.setOnClickListener(new AddNewMaterialPermissionClickListener(this));
        submitButton.setOnClickListener(new AddNewMaterialSubmitListener(this));

        // An existing material is loaded into the form; a new one starts empty and in stock.
        if (!isNew) {
            loadMaterialDetails();
        }
    }

    private void loadMaterialDetails() {
        String url = preferences.getServerIp() + "/get_material_details";
        Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache().get(url);
        AddNewMaterialDetailsRequest request = new AddNewMaterialDetailsRequest(this, Request.Method.POST, url,
                new MaterialDetailsResponseListener(this), new AddMaterialFallbackErrorListener(this, cacheEntry));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Posts the form; the photo URL goes with it once the upload has completed.
     */
    final void uploadNewMaterial() {
        AddMaterialRequest request = new AddMaterialRequest(this, Request.Method.POST, preferences.getServerIp() + "/add_material",
                new AddMaterialResponseListener(this), new AddMaterialErrorListener(this), imageUrl);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    final boolean hasPermission() {
        return hasStoragePermission();
    }

    final void openImagePicker(int requestCode) {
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
        // 123 is the code AddNewMaterialPermissionClickListener opens the picker with.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            List<Uri> picked = com.zhihu.matisse.Matisse.obtainResult(data);
            List<String> paths = com.zhihu.matisse.Matisse.obtainPathResult(data);
            if (paths == null || paths.isEmpty()) {
                return;
            }
            imagePath = paths.get(0);
            profilePhoto.setImageURI(picked.get(0));
            uploadImage();
        }
    }

    /**
     * Starts the S3 upload of the picked photo. Submitting waits until it completes.
     */
    void uploadImage() {
        String fileName = generateFileName();
        imageUrl = s3Url(fileName);
        noImageSelected = false;
        isReady = false;
        if (transferUtility == null) {
            initTransferUtility();
        }
        TransferObserver observer = transferUtility.upload(preferences.getBucketName(), fileName, new File(imagePath));
        observer.setTransferListener(new AddNewMaterialUploadListener(this));
    }

    /**
     * The S3 client uses the keys /check_update stored (decrypted when they are encrypted) and the
     * aws_endpoint setting, path-style.
     */
    void initTransferUtility() {
        String accessKey = CryptoHelper.decrypt(preferences.getAccessKey(), "ACCESS_KEY_PASSPHRASE_PLACEHOLDER");
        String secretKey = CryptoHelper.decrypt(preferences.getSecretKey(), "SECRET_KEY_PASSPHRASE_PLACEHOLDER");
        AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(
                accessKey != null ? accessKey : preferences.getAccessKey(),
                secretKey != null ? secretKey : preferences.getSecretKey()));
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!preferences.getAwsEndpoint().isEmpty()) {
            s3Client.setEndpoint(preferences.getAwsEndpoint());
        }
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    /**
     * Where the uploaded object is read from: the aws_endpoint setting, else the S3 host.
     */
    String s3Url(String fileName) {
        String endpoint = preferences.getAwsEndpoint().isEmpty() ? "https://s3.ap-south-1.amazonaws.com" : preferences.getAwsEndpoint();
        return endpoint + "/" + preferences.getBucketName() + "/" + fileName;
    }

    /**
     * "material_" + date and time to the second + "_" + user id, e.g. "material_20240101120000_42".
     */
    String generateFileName() {
        return "material_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + preferences.getUserId();
    }
}
