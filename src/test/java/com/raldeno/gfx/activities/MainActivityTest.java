/*
 * Runs the home screen against a local stub HTTP server and a preset asset cache, polling with
 * await until background loads reach the views. Setup serves a two-card list, grants the
 * foreground-service permissions, and caches fifteen skins and two heroes' role labels. One test
 * checks the cards, the distinct sorted roles, newest-first skin paging and which screen each card
 * opens; the other checks that the notice dialog closes only after both its links were opened and
 * the activity resumed.
 */
package com.raldeno.gfx.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.drareren.mlbbdbc.models.Skin;
import com.google.gson.Gson;
import com.raldeno.gfx.R;
import com.raldeno.gfx.dialogs.UnskippableDialog;
import com.raldeno.gfx.tools.AssetCache;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port; url() then gives the base that every served
        // path hangs off.
        server = new StubServer(0).serveApp();
        // normal permissions, granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.FOREGROUND_SERVICE", "android.permission.FOREGROUND_SERVICE_DATA_SYNC");
        // All images point at the stub server's own base url.
        String img = server.url() + "/none.png";
        // Blade has type "2" and Intros type "-1"; the test expects card 0 to open the
        // battle-effect screen carrying type "2" and card 1 to open the intro screen.
        server.files.put("/zen/data/cards.json", ("[{\"name\":\"Blade\",\"image\":\"" + img + "\",\"type\":\"2\"},"
                + "{\"name\":\"Intros\",\"image\":\"" + img + "\",\"type\":\"-1\"}]").getBytes());
        List<Skin> skins = new ArrayList<>();
        // Skin ids run 1 to 15 with the last argument equal to the id, so newest-first order puts
        // id 15 at the top and id 1 last.
        for (int i = 1; i <= 15; i++) {
            skins.add(new Skin(1, i, "Skin " + i, 0, "Epic", img, img, img, i));
        }
        AssetCache.getInstance().skins.save(skins, "skins");
        // Hero 1 is labelled Tank and Mage, hero 2 Mage and an empty string; the expected roles
        // are [Mage, Tank], so duplicates and the empty label are dropped and the rest sorted.
        AssetCache.getInstance().heroDetails.save(new Gson().fromJson(
                "{\"1\":{\"sortlabel\":[\"Tank\",\"Mage\"]},\"2\":{\"sortlabel\":[\"Mage\",\"\"]}}", Map.class), "mapsById");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 seconds), idling the main looper each pass so
     * results posted from background threads are applied; the final assert fails the test if the
     * condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    Intent tapCard(MainActivity main, int position) {
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, so callers
        // await the cards first.
        main.binding.cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumbnail).performClick();
        // getNextStartedActivity consumes the intent, so each tap sees only the start it caused.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsServedCardsRolesAndPagesOfNewestSkins() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the data and the RecyclerView layout, since tapCard needs laid-out
        // children.
        await(() -> main.cards.size() == 2 && main.binding.cards.getChildCount() == 2);

        List<String> roles = new ArrayList<>();
        // Each role item is a map whose "name" entry is the label.
        for (Object role : ((ActivityCardAdapter) main.binding.roles.getAdapter()).items) {
            roles.add((String) ((HashMap) role).get("name"));
        }
        assertEquals(List.of("Mage", "Tank"), roles);
        // newest first, one page
        assertEquals(10, main.skinAdapter.getItemCount());
        assertEquals(15, ((Skin) main.skinAdapter.skins.get(0)).getSkinId());
        // Showing the tenth row of the first page loads the next one: five more skins make 15,
        // ending with id 1.
        main.binding.skins.scrollToPosition(9);
        await(() -> main.skinAdapter.getItemCount() == 15);
        assertEquals(1, ((Skin) main.skinAdapter.skins.get(14)).getSkinId());

        Intent effect = tapCard(main, 0);
        assertEquals(BattleEffectActivity.class.getName(), effect.getComponent().getClassName());
        // The tapped card travels as JSON in the "effect" extra and is parsed back to read its
        // type.
        assertEquals("2", new Gson().fromJson(effect.getStringExtra("effect"), Map.class).get("type"));
        assertEquals(LoadingIntroActivity.class.getName(), tapCard(main, 1).getComponent().getClassName());

        // the peer SDK got its permit from the stub server's semaphore
        await(() -> ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.equals("SDK started")));
    }

    @Test
    public void noticeClosesOnlyAfterBothLinksWereOpened() throws Exception {
        // the notice is the stub server's own (stubs/www/zen/data/notice.json)
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The notice is added asynchronously under the tag "notice", so it is awaited before being
        // read.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("notice") != null);
        UnskippableDialog notice = (UnskippableDialog) main.getSupportFragmentManager().findFragmentByTag("notice");
        assertEquals("Follow page", notice.firstButton.getText().toString());

        notice.firstButton.performClick();
        assertEquals("https://www.facebook.com/sample.developer", shadowOf(main).getNextStartedActivity().getDataString());
        // Pause then resume stands in for coming back from the opened link; with one link opened
        // the dialog must still show.
        controller.pause().resume();
        assertTrue(notice.getDialog().isShowing());

        notice.secondButton.performClick();
        assertEquals("https://youtube.com/@sampledeveloper", shadowOf(main).getNextStartedActivity().getDataString());
        controller.pause().resume();
        // After both links and a resume, the dialog is no longer added to the fragment manager.
        assertFalse(notice.isAdded());
    }
}
