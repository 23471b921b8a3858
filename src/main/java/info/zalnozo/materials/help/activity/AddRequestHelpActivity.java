package info.zalnozo.materials.help.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.android.volley.Request;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Asks for help: needed item, quantity, date, location, description and an optional photo (picked
 * with Matisse, uploaded to S3), posted to "add_request_help". On success MyRequestActivity opens.
 */
public class AddRequestHelpActivity extends BaseDrawerSearchHelpActivity {

    EditText neededItemInput, neededQuantityInput, neededDateInput, locationInput, descriptionInput;
    ImageView imageView;
    TextView submitButton;
    Toast toast;

    /**
     * True while no upload is pending: nothing was picked, or the picked photo's upload ended
     * (AddRequestHelpUploadListener). Submitting is refused while it is false.
     */
    boolean uploadComplete = true;
    /**
     * Set by AddRequestHelpUploadListener when the photo is on S3; only then is its URL sent.
     */
    boolean hasUrl = false;

    String imagePath;
    String imageUrl = "";
    TransferUtility transferUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView also sets userSession, which the request and the upload read.
        setContentView(R.layout.help_activity_add_request_help);

        imageView = (ImageView) findViewById(R.id.image);
        neededItemInput = (EditText) findViewById(R.id.needed_item);
        neededQuantityInput = (EditText) findViewById(R.id.needed_quantity);
        neededDateInput = (EditText) findViewById(R.id.needed_date);
        locationInput = (EditText) findViewById(R.id.location);
        descriptionInput = (EditText) findViewById(R.id.description);
        submitButton = (TextView) findViewById(R.id.submit);

        getToolbar().setTitle("Request Help");

        imageView.setOnClickListener(new AddRequestHelpPermissionListener(this));
        submitButton.setOnClickListener(new AddRequestHelpSubmitListener(this));
    }

    /**
     * Posts the request; the photo URL goes with it once the upload has completed.
     */
    final void uploadRequest() {
        AddRequestHelpRequest request = new AddRequestHelpRequest(this, Request.Method.POST, userSession.getServerIp() + "/add_request_help",
                new AddRequestHelpResponseListener(this), new AddRequestHelpErrorListener(this), imageUrl);
        MyApplication.getInstance().addToRequestQueue(request);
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
        // 123 is the code AddRequestHelpPermissionListener opens the picker with.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            List<Uri> picked = com.zhihu.matisse.Matisse.obtainResult(data);
            List<String> paths = com.zhihu.matisse.Matisse.obtainPathResult(data);
            if (paths == null || paths.isEmpty()) {
                return;
            }
            imagePath = paths.get(0);
            imageView.setImageURI(picked.get(0));
            uploadImage();
        }
    }

    /**
     * Starts the S3 upload of the picked photo. Submitting waits until it completes.
     */
    void uploadImage() {
        String fileName = generateFileName();
        imageUrl = s3Url(fileName);
        uploadComplete = false;
        hasUrl = false;
        if (transferUtility == null) {
            initTransferUtility();
        }
        TransferObserver observer = transferUtility.upload(userSession.getBucketName(), fileName, new File(imagePath));
        observer.setTransferListener(new AddRequestHelpUploadListener(this));
    }

    /**
     * The S3 client uses the keys /check_update stored (decrypted when they are encrypted) and the
     * aws_endpoint setting, path-style.
     */
    void initTransferUtility() {
        String accessKey = CryptoHelper.decrypt(userSession.getAccessKey(), "ACCESS_KEY_PASSPHRASE_PLACEHOLDER");
        String secretKey = CryptoHelper.decrypt(userSession.getSecretKey(), "SECRET_KEY_PASSPHRASE_PLACEHOLDER");
        AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(
                accessKey != null ? accessKey : userSession.getAccessKey(),
                secretKey != null ? secretKey : userSession.getSecretKey()));
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!userSession.getAwsEndpoint().isEmpty()) {
            s3Client.setEndpoint(userSession.getAwsEndpoint());
        }
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    /**
     * Where the uploaded object is read from: the aws_endpoint setting, else the S3 host.
     */
    String s3Url(String fileName) {
        String endpoint = userSession.getAwsEndpoint().isEmpty() ? "https://s3.ap-south-1.amazonaws.com" : userSession.getAwsEndpoint();
        return endpoint + "/" + userSession.getBucketName() + "/" + fileName;
    }

    /**
     * "help_" + date and time to the second + "_" + user id, e.g. "help_20240101120000_42".
     */
    String generateFileName() {
        return "help_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + userSession.getUserId();
    }
}
