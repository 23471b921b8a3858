/*
 * Stand-in for the video-crop module's FFmpeg response handler (net.garvedex.videcrop.callback),
 * which is not in the tree and not served here; the decompiled code also names it
 * net.garvedex.videcrop.b.d_2. Subclasses override the callbacks FFmpeg.execute runs, on the main
 * thread: onStart, then onProgress / onProgressPercent, then onSuccess or onFailure, then
 * onFinish. Each does nothing here.
 */
package net.garvedex.videcrop.callback;

public class ProgressResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onProgressPercent(float percent) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
