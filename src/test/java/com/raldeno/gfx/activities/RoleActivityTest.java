/*
 * Tests the per-role hero screen with data from the stub server, loaded in setup through
 * StartActivityTest.start so the asset cache is filled by the launcher itself. The shown helper
 * maps each laid-out hero row's caption to the ids in its nested skin list, and tapSkin taps one
 * nested skin. The tests cover name search and the skin-type spinner, injecting a skin once folder
 * access is granted with the history kept by SkinStore, and the permission prompt when access is
 * missing.
 */
package com.raldeno.gfx.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.ObserveCallback;
import app.files.StorageType;
import app.permissions.PermissionDialog;
import app.storage.ExternalStorageHelper;
import app.ui.lists.ItemAdapter;
import com.drareren.mlbbdbc.models.Skin;
import com.raldeno.gfx.R;
import com.raldeno.gfx.tools.SkinStore;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.StorageDocumentsProvider;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class RoleActivityTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).serveApp();
        // The one-slot array receives the launcher; the intent it returns is not needed here.
        StartActivityTest.start(new StartActivity[1]);
    }

    @After
    public void tearDown() {
        server.close();
    }

    static RoleActivity open(String role) {
        // The "role" extra names which role's heroes the screen lists.
        return Robolectric.buildActivity(RoleActivity.class, new Intent().putExtra("role", role)).setup().get();
    }

    /** Each shown hero row's name and the ids of the skins its nested list holds. */
    static Map<String, List<Integer>> shown(RoleActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // The binding field named effect holds the hero list.
        RecyclerView heroes = (RecyclerView) activity.binding.effect;
        Map<String, List<Integer>> rows = new LinkedHashMap<>();
        for (int i = 0; i < heroes.getChildCount(); i++) {
            View row = heroes.getChildAt(i);
            List<Integer> ids = new ArrayList<>();
            for (Object skin : ((ItemAdapter) ((RecyclerView) row.findViewById(R.id.skin_list)).getAdapter()).items) {
                ids.add(((Skin) skin).getSkinId());
            }
            // Captions are trimmed so the map keys compare as bare names.
            rows.put(((TextView) row.findViewById(R.id.caption)).getText().toString().trim(), ids);
        }
        return rows;
    }

    static void tapSkin(RoleActivity activity, int hero, int skin) {
        RecyclerView heroes = (RecyclerView) activity.binding.effect;
        ((RecyclerView) heroes.getChildAt(hero).findViewById(R.id.skin_list)).getChildAt(skin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheRolesHeroesBackupFirstAndSearchesByName() {
        RoleActivity activity = open("Mage");
        // LinkedHashMap keeps row order, so the string comparison checks order as well; each
        // hero's lowest id (201, 301, 401) comes first.
        assertEquals("{Brisa=[201, 202, 203], Corvin=[301, 302, 303], Delma=[401, 402, 403]}", shown(activity).toString());
        // The binding field named progressBar is the search box.
        Editable search = ((AutoCompleteTextView) activity.binding.progressBar).getText();
        search.append("r");
        // "ri" matches Brisa alone; deleting the character between offsets 1 and 2 leaves "r",
        // which matches Brisa and Corvin.
        search.append("i");
        assertEquals("[Brisa]", shown(activity).keySet().toString());
        search.delete(1, 2);
        assertEquals("[Brisa, Corvin]", shown(activity).keySet().toString());

        // one skin type: a hero left with its backup skin alone is dropped
        search.clear();
        ((Spinner) activity.binding.activity).setSelection(2);
        // Delma keeps two ids, 401 and 402, and no other hero remains.
        assertEquals("{Delma=[401, 402]}", shown(activity).toString());
    }

    @Test
    public void aTapWithAccessInjectsTheSkinsPackAndTheHistoryHoldsIt() throws Exception {
        Robolectric.setupContentProvider(StorageDocumentsProvider.class, StorageDocumentsProvider.AUTHORITY);
        File game = new File(Environment.getExternalStorageDirectory(), "Android/data/com.mobile.legends/files");
        game.mkdirs();
        RoleActivity activity = open("Fighter");
        // Request code 7 with the game folder's URI plays the part of the folder picker's answer,
        // granting access before the tap.
        new ObserveCallback(activity, 7).onActivityResult(new ActivityResult(Activity.RESULT_OK,
                new Intent().setData(ExternalStorageHelper.getGameUri(StorageType.DEFAULT, "com.mobile.legends"))));
        // Hero 0's second skin, id 102.
        tapSkin(activity, 0, 1);
        // The injection runs off the main thread, so the test polls SkinStore up to 500 times,
        // advancing 100 ms of looper time each pass.
        for (int i = 0; i < 500 && new SkinStore(activity).load().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The written file's content is its own base name.
        assertEquals("skin_102", Files.readString(new File(game, "Art/Skins/skin_102.txt").toPath()));
        // The stored record holds hero 1, skin 102 and 1 in the fourth field, with the other
        // fields left null or zero.
        assertEquals(List.of(new Skin(1, 102, null, 1, null, null, null, null, 0)), new SkinStore(activity).load());
    }

    @Test
    public void withoutAccessATapAsksForItAndInjectsNothing() {
        RoleActivity activity = open("Fighter");
        tapSkin(activity, 0, 1);
        assertEquals("Permission required", ((PermissionDialog) ShadowDialog.getLatestDialog()).title);
        // No selection is recorded when access is missing.
        assertNull(activity.viewModel.selection.getValue());
        assertTrue(new SkinStore(activity).load().isEmpty());
    }
}
