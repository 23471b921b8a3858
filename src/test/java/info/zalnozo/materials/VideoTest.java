/*
 * Robolectric tests of the video features. A clip is PUT into the test server's S3 bucket, the
 * download screen is opened on its key, and the tests check the commands logged under the FFmpeg
 * tag, the file saved to Downloads and the toast. Media metadata for every path is registered with
 * ShadowMediaMetadataRetriever before a screen reads it. Other tests cover the crop screen's
 * square aspect, a crop whose output cannot be written, the overlay percentage fed from a held
 * engine, and a download of a key that was never uploaded.
 */
package info.zalnozo.materials;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.TextView;

import net.garvedex.videcrop.VideoCropActivity;
import net.garvedex.videcrop.ffmpeg.FFmpeg;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import info.zalnozo.materials.activity.DownloadVideoActivity;
import info.zalnozo.materials.utils.AppPreferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's video downloaded with its counts drawn on it; crop / trim / aspect. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Supplies the test server and the post, waitFor and texts helpers used below.
     */
    @Rule
    public AppRun run = new AppRun();

    private final byte[] clip = new byte[20000];

    /** The app has stored the server's S3 settings from /check_update, as at its start. */
    @Before
    public void storeS3Settings() throws Exception {
        // getString throws if a field is missing from the reply, so a reply without S3 settings
        // fails setup before any test runs.
        JSONObject update = new JSONObject(run.post("/check_update", "current_version=3&server_version=0&ad_version=0"));
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setBucketName(update.getString("bucket_name"));
        prefs.setPoolId(update.getString("pool_id"));
        prefs.setAwsEndpoint(update.getString("aws_endpoint"));
        prefs.setAccessKey(update.getString("access_key"));
        prefs.setSecretKey(update.getString("secret_key"));
        for (int i = 0; i < clip.length; i++) clip[i] = (byte) i;
    }

    /** A video the poster's phone uploaded to the server's S3. */
    private void upload(String key) throws Exception {
        // The same key is later passed to download() as the intent's key extra, so the screen
        // fetches exactly this object.
        HttpURLConnection put = (HttpURLConnection) new URL(run.server.address() + "/" + run.server.bucketName + "/" + key).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(clip);
        // A 200 confirms the object is stored before the screen asks for it.
        assertEquals(200, put.getResponseCode());
    }

    /** What the device's media framework reads from a video file at this path. */
    private static void videoInfo(String path, int width, int height, long ms) {
        // Metadata is registered per path, so each file a screen opens needs its own call.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
    }

    /** "Watch video" on a post: the download screen, its files' media info known to the device. */
    private DownloadVideoActivity download(String key) {
        // The counts are passed as strings, and the overlay test looks for 37 in the drawtext
        // command.
        Intent watch = new Intent(RuntimeEnvironment.getApplication(), DownloadVideoActivity.class).putExtra("url", run.server.address() + "/media-uploads/" + key)
                .putExtra("key", key).putExtra("seen_count", "37").putExtra("likes_count", "12");
        ActivityController<DownloadVideoActivity> controller = Robolectric.buildActivity(DownloadVideoActivity.class, watch);
        // Both paths are read from the activity before setup(), so they already exist once it is
        // constructed; registering their metadata here puts it in place before setup() runs the
        // lifecycle.
        videoInfo(ReflectionHelpers.getField(controller.get(), "sourcePath"), 1080, 1920, 8000);
        videoInfo(ReflectionHelpers.getField(controller.get(), "outputPath"), 1080, 1920, 8000);
        return controller.setup().get();
    }

    /** The commands the video engine was given. */
    private static List<String> engineRuns() {
        List<String> runs = new ArrayList<>();
        // Entries come back in log order, so index 0 is the engine's first command.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FFmpeg")) runs.add(item.msg);
        return runs;
    }

    private static String[] downloads() {
        String[] names = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list();
        // list() gives null when the folder doesn't exist yet, and that is treated as zero saved
        // files.
        return names == null ? new String[0] : names;
    }

    private static String percent(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    @Test
    public void downloadedVideoGetsItsCountsDrawnOnAndIsSavedToDownloads() throws Exception {
        upload("videos/clip1.mp4");
        DownloadVideoActivity screen = download("videos/clip1.mp4");
        // The screen finishes itself once the work is done, so this wait covers download, overlay
        // and save.
        AppRun.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String overlay = engineRuns().get(0);
        // The command is passed as the assertion message, so a failure shows what the engine was
        // actually given.
        assertTrue(overlay, overlay.contains("/Download/Plugin_video.mp4 -vf drawtext=text='PostArt'"));
        assertTrue(overlay, overlay.contains("drawtext=text=37' Views'"));
        String[] saved = downloads();
        assertEquals(1, saved.length);
        // Only one file is expected: PostArt2, then digits, then .mp4.
        assertTrue(saved[0], saved[0].matches("PostArt2\\d+\\.mp4"));
        // The saved file must hold exactly the uploaded bytes.
        assertArrayEquals(clip, Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved[0]).toPath()));
        assertEquals("Video saved to Downloads", AppRun.texts(ShadowToast.getLatestToast().getView()));
        // The overlay's font and the joined clip, copied from the app's assets.
        for (String asset : new String[]{"font.ttf", "video.mp4"})
            assertEquals(asset, screen.getAssets().open(asset).readAllBytes().length, new File(Environment.getExternalStorageDirectory(), "MyFile/" + asset).length());
    }

    @Test
    public void cropToAChosenAspectIsHandedToTheEngineAndAFailedOneIsToldOf() throws Exception {
        File input = File.createTempFile("clip", ".mp4");
        Files.write(input.toPath(), clip);
        videoInfo(input.getPath(), 1080, 1920, 10000);
        File output = new File(input.getParentFile(), "cropped-" + input.getName());
        Activity crop = Robolectric.buildActivity(VideoCropActivity.class, VideoCropActivity.createIntent(RuntimeEnvironment.getApplication(), input.getPath(), output.getPath())).setup().get();
        // Opens the aspect choices so the square option can be clicked.
        crop.findViewById(R.id.ivAspectRatio).performClick();
        crop.findViewById(R.id.tvAspectSquare).performClick();
        AppRun.waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // For a 1080x1920 clip of 10000 ms, square gives a 1080x1080 crop centred vertically: the
        // y offset is (1920-1080)/2 = 420, and -t is the duration in seconds with three decimals,
        // 10.000.
        assertTrue(engineRuns().get(0), engineRuns().get(0).contains("-i " + input.getPath() + " -t 10.000 -vf crop=1080:1080:0:420 "));
        assertArrayEquals(clip, Files.readAllBytes(output.toPath()));

        // The engine cannot write the output (its folder is a file): the screen stays and says so.
        Activity failing = Robolectric.buildActivity(VideoCropActivity.class, VideoCropActivity.createIntent(RuntimeEnvironment.getApplication(), input.getPath(), input.getPath() + "/cropped.mp4")).setup().get();
        // Here square is clicked without opening the aspect choices first.
        failing.findViewById(R.id.tvAspectSquare).performClick();
        // Toasts appear asynchronously, so the test waits until one exists before reading its
        // text.
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to crop & compress!!!", ShadowToast.getTextOfLatestToast());
        // After a failed crop the screen stays open and returns no result.
        assertFalse(failing.isFinishing());
    }

    @Test
    public void overlayProgressShowsTheEnginesWholePercentAndIgnoresReportsAbove100() throws Exception {
        upload("videos/clip2.mp4");
        FFmpeg engine = FFmpeg.getInstance(RuntimeEnvironment.getApplication());
        // hold() keeps the engine from finishing until release(), so progress can be injected with
        // report() while the screen is still up.
        engine.hold();
        DownloadVideoActivity screen = download("videos/clip2.mp4");
        AppRun.waitFor(() -> percent(screen, R.id.text).equals("Downloading Video"));
        engine.report(42.7f);
        // 42.7 shows as 42%: the fraction is dropped, not rounded up to 43.
        AppRun.waitFor(() -> percent(screen, R.id.download_percentage).equals("42%"));
        engine.report(150f);
        // Runs any update the 150 report posted, so the unchanged 42% shows that reports above 100
        // are ignored.
        ShadowLooper.idleMainLooper();
        assertEquals("42%", percent(screen, R.id.download_percentage));
        // Letting the engine finish closes the screen, so the test ends with the work complete.
        engine.release();
        AppRun.waitFor(screen::isFinishing);
    }

    @Test
    public void failedDownloadStartsNoOverlayAndSavesNothing() throws Exception {
        DownloadVideoActivity screen = download("videos/missing.mp4");
        // The transfer for a key that was never uploaded ends in state FAILED, logged under the
        // onStateChanged tag.
        AppRun.waitFor(() -> ShadowLog.getLogsForTag("onStateChanged").stream().anyMatch(l -> l.msg.equals("FAILED")));
        // After a failed download, no engine command is logged, nothing reaches Downloads, and the
        // screen stays open.
        assertTrue(engineRuns().isEmpty());
        assertEquals(0, downloads().length);
        assertFalse(screen.isFinishing());
    }
}
