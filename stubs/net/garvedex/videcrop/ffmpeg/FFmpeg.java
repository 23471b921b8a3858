/*
 * Stand-in for the video-crop module's FFmpeg engine (net.garvedex.videcrop.ffmpeg, decompiled as
 * net.garvedex.videcrop.b.j). The real one runs a native ffmpeg binary, which no served package
 * provides, so this is a plain stand-in that does no video processing: execute copies the last
 * input file (the last "-i" argument) to the output file (the last argument) on a background
 * thread, and runs the handler's callbacks on the main thread as the real engine does: onStart,
 * onProgress and onProgressPercent(100), then onSuccess (or onFailure when the copy fails), then
 * onFinish. Overlays, filters and concatenation in the command are not applied; the command is
 * logged (tag "FFmpeg") as it would be run. For tests, hold() makes the next job wait after onStart
 * (the real engine is then still running ffmpeg): report(percent) gives the percent ffmpeg's output
 * would, and release() lets the job finish.
 */
package net.garvedex.videcrop.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import net.garvedex.videcrop.callback.ProgressResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FFmpeg {

    private static FFmpeg instance;

    private boolean holding;
    private Runnable heldJob;
    private ProgressResponseHandler heldHandler;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Always true: copying needs no native binary.
     */
    public boolean isSupported() {
        return true;
    }

    /**
     * duration is the input length in seconds, used by the real engine to turn ffmpeg's time
     * stamps into percent; the copy reports 100% when done.
     */
    public FFtask execute(final String[] cmd, final ProgressResponseHandler handler, float duration) {
        if (cmd.length == 0) {
            throw new IllegalArgumentException("shell command cannot be empty");
        }
        Log.i("FFmpeg", "run: " + TextUtils.join(" ", cmd));
        post(handler, new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        Runnable job = new Runnable() {
            @Override
            public void run() {
                String input = null;
                for (int i = 0; i < cmd.length - 1; i++) {
                    if ("-i".equals(cmd[i])) {
                        input = cmd[i + 1];
                    }
                }
                final String output = cmd[cmd.length - 1];
                String error = null;
                try {
                    if (input == null) {
                        throw new IOException("no input file in the command");
                    }
                    final long bytes = copy(new File(input), new File(output));
                    post(handler, new Runnable() {
                        @Override
                        public void run() {
                            handler.onProgress("copied " + bytes + " bytes to " + output);
                            handler.onProgressPercent(100f);
                        }
                    });
                } catch (IOException e) {
                    error = e.toString();
                }
                final String failure = error;
                post(handler, new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            handler.onSuccess(output);
                        } else {
                            handler.onFailure(failure);
                        }
                        handler.onFinish();
                    }
                });
            }
        };
        synchronized (this) {
            if (holding) {
                holding = false;
                heldJob = job;
                heldHandler = handler;
                return new FFtask() {
                };
            }
        }
        new Thread(job, "FFmpeg stand-in").start();
        return new FFtask() {
        };
    }

    /** The next job waits after onStart until release(). */
    public synchronized void hold() {
        holding = true;
    }

    /** The held job reports a percent, as ffmpeg's time stamps against the duration would give it. */
    public synchronized void report(final float percent) {
        final ProgressResponseHandler handler = heldHandler;
        post(handler, new Runnable() {
            @Override
            public void run() {
                handler.onProgressPercent(percent);
            }
        });
    }

    /** The held job (if any) runs to its end. */
    public synchronized void release() {
        holding = false;
        if (heldJob != null) {
            new Thread(heldJob, "FFmpeg stand-in").start();
        }
        heldJob = null;
        heldHandler = null;
    }

    private void post(ProgressResponseHandler handler, Runnable callback) {
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(callback);
        }
    }

    private static long copy(File from, File to) throws IOException {
        File parent = to.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        }
        return total;
    }
}
