/*
 * Plays a video whose URL comes from the "url" intent extra. onCreate inflates the layout,
 * attaches a MediaController anchored to the VideoView, and sets a prepared listener. It then
 * passes the URL to a DownloadTask running on a background pool. The task completes a
 * SettableFuture, and a TaskCallback wrapping DownloadTaskCallback runs once the future is done.
 * Any exception while setting this up shows a message and finishes the activity.
 */
package com.raldeno.gfx.activities;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.raldeno.gfx.R;
import app.work.DownloadTask;
import app.permissions.BaseActivity;
import callback.TaskCallback;
import app.settings.LaunchTypeResolver;
import bindings.ActivityController;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoPlayerActivity extends BaseActivity  {
    public VideoView videoView;
    public ProgressBar progressBar;
    /**
     * Starts as an empty string, but getStringExtra returns null when the extra is missing, so
     * after onCreate this can be null.
     */
    public String videoUrl = "";

    public VideoPlayerActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        RelativeLayout rootLayout = findViewById(R.id.parent);
        videoView = findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        progressBar = findViewById(R.id.bar);

        videoUrl = getIntent().getStringExtra("url");


        // Setting this second controller replaces the one set above. Anchoring it to the video
        // view places its controls over the video.
        MediaController anchoredController = new MediaController(this);
        videoView.setMediaController(anchoredController);
        anchoredController.setAnchorView(videoView);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        ActivityController activityController = new ActivityController(this);
        activityController.storage = "assets";

        try
        {
            String url = videoUrl;
            DownloadTaskCallback downloadTaskCallback = new DownloadTaskCallback(this);
            // The pool has ten threads, but only one task is ever submitted to it.
            ExecutorService executorService = Executors.newFixedThreadPool(10);
            ListeningExecutorService listeningExecutorService = MoreExecutors.listeningDecorator(executorService);

            // The download task completes this future; the callback runs once it is done
            ListenableFuture future = SettableFuture.create();
            DownloadTask downloadTask = new DownloadTask(activityController, url, downloadTaskCallback, future, 0);
            // execute returns no future, so the download reports completion only through the
            // future passed to the task.
            listeningExecutorService.execute(downloadTask);
            // The pool takes no more work, so its thread ends once the download is done.
            executorService.shutdown();
            TaskCallback callback = new TaskCallback(downloadTaskCallback, 4);
            Executor directExecutor = MoreExecutors.directExecutor();
            // With directExecutor, the callback runs on whichever thread completes the future,
            // which may be a pool thread rather than the main thread. If the future is already
            // done, the callback runs at once on this thread.
            Futures.addCallback(future, callback, directExecutor);
        }
        catch (Exception e)
        {
            LaunchTypeResolver.showMessage(getApplicationContext(), e.toString());
            finish();
        }
    }



}
