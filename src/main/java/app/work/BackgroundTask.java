package app.work;

import app.crashlytics.events.NonFatalEvent;
import app.crashlytics.reports.CustomMapBinding;
import app.crashlytics.tasks.CrashController;
import app.crashlytics.tasks.CrashContext;
import app.crashlytics.tasks.CrashSession;

import assets.AssetType;

import fileio.FileUtils;

import app.listeners.ThrowingSupplier;

import futures.CallbackCompleter;
import futures.ResultFuture;

import lambdas.SupplierTask;

import room.RoomStatement;

import tasks.TaskFuture;

import workextras.RuntimeExtras;

import worklogging.LogManager;

import workmodel.ScopedUriAccess;
import workmodel.WorkGenerationalId;
import workmodel.WorkSpecDao;
import workmodel.WorkSpecUtils;

import workruntime.ExecutionListener;
import workruntime.StopWorkRequest;
import workruntime.WorkItem;
import workruntime.WorkProcessor;
import workruntime.WorkToken;

import workutils.WorkCanceller;

import android.database.Cursor;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.bumptech.glide.d_2;
import com.drareren.mlbbdbc.tools.ModelListParser;
import com.drareren.mlbbdbc.tools.UpgradeDataListParser;
import com.google.android.gms.internal.measurement.D1_2;
import com.raldeno.gfx.activities.StartActivity;
import com.raldeno.gfx.tools.AssetCache;
import com.raldeno.gfx.tools.FileNames;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several background tasks, selected by caseIndex.
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run(); 0 to 6 pick a case, and any other value runs the default
     * branch.
     */
    public final int caseIndex;
    /**
     * The three payload slots are cast in run() to whatever types the chosen case needs, so
     * caseIndex and payloads must match.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Reports a finished work item to the processor's listeners. If the result cannot be read
     * because of an interruption or failure, it reports the item as needing a reschedule.
     */
    private final void reschedule() {
        WorkProcessor processor = (WorkProcessor)this.first;
        ResultFuture resultFuture = (ResultFuture)this.second;
        WorkItem workItem = (WorkItem)this.third;
        boolean needsReschedule = true;
        try {
            if (false) {
                throw (ExecutionException) null;
            }
            needsReschedule = (Boolean) resultFuture.delegate.get();
        } catch (InterruptedException | ExecutionException exception) {
        }
        synchronized (processor.lock) {
            WorkGenerationalId generationalId = WorkSpecUtils.generationalId(workItem.workSpec);
            String workSpecId = generationalId.workSpecId;
            // Removes the entry only if it is still this exact item, so a newer item registered
            // under the same id is kept.
            if (processor.getWorkItem(workSpecId) == workItem) {
                processor.removeWorkItem(workSpecId);
            }
            LogManager.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule);
            // Listeners are called while the processor lock is held.
            for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.executionListeners) {
                listener.onExecuted(generationalId, needsReschedule);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            // Any caseIndex not listed below lands here. If the font config cannot be found or
            // setup throws, the callback gets the throwable and the executor is shut down.
            default: {
                androidx.emoji2.text.k_2 loader = (androidx.emoji2.text.k_2) this.first;
                D1_2 callback = (D1_2) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    androidx.emoji2.text.f_2 config = d_2.c(loader.r);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.n_2 metadataLoader = (androidx.emoji2.text.n_2) (androidx.emoji2.text.h_2) config.b;
                    // The executor is handed over under the loader's lock.
                    synchronized (metadataLoader.t) {
                        metadataLoader.v = executor;
                    }
                    ((androidx.emoji2.text.h_2) config.b).c(new androidx.emoji2.text.j_2(callback, executor));
                } catch (Throwable throwable) {
                    callback.n(throwable);
                    executor.shutdown();
                }
                return;
            }
            case 6: {
                WorkSpecDao workSpecDao = ((WorkDatabase)this.first).workSpecDao();
                String name = (String)this.second;
                // Ids are collected before anything is cancelled. State values 2, 3 and 5 are left
                // out.
                RoomStatement roomStatement = RoomStatement.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                roomStatement.bindString(1, name);
                WorkDatabase database = (WorkDatabase_Impl)workSpecDao.database;
                database.assertNotSuspendingTransaction();
                Cursor cursor = database.query(roomStatement);
                ArrayList<String> workSpecIds;
                try {
                    workSpecIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        workSpecIds.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    roomStatement.release();
                }
                for (String workSpecId : workSpecIds) {
                    WorkCanceller.cancel((StopWorkRequest)this.third, workSpecId);
                }
                return;
            }
            case 5: {
                ScopedUriAccess access = (ScopedUriAccess)this.first;
                ((WorkProcessor)access.processor).startWork((WorkToken)this.second, (RuntimeExtras)this.third);
                return;
            }
            case 4: {
                this.reschedule();
                return;
            }
            // If the flag is already set, the supplier never runs and the completer is never
            // completed.
            case 3: {
                CallbackCompleter callbackCompleter = (CallbackCompleter)this.second;
                if (!((AtomicBoolean)this.first).get()) {
                    try {
                        // A throwing supplier completes the completer exceptionally instead of
                        // propagating.
                        callbackCompleter.set(((ThrowingSupplier)(SupplierTask)this.third).invoke());
                        return;
                    }
                    catch (Throwable throwable) {
                        callbackCompleter.setException(throwable);
                    }
                }
                return;
            }
            case 2: {
                CallbackCompleter callbackCompleter = (CallbackCompleter)this.second;
                if (!((AtomicBoolean)this.first).get()) {
                    try {
                        callbackCompleter.set(((ThrowingSupplier)this.third).invoke());
                        return;
                    }
                    catch (Throwable throwable) {
                        callbackCompleter.setException(throwable);
                    }
                }
                return;
            }
            case 1: {
                CrashController crashController = ((CrashContext)this.first).controller;
                Thread thread = Thread.currentThread();
                long timestamp = System.currentTimeMillis();
                CrashSession crashSession = crashController.session;
                // Drops the event while the session is already handling an exception.
                if (crashSession != null && crashSession.handlingException.get()) return;
                // Converts milliseconds to whole seconds, e.g. 12345 ms becomes 12.
                timestamp /= 1000L;
                String sessionId = crashController.getCurrentSessionId();
                if (sessionId == null) {
                    // Without an open session, the event is dropped after a warning.
                    Log.w((String)"FirebaseCrashlytics", (String)"Tried to write a non-fatal exception while no session was open.", (Throwable)null);
                    return;
                }
                NonFatalEvent event = new NonFatalEvent(sessionId, timestamp, (Map)this.third);
                CustomMapBinding eventRecorder = crashController.eventRecorder;
                // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is on.
                if (Log.isLoggable((String)"FirebaseCrashlytics", (int)2)) {
                    String message = "Persisting non-fatal event for session ".concat(sessionId);
                    Log.v((String)"FirebaseCrashlytics", (String)message, (Throwable)null);
                }
                eventRecorder.persistEvent((RuntimeException)this.second, thread, "error", event, false);
                return;
            }
            // Case 0 falls out of the switch into the download handling below.
            case 0: 
        }
        ArrayList<String> filePaths = (ArrayList<String>) this.second;
        StartActivity activity = (StartActivity) this.third;
        // Waits on each future in turn. Null results are skipped, and one failed download posts a
        // message but does not stop the rest.
        for (Object task : (ArrayList<?>) this.first) {
            Future future = (TaskFuture) task;
            try {
                String filePath = (String)future.get();
                if (filePath == null) continue;
                // Results are appended to the list passed in, so entries already in it are
                // processed too.
                filePaths.add(filePath);
                continue;
            }
            catch (Exception exception) {
                activity.onMessage("Error occurred while downloading files: " + exception.getMessage());
            }
        }
        for (String filePath : filePaths) {
            AssetCache assetCache = AssetCache.getInstance();
            if (filePath == null || filePath.isEmpty()) continue;
            PrintStream printStream = System.out;
            printStream.println("File path: ".concat(filePath));
            // 47 is '/'. "dir/name" gives "name", and a path without '/' is kept whole.
            String fileName = filePath.substring(filePath.lastIndexOf(47) + 1);
            printStream.println("File name: " + fileName);
            try {
                byte[] data = FileUtils.readFile(filePath);
                // Empty files are skipped, and names matching no asset type are ignored.
                if (data.length <= 0) continue;
                if (fileName.equalsIgnoreCase(FileNames.getFileName(AssetType.BATTLE_EFFECT.getName()))) {
                    ArrayList models = new ModelListParser(0).parseModels(data);
                    assetCache.effects.save(models, "effects");
                    continue;
                }
                if (fileName.equalsIgnoreCase(FileNames.getFileName(AssetType.SKIN.getName()))) {
                    ArrayList models = new ModelListParser(1).parseModels(data);
                    assetCache.skins.save(models, "skins");
                    continue;
                }
                if (fileName.equalsIgnoreCase(FileNames.getFileName(AssetType.UPGRADE.getName()))) {
                    ArrayList models = new ModelListParser(2).parseModels(data);
                    assetCache.upgradeSkins.save(models, "upgradeSkins");
                    continue;
                }
                if (!fileName.equalsIgnoreCase(FileNames.getFileName(AssetType.UPGRADE_DATA.getName()))) continue;
                ArrayList models = new UpgradeDataListParser().parseUpgradeData(data);
                assetCache.upgradeSkinsData.save(models, "upgradeSkinsData");
                continue;
            }
            catch (Exception exception) {
                // A failure on one file is printed, and the loop moves on to the next file.
                System.out.println(exception);
            }
        }
        // Reached after every file has been tried, whatever succeeded.
        activity.onDownloadsProcessed();
    }

    /**
     * Always builds a case 3 task.
     */
    public BackgroundTask(AtomicBoolean cancelled, CallbackCompleter callbackCompleter, ThrowingSupplier supplier) {
        this.caseIndex = 3;
        this.first = cancelled;
        this.second = callbackCompleter;
        this.third = (SupplierTask) supplier;
    }
}
