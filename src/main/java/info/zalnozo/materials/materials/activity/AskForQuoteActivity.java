package info.zalnozo.materials.materials.activity;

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
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The buyer's request for quote: needed item, quantity, date, location, description and an
 * optional photo (picked with Matisse, uploaded to S3). Posted to "ask_for_quote"; on success
 * MyRequestActivity opens.
 */
public class AskForQuoteActivity extends BaseDrawerSearchHelpActivity {

    AppPreferences session;

    EditText neededItemInput, neededQuantityInput, neededDateInput, locationInput, descriptionInput;
    ImageView imageView;
    TextView submitButton;
    Toast toast;

    /**
     * True while no upload is pending: nothing was picked, or the picked photo's upload ended
     * (AskForQuoteUploadListener). Submitting is refused while it is false.
     */
    boolean noImageSelected = true;
    /**
     * Set by AskForQuoteUploadListener when the photo is on S3; only then is its URL sent.
     */
    boolean isReady = false;

    String imagePath;
    String imageUrl = "";
    TransferUtility transferUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materials_activity_ask_for_quote);

        session = new AppPreferences(getApplicationContext());

        imageView = (ImageView) findViewById(R.id.image);
        neededItemInput = (EditText) findViewById(R.id.needed_item);
        neededQuantityInput = (EditText) findViewById(R.id.needed_quantity);
        neededDateInput = (EditText) findViewById(R.id.needed_date);
        locationInput = (EditText) findViewById(R.id.location);
        descriptionInput = (EditText) findViewById(R.id.description);
        submitButton = (TextView) findViewById(R.id.submit);

        getToolbar().setTitle("Ask for Quote");

        imageView.setOnClickListener(new AskForQuotePermissionClickListener(this));
        submitButton.setOnClickListener(new AskForQuoteSubmitListener(this));
    }

    /**
     * Posts the request; the photo URL goes with it once the upload has completed.
     */
    final void submitRequest() {
        AskForQuoteRequest request = new AskForQuoteRequest(this, Request.Method.POST, session.getServerIp() + "/ask_for_quote",
                new AskForQuoteResponseListener(this), new AskForQuoteErrorListener(this), imageUrl);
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
        // 123 is the code AskForQuotePermissionClickListener opens the picker with.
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
        noImageSelected = false;
        isReady = false;
        if (transferUtility == null) {
            initTransferUtility();
        }
        TransferObserver observer = transferUtility.upload(session.getBucketName(), fileName, new File(imagePath));
        observer.setTransferListener(new AskForQuoteUploadListener(this));
    }

    /**
     * The S3 client uses the keys /check_update stored (decrypted when they are encrypted) and the
     * aws_endpoint setting, path-style.
     */
    void initTransferUtility() {
        String accessKey = CryptoHelper.decrypt(session.getAccessKey(), "ACCESS_KEY_PASSPHRASE_PLACEHOLDER");
        String secretKey = CryptoHelper.decrypt(session.getSecretKey(), "SECRET_KEY_PASSPHRASE_PLACEHOLDER");
        AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(
                accessKey != null ? accessKey : session.getAccessKey(),
                secretKey != null ? secretKey : session.getSecretKey()));
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        if (!session.getAwsEndpoint().isEmpty()) {
            s3Client.setEndpoint(session.getAwsEndpoint());
        }
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    /**
     * Where the uploaded object is read from: the aws_endpoint setting, else the S3 host.
     */
    String s3Url(String fileName) {
        String endpoint = session.getAwsEndpoint().isEmpty() ? "https://s3.ap-south-1.amazonaws.com" : session.getAwsEndpoint();
        return endpoint + "/" + session.getBucketName() + "/" + fileName;
    }

    /**
     * "quote_" + date and time to the second + "_" + user id, e.g. "quote_20240101120000_42".
     */
    String generateFileName() {
        return "quote_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + session.getUserId();
    }
}
