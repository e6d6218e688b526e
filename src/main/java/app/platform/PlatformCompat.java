/*
 * Groups single Android framework calls behind static methods that take the framework objects as
 * parameters. They cover music volume, media-session caller info, job scheduling options and
 * display cutout handling.
 */
package app.platform;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.net.NetworkRequest;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class PlatformCompat {

    /**
     * Returns the lowest volume index the music stream allows.
     */
    public static int getMinMusicVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void newRemoteUserInfo(int pid, int uid, String packageName) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        // Marks the job as important while the app is in the foreground; the builder is changed in
        // place.
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        // The job will run only when a network matching this request is available.
        builder.setRequiredNetwork(networkRequest);
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        // The mode is assigned as given, with no check that it is a valid cutout mode.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
