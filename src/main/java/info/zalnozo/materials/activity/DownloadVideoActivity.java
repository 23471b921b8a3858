/*
 * Downloads a video from S3, burns a text overlay into it with FFmpeg, and can then join a bundled
 * clip in front of the result. onCreate reads the "key" extra, builds the S3 client from decrypted
 * stored keys and starts the download into sourcePath. It also copies the font and clip assets and
 * the logo to external storage. VideoDownloadListener receives the transfer events. addTextOverlay
 * writes outputPath and reports to VideoDownloadCallback; concatVideos reads that output and
 * writes concatPath through VideoConvertCallback. The overlay filter names the copied font by
 * path, so the font must be copied before an overlay runs, and concatVideos needs outputPath to
 * exist.
 */
package info.zalnozo.materials.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.bohush.geometricprogressview.GeometricProgressView;
import net.garvedex.videcrop.view.ProgressView;

public class DownloadVideoActivity extends android.support.v7.app.AppCompatActivity {
    ImageView squareImage;
    ImageView squareImageAlt;
    TextView progressLabel;
    ProgressView progressView;
    TextView downloadPercentage;
    GeometricProgressView geometricProgress;
    TextView loadingText;
    TextView convertingText;
    TextView statusText;
    @BindView(R.id.profile_image_layout)
    RelativeLayout profile_image_layout;




    AppPreferences sessionManager;
    TransferUtility transferUtility;
    AmazonS3 s3Client;
    ImageView backButton;
    Toast toast;
    /**
     * Fixed name in the public Downloads folder; each download replaces this file and
     * onBackPressed deletes it.
     */
    String sourcePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Plugin_video.mp4";
    String scaledPath = "/storage/emulated/0/Download/Plugin_video_scale .mp4";
    /**
     * The millisecond time is taken when the activity is created, so each instance writes its own
     * overlay and joined files; outputFile points at this same path.
     */
    String outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/PostArt" + System.currentTimeMillis() + ".mp4";
    String concatPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/PostArt2" + System.currentTimeMillis() + ".mp4";
    File screenshotFile = new File("/storage/sdcard0/Pictures/Screenshots/photos.png");
    File sourceFile = new File(sourcePath);
    File outputFile = new File(outputPath);

    net.garvedex.videcrop.ffmpeg.FFmpeg videoCropper;
    private net.garvedex.videcrop.ffmpeg.FFtask cropTask;


    /**
     * Copies in 1024-byte chunks until read returns -1; closing both streams is left to the
     * caller.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }

    /**
     * Writes the asset to MyFile/<name> on external storage, creating the folder first and
     * overwriting any earlier copy; an IOException is printed and the method returns normally,
     * with both streams closed in finally.
     */
    private void copyAssetToStorage(String fileName) {
        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;

        try {
            String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyFile";
            File folder = new File(storagePath);
            if (!folder.exists())
                folder.mkdirs();
            in = assetManager.open(fileName);
            File outFile = new File(storagePath, fileName);
            out = new FileOutputStream(outFile);
            copyStream(in, out);
        } catch (IOException ie) {
            ie.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Every download started here reports to VideoDownloadListener.
     */
    public void attachTransferListener(TransferObserver observer) {

        observer.setTransferListener(new VideoDownloadListener(this));
    }

    // function to call aws service
        public void uploadVideo(String fileName) {
        // Despite the method name this downloads: any file at sourceFile is removed first, then
        // the object with key fileName in the preferences bucket is written there.
        if (sourceFile.exists()) {
            sourceFile.delete();
            Log.d("Deleted", "does it exist? " + sourceFile.exists());
        }

            CannedAccessControlList access = CannedAccessControlList.PublicRead;
        attachTransferListener(transferUtility.download(sessionManager.getBucketName(), fileName, sourceFile));
            Log.e("setFileToDownload", fileName);
            Log.e("setFileToDownload", String.valueOf(sourceFile));
        }


    /**
     * Text size and position scale with the frame; for 1080x1920 the first size is 1920/35 = 54
     * and the second 1920/45 = 42 after integer division, x is 810.0, the label sits at y 1766.4
     * and the views line at y 1824.0.
     */
    public void addTextOverlay(int width, int height) throws IOException {
        int first_text_size = height / 35;
        int second_text_size = height / 45;
        double first_text_left = (width) * 0.75;
        double second_text_left = (height) * 0.95;
        double third_text_left = (height) * 0.92;
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("url");
        String like_count = bundle.getString("likes_count");
        String follower_count = bundle.getString("seen_count");
        String key = bundle.getString("key");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String time;
        try {
            retriever.setDataSource(String.valueOf(sourceFile));
            time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The duration arrives in milliseconds and is cut to whole seconds; 3725000 ms gives 3725
        // s, split as 1 h, 2 min and 5 s, but only the total seconds go to execute.
        long timeInMillisec = Long.parseLong(time);
        long duration = timeInMillisec / 1000;
        long hours = duration / 3600;
        long minutes = (duration - hours * 3600) / 60;
        long seconds = duration - (hours * 3600 + minutes * 60);
        Log.e("timeInMillisec", String.valueOf(duration - (hours * 3600 + minutes * 60)));

        videoCropper = net.garvedex.videcrop.ffmpeg.FFmpeg.getInstance(this);
        // Nothing starts when isSupported() returns false.
        if (videoCropper.isSupported()) {
            // Two drawtext filters joined by a comma: a fixed label at 0.92 of the height, and the
            // seen count followed by " Views" at 0.95; both are white, use the copied font and sit
            // at 0.75 of the width.
            String Filter = String.format("drawtext=text='PostArt':fontfile=/storage/emulated/0/MyFile/font.ttf: fontcolor=white: fontsize=" + first_text_size + ": x=" + first_text_left + ":y=" + third_text_left + "" +
                    "   " +
                    ", drawtext=text=" + follower_count + "' Views':fontfile=/storage/emulated/0/MyFile/font.ttf: fontcolor=white: fontsize=" + second_text_size + ": x=" + first_text_left + ":y=" + second_text_left + "");
            // -y overwrites outputPath if it exists; -crf 27 with the ultrafast preset trades file
            // size for encoding speed.
            String[] args = {"-y", "-i", sourcePath, "-vf", Filter, "-crf","27","-preset","ultrafast",outputPath};
            cropTask = videoCropper.execute(args, new VideoDownloadCallback(this), duration);
        }
    }

    /**
     * Removes the downloaded source so it does not stay in Downloads after the screen closes.
     */
    @Override
    public void onBackPressed() {
        File mVideoToBeDeleted=new File(sourcePath);
        if (mVideoToBeDeleted.exists())
        {
            mVideoToBeDeleted.delete();
            Log.d("Deleted", "does it exist? " + mVideoToBeDeleted.exists());
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cropper);
        Log.e("onCreate", "onCreate");
        sessionManager = new AppPreferences(getApplicationContext());
        squareImage = findViewById(R.id.square2);
        squareImageAlt = findViewById(R.id.squaree);
        progressLabel = (TextView) findViewById(R.id.text);
        progressView = (ProgressView) findViewById(R.id.progress);
        downloadPercentage = findViewById(R.id.download_percentage);
        geometricProgress = (GeometricProgressView) findViewById(R.id.progressView);
        loadingText = (TextView) findViewById(R.id.loading);
        convertingText = (TextView) findViewById(R.id.converting);
        statusText = (TextView) findViewById(R.id.text1);
        backButton = findViewById(R.id.backpressed);
        backButton.setOnClickListener(new DownloadVideoBackClickListener(this));
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("url");
        String key = bundle.getString("key");


        // Order matters: initCredentialsProvider ends by calling initS3Client, which sets
        // s3Client; initTransferUtility wraps that client, and the download started by uploadVideo
        // needs transferUtility.
        initCredentialsProvider();
        initTransferUtility();
        uploadVideo(key);
        // Both assets go to MyFile; the overlay filter reads font.ttf from there and concatVideos
        // reads video.mp4.
        copyAssetToStorage("font.ttf");
        copyAssetToStorage("video.mp4");
        saveLogoToStorage();
    }

    public void initCredentialsProvider(){
        sessionManager = new AppPreferences(getApplicationContext());
        // Initialize the Amazon Cognito credentials provider
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                getApplicationContext(),
                sessionManager.getPoolId(), // Identity Pool ID
                Regions.AP_SOUTH_1 // Region
        );
        initS3Client();
    }


    /**
     * Joins the copied clip and the overlay output, clip first, into concatPath. setdar=9/16 gives
     * both video streams the same display aspect ratio. concat then takes two inputs with one
     * video and one audio stream each, and unsafe=1 lets it accept segments whose formats differ.
     */
    public void concatVideos() {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(String.valueOf(outputFile));
        // The overlay output's length, cut to whole seconds as in addTextOverlay, is what execute
        // receives.
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long timeInMillisec = Long.parseLong(time);
        long duration = timeInMillisec / 1000;
        videoCropper = net.garvedex.videcrop.ffmpeg.FFmpeg.getInstance(this);
        if (videoCropper.isSupported()) {

            String[] args = {"-i", "/storage/emulated/0/MyFile/video.mp4", "-i", outputPath, "-filter_complex", "[0:v]setdar=9/16[v0];[1:v]setdar=9/16[v1];[v0] [0:a] [v1] [1:a]  concat=n=2:v=1:a=1:unsafe=1 [v] [a]","-map", "[v]", "-map", "[a]",concatPath};
            cropTask = videoCropper.execute(args, new VideoConvertCallback(this), duration);
        }
    }

    /**
     * Writes the logo drawable as logo/logo.png on external storage and returns the folder path,
     * not the file path; a write failure is logged and the folder path is still returned.
     */
    String saveLogoToStorage() {
        Bitmap bm = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.logo);
        OutputStream fOut = null;
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "logo");
        if (!file.exists()) {
            file.mkdirs();
        }
        File imageFile = new File(file, "logo.png");

        try {
            fOut = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
        } catch (IOException e) {
            Log.e("app", e.getMessage());
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return file.toString() + "";
    }

    /**
     * Builds the S3 client from the stored access and secret keys after decrypting them; if
     * decryption throws, the exception is printed and the client is still built.
     */
    public void initS3Client() {
        String accessKey = "";
        String secretKey = "";
        try {
            accessKey = CryptoHelper.decrypt(sessionManager.getAccessKey(), "ACCESS_KEY_PASSPHRASE_PLACEHOLDER");
            secretKey = CryptoHelper.decrypt(sessionManager.getSecretKey(), "SECRET_KEY_PASSPHRASE_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        s3Client = new AmazonS3Client(new BasicAWSCredentials(accessKey,secretKey));
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        // A non-empty stored endpoint replaces the regional one.
        if (!sessionManager.getAwsEndpoint().isEmpty()) {
            s3Client.setEndpoint(sessionManager.getAwsEndpoint());
        }
    }

    /**
     * s3Client must already be set, which initS3Client does.
     */
    public void initTransferUtility() {
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }
}
