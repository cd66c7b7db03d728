/*
 * Tests the video player against the stub server: play builds it with a "url" extra, and
 * BattleEffectActivityTest.await polls until the download lands. The tests check that the video is
 * saved under the app's external "assets" folder and played from there, that destroying the player
 * leaves no new pool thread and no registered Shizuku listener, and that a 404 shows the error and
 * finishes the player.
 */
package com.raldeno.gfx.activities;

import static com.raldeno.gfx.activities.BattleEffectActivityTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import rikka.shizuku.Shizuku;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0).serveApp();
    }

    @After
    public void stopServer() {
        server.close();
    }

    static VideoPlayerActivity play(String url) {
        Intent intent = new Intent().putExtra("url", url);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsTheVideoAndPlaysTheLocalFile() throws Exception {
        // The test expects these bytes to match the stub server's file at the same path, so
        // requests to this host reach the stub.
        VideoPlayerActivity player = play("https://assets.example/zen/video/intro.mp4");
        ShadowVideoView video = shadowOf(player.videoView);
        await(() -> video.getVideoPath() != null);
        assertArrayEquals(server.files.get("/zen/video/intro.mp4"), Files.readAllBytes(Path.of(video.getVideoPath())));
        assertTrue(video.getVideoPath().startsWith(player.getExternalFilesDir("assets").getPath()));

        // Calling onPrepared with a null player stands in for the video becoming ready.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, player.progressBar.getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void aClosedPlayerLeavesNoPoolThreadOrListenerBehind() throws Exception {
        // Threads alive before the player starts are excluded from the leak check below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("url", "https://assets.example/zen/video/intro.mp4")).setup();
        await(() -> shadowOf(controller.get().videoView).getVideoPath() != null);
        controller.destroy();
        // Waits until every new thread named with the "pool-" prefix has ended.
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !before.contains(t) && t.getName().startsWith("pool-")));
        // Removing the listener returns false when it is no longer registered, which shows destroy
        // already removed it.
        assertFalse(Shizuku.removeRequestPermissionResultListener(controller.get().shizukuListener));
    }

    @Test
    public void aMissingVideoShowsTheFailureAndCloses() throws Exception {
        VideoPlayerActivity player = play("https://assets.example/zen/video/none.mp4");
        await(player::isFinishing);
        // The toast text is the exception's toString.
        assertEquals("java.io.IOException: HTTP error 404", ShadowToast.getTextOfLatestToast());
    }
}
