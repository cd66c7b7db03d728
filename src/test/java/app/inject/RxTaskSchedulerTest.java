/*
 * Drives RxTaskScheduler end to end under Robolectric: a stub server serves pack bytes, a stub
 * documents provider backs the game folder's tree, and inject runs a session and pumps the main
 * looper until the listener gets a result. One test checks extraction into the granted folder; the
 * other checks that each failure's message reaches the listener.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import androidx.activity.result.ActivityResult;
import app.callbacks.ObserveCallback;
import app.files.StorageType;
import app.permissions.BaseActivity;
import app.storage.ExternalStorageHelper;
import inject.InjectResult;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.StorageDocumentsProvider;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RxTaskSchedulerTest {
    /**
     * A concrete BaseActivity, so Robolectric can build one to host the sessions.
     */
    public static class Host extends BaseActivity {
    }

    /**
     * Records every callback: how many starts, each fetch and progress value in order, and the
     * last result.
     */
    static final class Recorder implements Callback {
        int started;
        final List<Integer> fetched = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();
        InjectResult result;

        public void onStart() { started++; }
        public void onFetchProgress(int value) { fetched.add(value); }
        public void onProgress(int value) { progress.add(value); }
        public void onResult(InjectResult value) { result = value; }
    }

    StubServer server;
    Host host;
    /**
     * The game's files folder on external storage, where the tests read back what injection wrote.
     */
    File game = new File(Environment.getExternalStorageDirectory(), "Android/data/com.mobile.legends/files");

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).serveApp();
        // Registering the provider under its authority lets the game folder's tree and document
        // uris resolve under Robolectric.
        Robolectric.setupContentProvider(StorageDocumentsProvider.class, StorageDocumentsProvider.AUTHORITY);
        game.mkdirs();
        // setup() takes the activity through create, start and resume before any session uses it.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    Recorder inject(StorageType mode, String url) throws InterruptedException {
        RxTaskScheduler session = new RxTaskScheduler(host);
        session.packageName = "com.mobile.legends";
        session.mode = mode;
        Recorder recorder = new Recorder();
        session.listener = recorder;
        session.schedule(url);
        // Polls for up to 10 seconds: the sleep gives background threads time, and idling the main
        // looper by 100 ms runs what they post, such as the listener callbacks.
        for (long end = System.currentTimeMillis() + 10000; recorder.result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Every session must call onStart exactly once and end with a result, whether or not it
        // succeeds.
        assertEquals(1, recorder.started);
        assertNotNull(recorder.result);
        return recorder;
    }

    /**
     * An entry whose name ends in "/" and has no text stands for a folder.
     */
    static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes());
        zip.closeEntry();
    }

    @Test
    public void packIsExtractedIntoTheGrantedGameFolder() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The pack mixes folder entries, a dragon2017/assets/ prefix, a bare assets/ prefix
            // and an entry that reaches above its root.
            put(zip, "dragon2017/assets/", "");
            put(zip, "dragon2017/assets/Art/", "");
            put(zip, "dragon2017/assets/Art/Effect/fx.ab", "effect");
            put(zip, "dragon2017/assets/skin.txt", "skin");
            put(zip, "assets/intro.txt", "intro");
            put(zip, "../evil", "evil");
        }
        server.files.put("/packs/fx.zip", bytes.toByteArray());
        // the folder picker's answer grants the game folder's tree
        new ObserveCallback(host, 7).onActivityResult(new ActivityResult(Activity.RESULT_OK,
                new Intent().setData(ExternalStorageHelper.getGameUri(StorageType.DEFAULT, "com.mobile.legends"))));
        // The grant must be registered with the host before the session starts.
        assertTrue(host.hasStoragePermission());

        Recorder recorder = inject(StorageType.DEFAULT, "https://assets.example/packs/fx.zip");

        assertTrue(recorder.result.success);
        assertNull(recorder.result.error);
        assertTrue(recorder.fetched.contains(100));
        assertTrue(recorder.progress.contains(100));
        // Both prefixes are stripped, so the files land straight under the game folder with their
        // inner folders recreated.
        assertEquals("effect", Files.readString(new File(game, "Art/Effect/fx.ab").toPath()));
        assertEquals("skin", Files.readString(new File(game, "skin.txt").toPath()));
        assertEquals("intro", Files.readString(new File(game, "intro.txt").toPath()));
        // Nothing is written outside the game folder, and the dragon2017 prefix never becomes a
        // folder.
        assertFalse(new File(game.getParentFile(), "evil").exists());
        assertFalse(new File(game, "dragon2017").exists());
    }

    @Test
    public void failuresReachTheListener() throws Exception {
        // A path the stub server lacks ends the session with the 404 message.
        Recorder missing = inject(StorageType.DEFAULT, "https://assets.example/packs/none.zip");
        assertFalse(missing.result.success);
        assertEquals("HTTP error 404", missing.result.error.getMessage());

        // Even though a body is served, deleting the game folder makes the folder message the
        // reported error.
        server.files.put("/packs/fx.zip", new byte[] {1});
        game.delete();
        Recorder noFolder = inject(StorageType.DEFAULT, "https://assets.example/packs/fx.zip");
        assertEquals("The game folder cannot be reached. Grant access to it again.", noFolder.result.error.getMessage());

        Recorder shizuku = inject(StorageType.SHIZUKU, "https://assets.example/packs/fx.zip");
        assertEquals("Shizuku is not running", shizuku.result.error.getMessage());

        // a file stands where the pack has a folder, so the folder inside it can't be made
        game.mkdirs();
        // The expected message names Effect, the inner folder, not Art, the file in its way.
        Files.writeString(new File(game, "Art").toPath(), "art");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "dragon2017/assets/Art/Effect/fx.ab", "effect");
        }
        server.files.put("/packs/fx.zip", bytes.toByteArray());
        // The game folder was deleted and made again, so the picker's answer is replayed before
        // this injection.
        new ObserveCallback(host, 7).onActivityResult(new ActivityResult(Activity.RESULT_OK,
                new Intent().setData(ExternalStorageHelper.getGameUri(StorageType.DEFAULT, "com.mobile.legends"))));
        Recorder blocked = inject(StorageType.DEFAULT, "https://assets.example/packs/fx.zip");
        assertEquals("Could not create Effect in the game folder.", blocked.result.error.getMessage());
    }
}
