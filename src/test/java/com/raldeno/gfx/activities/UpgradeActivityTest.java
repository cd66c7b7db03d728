/*
 * Tests the upgrade-skin screen with a cache built in setup from the stub server's bytes plus
 * hand-added entries that the screen must leave out. After folder access is granted through
 * ObserveCallback, the test checks which heroes and skins are listed, search by name, the
 * InjectDialog variant sheet with a single choice, the backup-skin notice, and the file written
 * into the game folder. idle advances 100 ms of main-looper time so delayed posts run, and texts
 * reads row labels, recursing into nested skin lists for caption rows.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.ObserveCallback;
import app.files.StorageType;
import app.permissions.PermissionDialog;
import app.storage.ExternalStorageHelper;
import com.drareren.mlbbdbc.models.HeroResponse;
import com.drareren.mlbbdbc.models.UpgradeSkin;
import com.drareren.mlbbdbc.tools.ModelListParser;
import com.drareren.mlbbdbc.tools.UpgradeDataListParser;
import com.google.gson.Gson;
import com.raldeno.gfx.R;
import com.raldeno.gfx.dialogs.InjectDialog;
import com.raldeno.gfx.tools.AssetCache;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.StorageDocumentsProvider;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).serveApp();
        AssetCache cache = AssetCache.getInstance();
        // The upgrade list is parsed with parser mode 2.
        ArrayList skins = new ModelListParser(2).parse(server.files.get("/zen/data/upgrade.bin"));
        // skins without variants (Brisa's only one, Corvin's second); a variant of another hero
        skins.add(new UpgradeSkin(2, 201, "Brisa", "Brisa Prime", "", ""));
        skins.add(new UpgradeSkin(3, 303, "Corvin", "Corvin Prime", "", ""));
        cache.upgradeSkins.save(skins, "upgradeSkins");
        ArrayList data = new UpgradeDataListParser().parse(server.files.get("/zen/data/upgrade_data.bin"));
        // Two extra data rows for skin 103, one under hero 1 and one under hero 2; the variant
        // sheet later lists only I, II and III, so the hero-2 row is left out.
        data.add(new UpgradeSkin.Data(1, 103, 0, "Gilded Arlen I", "", "", ""));
        data.add(new UpgradeSkin.Data(2, 103, 1, "Not Arlen's", "", "", ""));
        cache.upgradeSkinsData.save(data, "upgradeSkinsData");
        // Heroes are read straight from the stub file on disk, relative to the working directory.
        String json = Files.readString(Path.of("stubs/www/zen/data/heroes.json"));
        cache.heroes.save(new Gson().fromJson(json, HeroResponse.class).data, "heroes");
    }

    @After
    public void tearDown() {
        server.close();
    }

    static void idle() {
        // Unlike idle(), idleFor also runs posts delayed up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(id);
            // A caption row gets its nested skin titles appended in list brackets, for example
            // "Arlen[Gilded Arlen]"; other ids add nothing.
            texts.add(text.getText() + (id == R.id.caption ? "" + texts(row.findViewById(R.id.skin_list), R.id.skin_title) : ""));
        }
        return texts;
    }

    @Test
    public void listsUpgradeableSkinsAndInjectsTheChosenVariant() throws Exception {
        Robolectric.setupContentProvider(StorageDocumentsProvider.class, StorageDocumentsProvider.AUTHORITY);
        File game = new File(Environment.getExternalStorageDirectory(), "Android/data/com.mobile.legends/files");
        game.mkdirs();
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        // the folder picker's answer grants the game folder (mode 0)
        new ObserveCallback(activity, 7).onActivityResult(new ActivityResult(Activity.RESULT_OK,
                new Intent().setData(ExternalStorageHelper.getGameUri(StorageType.DEFAULT, "com.mobile.legends"))));
        idle();
        RecyclerView heroes = activity.findViewById(R.id.recyclerView);
        // Brisa's only skin and Corvin's 303 have no variants, so each listed hero shows one skin.
        assertEquals(Arrays.asList("Arlen[Gilded Arlen]", "Corvin[Ashen Corvin]"), texts(heroes, R.id.caption));
        EditText search = activity.findViewById(R.id.search_field);
        // The upper-case query is expected to match Corvin regardless of case.
        search.setText("COR");
        idle();
        assertEquals(Arrays.asList("Corvin[Ashen Corvin]"), texts(heroes, R.id.caption));
        // Clearing the search puts Arlen back at row 0 for the tap below.
        search.setText("");
        idle();

        ((RecyclerView) heroes.getChildAt(0).findViewById(R.id.skin_list)).getChildAt(0).performClick();
        idle();
        // The sheet is added under the empty tag.
        InjectDialog dialog = (InjectDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        ViewGroup sheet = (ViewGroup) dialog.getView();
        // In the sheet, child 1 is the variant list and child 2 the inject button.
        RecyclerView variants = (RecyclerView) sheet.getChildAt(1);
        assertEquals(Arrays.asList("Gilded Arlen I", "Gilded Arlen II", "Gilded Arlen III"), texts(variants, R.id.skin_title));

        View inject = sheet.getChildAt(2);
        inject.performClick();
        // Injecting with no variant picked only raises a toast.
        assertEquals("Please select a skin first", ShadowToast.getTextOfLatestToast());
        variants.getChildAt(0).performClick();
        // Tapping variant 0 and then 2 must leave only the last tap checked.
        variants.getChildAt(2).performClick();
        idle();
        assertEquals("only the tapped variant shows as picked", Arrays.asList(false, false, true), Arrays.asList(((Checkable) variants.getChildAt(0)).isChecked(),
                ((Checkable) variants.getChildAt(1)).isChecked(), ((Checkable) variants.getChildAt(2)).isChecked()));
        inject.performClick();
        idle();
        PermissionDialog notice = (PermissionDialog) ShadowDialog.getLatestDialog();
        // The title and message become the failure text, so a wrong notice shows what it said.
        assertTrue(notice.title + notice.message, notice.message.contains("backup skin of Arlen?"));
        notice.findViewById(R.id.dialog_positive).performClick();
        // Waits for the second toast, the first being the earlier warning, for up to 1000 passes
        // of 5 ms.
        for (int i = 0; i < 1000 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(5);
            idle();
        }
        assertEquals("Injecting successfully", ShadowToast.getTextOfLatestToast());
        // Variant index 2 of skin 103 produces the file up_103_2, whose content is its own name.
        assertEquals("up_103_2", Files.readString(new File(game, "Art/Skins/up_103_2.txt").toPath()));
        // The sheet is gone from the fragment manager once injection succeeds.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));
    }
}
