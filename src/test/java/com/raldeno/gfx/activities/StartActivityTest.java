/*
 * Tests the launcher screen against the stub server: start builds it and polls for the intent it
 * fires, then the tests read what reached the shared asset cache. With everything served it goes
 * on to the permission screen and finishes, with every list loaded; with one list missing it shows
 * the HTTP error while the others still load. start is also reused by RoleActivityTest's setup to
 * fill the cache.
 */
package com.raldeno.gfx.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.drareren.mlbbdbc.models.BattleEffect;
import com.drareren.mlbbdbc.models.HeroResponse;
import com.raldeno.gfx.tools.AssetCache;
import java.util.Arrays;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0).serveApp();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Starts the launcher and waits (bounded) for the screen it goes on to. */
    static Intent start(StartActivity[] started) throws InterruptedException {
        // The one-slot array hands the activity back to callers that need it besides the returned
        // intent.
        started[0] = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Up to 1000 passes with a 10 ms sleep (about 10 seconds), idling the main looper so
        // posted results can start the next screen.
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(started[0]).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        // Reached only when no activity was started within the bound.
        throw new AssertionError("StartActivity did not go on");
    }

    @Test
    public void startLoadsWhatTheServerServesThenAsksForStorageAccess() throws Exception {
        StartActivity[] started = new StartActivity[1];
        Intent next = start(started);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(started[0].isFinishing());

        AssetCache cache = AssetCache.getInstance();
        assertEquals(7, cache.getEffects().size());
        // Seven effects are served; the seventh, at index 6, is an intro with type -1.
        BattleEffect intro = (BattleEffect) cache.getEffects().get(6);
        assertEquals(-1, intro.getType());
        assertEquals("Dusk Intro", intro.getName());
        assertEquals(12, cache.getSkins().size());
        assertEquals(2, cache.getUpgradeSkins().size());
        assertEquals(3, cache.getUpgradeData().size());
        assertEquals("Corvin", ((HeroResponse.Hero) cache.getHeroes().get(2)).getName());
        // Hero details are keyed by the hero id as a string.
        assertEquals(Arrays.asList("Fighter", "Mage"), ((Map) cache.getHeroDetails().get("3")).get("sortlabel"));
    }

    @Test
    public void aMissingListShowsTheFailureAndTheOthersStillLoad() throws Exception {
        // Removing the skin list makes the server answer that path with 404.
        server.files.remove("/zen/data/skin.bin");
        StartActivity[] started = new StartActivity[1];
        start(started);

        // The message carries the exception's toString after a fixed prefix.
        assertEquals("Error occurred while downloading files: java.io.IOException: HTTP error 404",
                started[0].messageView.getText().toString());
        AssetCache cache = AssetCache.getInstance();
        // Only the missing list stays empty; the other lists keep their served sizes.
        assertTrue(cache.getSkins().isEmpty());
        assertEquals(7, cache.getEffects().size());
        assertEquals(3, cache.getUpgradeData().size());
        assertEquals(4, cache.getHeroes().size());
    }
}
