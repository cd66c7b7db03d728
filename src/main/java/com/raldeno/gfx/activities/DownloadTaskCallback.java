package com.raldeno.gfx.activities;

/**
 * The video download's outcome (through TaskCallback kind 4), on the UI thread: the downloaded
 * file goes to the player's VideoView (VideoPreparedListener hides the bar and starts it); a
 * failure goes to CustomMapLoadCallback.onMessage, which shows it and closes the player.
 */
public final class DownloadTaskCallback {
    public final VideoPlayerActivity activity;

    public DownloadTaskCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Object path) {
        VideoPlayerActivity activity = this.activity;
        activity.runOnUiThread(() -> activity.videoView.setVideoPath((String) path));
    }

    public void onFailure(Throwable throwable) {
        VideoPlayerActivity activity = this.activity;
        String message = throwable.toString();
        activity.runOnUiThread(() -> new CustomMapLoadCallback(activity).onMessage(message));
    }
}
