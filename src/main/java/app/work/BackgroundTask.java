/*
 * A multipurpose Runnable: the constructor stores three untyped objects and a case index, and run
 * casts them to the types its chosen branch needs. Case 0 collects downloaded file paths from
 * futures, parses recognised asset files into AssetCache, then notifies the activity. Case 1
 * records a non-fatal exception. Cases 2 and 3 complete a future from a supplier unless a flag is
 * set. Case 4 reports a finished work item, case 5 starts work, case 6 cancels named work, and any
 * other index initialises EmojiCompat. Passing objects that do not match the branch fails with
 * ClassCastException only when run executes.
 */
package app.work;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import assets.AssetType;

import org.apache.commons.io.FileUtils;

import kotlin.jvm.functions.Function0;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.room.RoomSQLiteQuery;

import androidx.work.WorkerParameters;

import androidx.work.Logger;

import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecKt;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import com.drareren.mlbbdbc.tools.ModelListParser;
import com.drareren.mlbbdbc.tools.UpgradeDataListParser;
import com.raldeno.gfx.activities.StartActivity;
import com.raldeno.gfx.tools.AssetCache;
import com.raldeno.gfx.tools.FileNames;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several background tasks, selected by caseIndex.
public final class BackgroundTask implements Runnable {
    /**
     * Values 0 to 6 select the matching branch in run, and every other value selects the
     * EmojiCompat branch.
     */
    public final int caseIndex;
    /**
     * The meaning of first, second and third depends entirely on caseIndex; see the casts at the
     * top of each branch in run.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor performs no type checks, so a mismatched argument only shows up later, in
     * run.
     */
    public BackgroundTask(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Reports a finished work item to the processor's listener. If the result cannot be read
     * because of an interruption or failure, it reports the item as needing a reschedule. (The
     * processor's lock and its map of running items are private to WorkManager.)
     */
    private final void reschedule() {
        ExecutionListener listener = (ExecutionListener)this.first;
        ListenableFuture resultFuture = (ListenableFuture)this.second;
        WorkerWrapper workItem = (WorkerWrapper)this.third;
        boolean needsReschedule = true;
        try {
            needsReschedule = (Boolean) resultFuture.get();
        } catch (InterruptedException | ExecutionException exception) {
        }
        // Locking on the listener serialises this callback with any other code that synchronises
        // on the same object.
        synchronized (listener) {
            // The generational id is what onExecuted receives; its plain id string is used only
            // for the log line.
            WorkGenerationalId generationalId = WorkSpecKt.generationalId(workItem.getWorkSpec());
            String workSpecId = generationalId.getWorkSpecId();
            Logger.get().debug(Logger.tagWithPrefix("Processor"), Processor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule);
            listener.onExecuted(generationalId, needsReschedule);
        }
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            // EmojiCompat setup: creates a font-request config, gives it the executor for loading,
            // and initialises EmojiCompat with it.
            default: {
                Context context = (Context) this.first;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
                    // A null config is turned into an exception so that the catch below reports it
                    // through the callback like any other failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    config.setLoadingExecutor(executor);
                    // The config's metadata loader is reachable only through EmojiCompat, which loads it
                    EmojiCompat.init(config);
                } catch (Throwable throwable) {
                    // Only on failure is the executor shut down; on success it stays available to
                    // the config that was given it.
                    callback.onFailed(throwable);
                    executor.shutdown();
                }
                return;
            }
            case 6: {
                WorkSpecDao workSpecDao = ((WorkDatabase)this.first).workSpecDao();
                String name = (String)this.second;
                // Selects the ids of work specs linked to the given name whose state is not in the
                // excluded set; the single placeholder is bound to the name below.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)", 1);
                statement.bindString(1, name);
                WorkDatabase database = (WorkDatabase)this.first;
                // Room requires that this blocking query is not made from inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction();
                Cursor cursor = database.query(statement);
                ArrayList<String> workSpecIds;
                try {
                    workSpecIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        workSpecIds.add(cursor.getString(0));
                    }
                } finally {
                    // The finally block closes the cursor and returns the statement to Room's
                    // pool, even if reading a row throws.
                    cursor.close();
                    statement.release();
                }
                // The ids are copied out before cancelling, so no cancellation runs while the
                // cursor is open; a malformed id makes UUID.fromString throw.
                for (String workSpecId : workSpecIds) {
                    ((WorkManagerImpl)this.third).cancelWorkById(UUID.fromString(workSpecId));
                }
                return;
            }
            // Hands the token and runtime extras to the launcher's processor to start the work.
            case 5: {
                ((WorkLauncherImpl)this.first).getProcessor().startWork((StartStopToken)this.second, (WorkerParameters.RuntimeExtras)this.third);
                return;
            }
            case 4: {
                this.reschedule();
                return;
            }
            case 3: {
                Completer completer = (Completer)this.second;
                // The cancel flag is checked once, before the supplier runs; if it is already set,
                // the completer is left untouched.
                if (!((AtomicBoolean)this.first).get()) {
                    try {
                        // The supplier's value completes the future, and any Throwable it throws
                        // completes it exceptionally instead.
                        completer.set(((Function0)this.third).invoke());
                        return;
                    }
                    catch (Throwable throwable) {
                        completer.setException(throwable);
                    }
                }
                return;
            }
            // The same logic as case 3, reached when the general constructor is given index 2.
            case 2: {
                Completer completer = (Completer)this.second;
                if (!((AtomicBoolean)this.first).get()) {
                    try {
                        completer.set(((Function0)this.third).invoke());
                        return;
                    }
                    catch (Throwable throwable) {
                        completer.setException(throwable);
                    }
                }
                return;
            }
            case 1: {
                // Records the non-fatal through CrashlyticsCore's public API: its controller, session
                // and reporting coordinator are private, and Crashlytics 19.3.0 keeps no keys per
                // event (the map in third).
                ((CrashlyticsCore)this.first).logException((Throwable)this.second);
                return;
            }
            // Case 0 has no body, so control leaves the switch and runs the download handling
            // below.
            case 0: 
        }
        // Results are appended to the list the caller passed in, so any paths already in it are
        // processed as well.
        ArrayList<String> filePaths = (ArrayList<String>) this.second;
        StartActivity activity = (StartActivity) this.third;
        // Each get blocks until that download finishes; null results are skipped, and a failed
        // download is reported to the activity while the loop moves on to the next future.
        for (Object task : (ArrayList<?>) this.first) {
            Future future = (Future) task;
            try {
                String filePath = (String)future.get();
                if (filePath == null) continue;
                filePaths.add(filePath);
                continue;
            }
            catch (Exception exception) {
                activity.onMessage("Error occurred while downloading files: " + exception.getMessage());
            }
        }
        for (String filePath : filePaths) {
            AssetCache assetCache = AssetCache.getInstance();
            // Null and empty paths are skipped before any string handling.
            if (filePath == null || filePath.isEmpty()) continue;
            PrintStream printStream = System.out;
            printStream.println("File path: ".concat(filePath));
            // Keeps the text after the last occurrence of character 47; when there is none,
            // lastIndexOf returns -1, so adding 1 keeps the whole path.
            String fileName = filePath.substring(filePath.lastIndexOf(47) + 1);
            printStream.println("File name: " + fileName);
            try {
                byte[] data = FileUtils.readFileToByteArray(new File(filePath));
                // Empty files are skipped without parsing.
                if (data.length <= 0) continue;
                // The name is compared case-insensitively against each asset type's file name in
                // turn. The first match picks the parser index and the cache slot. Files that
                // match no type are ignored.
                if (fileName.equalsIgnoreCase(FileNames.getFileName(AssetType.BATTLE_EFFECT.getName()))) {
                    ArrayList models = new ModelListParser(0).parse(data);
                    assetCache.effects.save(models, "effects");
                    continue;
                }
                if (fileName.equalsIgnoreCase(FileNames.getFileName(AssetType.SKIN.getName()))) {
                    ArrayList models = new ModelListParser(1).parse(data);
                    assetCache.skins.save(models, "skins");
                    continue;
                }
                if (fileName.equalsIgnoreCase(FileNames.getFileName(AssetType.UPGRADE.getName()))) {
                    ArrayList models = new ModelListParser(2).parse(data);
                    assetCache.upgradeSkins.save(models, "upgradeSkins");
                    continue;
                }
                if (!fileName.equalsIgnoreCase(FileNames.getFileName(AssetType.UPGRADE_DATA.getName()))) continue;
                ArrayList models = new UpgradeDataListParser().parse(data);
                assetCache.upgradeSkinsData.save(models, "upgradeSkinsData");
                continue;
            }
            catch (Exception exception) {
                System.out.println(exception);
            }
        }
        // Called once after every path has been tried, whether or not any of the downloads or
        // parses failed.
        activity.onDownloadsProcessed();
    }

    /**
     * A typed shortcut that fixes caseIndex to 3, so run takes the cancellable-supplier branch.
     */
    public BackgroundTask(AtomicBoolean cancelled, Completer completer, Function0 supplier) {
        this.caseIndex = 3;
        this.first = cancelled;
        this.second = completer;
        this.third = supplier;
    }
}
