/*
 * Stand-in for the video-crop module's FFmpeg task handle (net.garvedex.videcrop.ffmpeg, decompiled
 * as net.garvedex.videcrop.b.k), which is not in the tree and not served here. FFmpeg.execute
 * returns it; the app only keeps it.
 */
package net.garvedex.videcrop.ffmpeg;

public interface FFtask {
}
