package net.garvedex.videcrop;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

import net.garvedex.videcrop.callback.ProgressResponseHandler;
import net.garvedex.videcrop.ffmpeg.FFmpeg;
import net.garvedex.videcrop.ffmpeg.FFtask;
import net.garvedex.videcrop.view.ProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

/**
 * Crops, trims, changes the aspect ratio of and compresses the video at the input path, writing
 * the result to the output path (extras VIDEO_CROP_INPUT_PATH and VIDEO_CROP_OUTPUT_PATH, see
 * createIntent). The seek bar sets where the kept part starts; it runs to the end of the video.
 * - done (CropClickListener): crops to the chosen aspect (the whole frame until one is chosen)
 *   and trims, with CropCallback;
 * - an aspect in the menu (AspectRatioClickListener): crops to that aspect, trims and compresses,
 *   with CropAndCompressCallback;
 * - "Custom" in the menu (TrimClickListener): keeps the frame, trims and compresses, with
 *   CompressCallback.
 * On success the callbacks set RESULT_OK and finish; the file is at the output path.
 */
public class VideoCropActivity extends AppCompatActivity {
    public static final String VIDEO_CROP_INPUT_PATH = "VIDEO_CROP_INPUT_PATH";
    public static final String VIDEO_CROP_OUTPUT_PATH = "VIDEO_CROP_OUTPUT_PATH";
    /** Aspect value meaning "keep the whole frame". */
    static final String ASPECT_CUSTOM = "custom";
    /** The crf ffmpeg compresses with: higher is smaller. */
    private static final String COMPRESS_CRF = "28";

    Context context;
    /** True once the video's size is known; aspect taps do nothing before. */
    boolean canChangeAspect;
    ImageView doneButton;
    ImageView aspectRatioButton;
    ProgressView progressView;
    TextView progressPercentText;
    TextView progressMessageText;
    View progressOverlay;
    /** The line the callbacks show under the percent while a job runs. */
    String progressMessage;

    ImageView playButton;
    SeekBar trimBar;
    TextView trimStartText;
    TextView durationText;
    View aspectMenu;
    PlayerView playerView;
    SimpleExoPlayer player;

    String inputPath;
    String outputPath;
    String aspect = ASPECT_CUSTOM;
    int videoWidth;
    int videoHeight;
    long durationMs;
    long trimStartMs;
    FFmpeg ffmpeg;
    FFtask task;

    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    public static Intent createIntent(Context context, String inputPath, String outputPath) {
        Intent intent = new Intent(context, VideoCropActivity.class);
        intent.putExtra(VIDEO_CROP_INPUT_PATH, inputPath);
        intent.putExtra(VIDEO_CROP_OUTPUT_PATH, outputPath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        context = this;
        inputPath = getIntent().getStringExtra(VIDEO_CROP_INPUT_PATH);
        outputPath = getIntent().getStringExtra(VIDEO_CROP_OUTPUT_PATH);
        if (TextUtils.isEmpty(inputPath) || TextUtils.isEmpty(outputPath) || !new File(inputPath).exists()) {
            Toast.makeText(this, "No video to crop", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        findViews();
        initListeners();
        readVideoInfo();
        initPlayer();
    }

    private void findViews() {
        doneButton = findViewById(R.id.ivDone);
        aspectRatioButton = findViewById(R.id.ivAspectRatio);
        progressView = findViewById(R.id.pbCropProgress);
        progressPercentText = findViewById(R.id.tvCropProgress);
        progressMessageText = findViewById(R.id.text);
        progressOverlay = findViewById(R.id.squa);
        playButton = findViewById(R.id.ivPlay);
        trimBar = findViewById(R.id.tmbProgress);
        trimStartText = findViewById(R.id.tvProgress);
        durationText = findViewById(R.id.tvDuration);
        aspectMenu = findViewById(R.id.aspectMenu);
        playerView = findViewById(R.id.playerView);
    }

    private void initListeners() {
        doneButton.setOnClickListener(new CropClickListener(this));
        aspectRatioButton.setOnClickListener(new AspectMenuClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
        trimBar.setOnSeekBarChangeListener(new TrimSeekBarListener(this));
        findViewById(R.id.tvAspectCustom).setOnClickListener(new TrimClickListener(this));
        findViewById(R.id.ivCustom).setOnClickListener(new TrimClickListener(this));
        findViewById(R.id.tvAspectSquare).setOnClickListener(new AspectRatioClickListener(this, "1:1"));
        findViewById(R.id.ivSquare).setOnClickListener(new AspectRatioClickListener(this, "1:1"));
        findViewById(R.id.tvAspectPortrait).setOnClickListener(new AspectRatioClickListener(this, "1:2"));
        findViewById(R.id.ivAspectPortrait).setOnClickListener(new AspectRatioClickListener(this, "1:2"));
        findViewById(R.id.tvAspectLandscape).setOnClickListener(new AspectRatioClickListener(this, "2:1"));
        findViewById(R.id.ivAspectLandscape).setOnClickListener(new AspectRatioClickListener(this, "2:1"));
        findViewById(R.id.tvAspect4by3).setOnClickListener(new AspectRatioClickListener(this, "4:3"));
        findViewById(R.id.iv4by3).setOnClickListener(new AspectRatioClickListener(this, "4:3"));
        findViewById(R.id.tvAspect16by9).setOnClickListener(new AspectRatioClickListener(this, "16:9"));
        findViewById(R.id.iv16by9).setOnClickListener(new AspectRatioClickListener(this, "16:9"));
    }

    /**
     * Reads the frame size (turned by the rotation) and the length. A file the retriever cannot
     * read leaves them 0: then no aspect can be chosen and the whole video is kept.
     */
    private void readVideoInfo() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(new File(inputPath).getAbsolutePath());
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            boolean turned = rotation == 90 || rotation == 270;
            videoWidth = turned ? height : width;
            videoHeight = turned ? width : height;
            durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            Log.e("VideoCropActivity", "video info: " + e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.e("VideoCropActivity", "release: " + e);
            }
        }
        canChangeAspect = videoWidth > 0 && videoHeight > 0;
        trimBar.setMax((int) durationMs);
        trimBar.setProgress(0);
        trimStartText.setText(formatTime(0));
        durationText.setText(formatTime(durationMs));
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void initPlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(inputPath))));
        player.prepare();
    }

    String formatTime(long ms) {
        return Util.getStringForTime(formatBuilder, formatter, ms);
    }

    /** Plays from the start of the kept part, or pauses. */
    void playPause() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play);
        } else {
            player.seekTo(trimStartMs);
            player.play();
            playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    void toggleAspectMenu() {
        aspectMenu.setVisibility(aspectMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** The kept part now starts at startMs (the seek bar). */
    void setTrimStart(long startMs) {
        trimStartMs = startMs;
        trimStartText.setText(formatTime(startMs));
        if (player != null) {
            player.seekTo(startMs);
        }
    }

    /** Done: crops to the chosen aspect and trims, without compressing. */
    void onCropClicked() {
        progressMessage = "Cropping video...";
        run(aspect, false, new CropCallback(this));
    }

    /** "Custom": keeps the whole frame, trims and compresses. */
    void onTrimClicked() {
        aspectMenu.setVisibility(View.GONE);
        progressMessage = "Compressing video...";
        run(ASPECT_CUSTOM, true, new CompressCallback(this));
    }

    /** An aspect from the menu ("1:1", "1:2", "2:1", "4:3", "16:9"): crops to it, trims and compresses. */
    void changeAspectRatio(String aspect) {
        this.aspect = aspect;
        aspectMenu.setVisibility(View.GONE);
        progressMessage = "Cropping & compressing video...";
        run(aspect, true, new CropAndCompressCallback(this));
    }

    private void run(String aspect, boolean compress, ProgressResponseHandler handler) {
        if (player != null) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play);
        }
        ArrayList<String> cmd = new ArrayList<>();
        cmd.add("-y");
        long keptMs = durationMs - trimStartMs;
        if (durationMs > 0) {
            cmd.add("-ss");
            cmd.add(seconds(trimStartMs));
        }
        cmd.add("-i");
        cmd.add(inputPath);
        if (durationMs > 0) {
            cmd.add("-t");
            cmd.add(seconds(keptMs));
        }
        String crop = cropFilter(aspect);
        if (crop != null) {
            cmd.add("-vf");
            cmd.add(crop);
        }
        if (compress) {
            cmd.add("-vcodec");
            cmd.add("libx264");
            cmd.add("-crf");
            cmd.add(COMPRESS_CRF);
            cmd.add("-preset");
            cmd.add("ultrafast");
        }
        cmd.add(outputPath);
        ffmpeg = FFmpeg.getInstance(this);
        if (ffmpeg.isSupported()) {
            task = ffmpeg.execute(cmd.toArray(new String[0]), handler, Math.max(keptMs, 0) / 1000f);
        }
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000f);
    }

    /**
     * ffmpeg's crop=w:h:x:y for the largest centred part of the frame with the aspect "W:H", in
     * even sizes; null to keep the whole frame (custom, or the size is not known).
     */
    String cropFilter(String aspect) {
        if (ASPECT_CUSTOM.equals(aspect) || videoWidth <= 0 || videoHeight <= 0) {
            return null;
        }
        String[] parts = aspect.split(":");
        float ratio = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
        int width = videoWidth;
        int height = videoHeight;
        if ((float) videoWidth / videoHeight > ratio) {
            width = Math.round(videoHeight * ratio);
        } else {
            height = Math.round(videoWidth / ratio);
        }
        width -= width % 2;
        height -= height % 2;
        return String.format(Locale.US, "crop=%d:%d:%d:%d", width, height, (videoWidth - width) / 2, (videoHeight - height) / 2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
