/*
 * Drives the intro list screen under Robolectric: setup parses the stub battle-effect bytes into
 * the shared asset cache before the activity is built, then each test reads the laid-out rows. The
 * tests cover the listed intros and their search filter, the preview path through two confirm
 * dialogs to the video player, and the storage-access guard on selecting an intro.
 */
package com.raldeno.gfx.activities;

import static com.raldeno.gfx.activities.BattleEffectActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.drareren.mlbbdbc.tools.ModelListParser;
import com.raldeno.gfx.R;
import com.raldeno.gfx.tools.AssetCache;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.StubData;

@RunWith(RobolectricTestRunner.class)
public class LoadingIntroActivityTest {
    LoadingIntroActivity activity;
    RecyclerView list;

    @Before
    public void start() throws Exception {
        Map<String, byte[]> served = new HashMap<>();
        // StubData.build fills the map from served path to bytes; only the battle-effect entry is
        // read here.
        StubData.build(served);
        // Saved before buildActivity so the effects are already in the cache when the activity is
        // created; the parser is given mode 0 as it stands.
        AssetCache.getInstance().effects.save(new ModelListParser(0).parse(served.get("/zen/data/battle_effect.bin")), "effects");
        activity = Robolectric.buildActivity(LoadingIntroActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // Draining posted main-looper work binds the list rows before the tests read child views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheServedIntrosAndSearchNarrowsThem() {
        assertEquals(Arrays.asList("Dawn Intro", "Dusk Intro"), shown(list, R.id.item_title));
        ((EditText) activity.findViewById(R.id.search)).setText("DUSK");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Dusk Intro"), shown(list, R.id.item_title));
    }

    @Test
    public void playOpensThePreviewVideoAfterTheAd() {
        // Row 0 is "Dawn Intro", which is why the expected url ends in intro_dawn.mp4.
        list.getChildAt(0).findViewById(R.id.details_card).performClick();
        // Two dialogs are confirmed in turn; click idles the looper after each tap so the second
        // dialog exists before latestDialog reads it.
        PermissionActivityTest.click(PermissionActivityTest.latestDialog(), R.id.dialog_positive);
        PermissionActivityTest.click(PermissionActivityTest.latestDialog(), R.id.dialog_positive);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://assets.example/zen/video/intro_dawn.mp4", video.getStringExtra("url"));
    }

    @Test
    public void selectingAnIntroWithoutAccessAsksForItAndWritesNothing() {
        // The game folder exists but no access was granted, so its file count shows whether
        // anything was written.
        File game = new File(Environment.getExternalStorageDirectory(), "Android/data/com.mobile.legends/files");
        game.mkdirs();
        list.getChildAt(0).findViewById(R.id.first_button).performClick();
        assertEquals("Permission required", PermissionActivityTest.latestDialog().title);
        // A null selector value means the tap was not recorded as a selection.
        assertNull(activity.effectSelector.getValue());
        assertEquals(0, game.list().length);
    }
}
