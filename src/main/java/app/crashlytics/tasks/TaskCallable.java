/*
 * Runs one of four jobs on its argument, chosen by a case index fixed at construction. Case 0
 * reports whether the previous run crashed, and case 1 extracts a zip archive's entries into a
 * document tree or a Shizuku-backed file root, reporting progress and stopping when the task
 * closes. Case 2 fetches settings JSON over HTTP, and any other index allocates the next
 * alarm-manager id from a WorkDatabase preference. Each case casts the argument to its own type,
 * so the argument and index must be paired to match.
 */
package app.crashlytics.tasks;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.drareren.injector.exceptions.InjectException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile.Builder;
import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

import rikka.shizuku.Shizuku;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import bindings.ActivityController;
import androidx.work.impl.model.Preference;
import documents.ScopedUriAccess;
import app.storage.TreeDocumentFile;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import files.FileUtils;
import json.JsonSource;
import io.reactivex.rxjava3.disposables.Disposable;
import settings.SettingsRequest;
import settings.SettingsParams;
import settings.SettingsFetcher;
import events.EventQueue;

/**
 * A mismatched argument and index fails with a ClassCastException when call() casts the argument.
 */
public final class TaskCallable implements Callable {
    public final int caseIndex;
    public final Object arg;

    public TaskCallable(Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    /**
     * The result is a Boolean for cases 0 and 1, a JSONObject or null for case 2, and an Integer
     * for every other index.
     */
    @Override
    public final Object call() throws InjectException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch(this.caseIndex) {
        case 0: {
            // A marker that exists yields true and is deleted, so it is found only once; without
            // it, true needs a session id that already has crash data. CrashlyticsCore keeps its
            // controller and marker private: the check goes through its public method.
            return ((CrashlyticsCore)this.arg).didCrashOnPreviousExecution();
        }
        case 1: {
            // The task supplies the archive path, the write mode and target root, the progress
            // subject, the closed flag and the disposable that is released at the end.
            TreeDocumentFile task = (TreeDocumentFile)this.arg;
            String archivePath = task.name;
            Disposable disposable = task.disposable;
            // Mode 0 writes through a document tree that must resolve to a directory; other modes
            // write under a File root via Shizuku, checked for a running binder, permission and
            // version, in that order.
            switch(task.mode) {
            case 0:
                ScopedUriAccess access = (ScopedUriAccess)task.root;
                // A null root or a non-directory mime type logs the failure and throws with a
                // message taken from the task's context resources.
                if (access == null || !"vnd.android.document/directory".equals(FileUtils.queryForString(access.context, access.uri, "mime_type"))) {
                    task.logger.logFailure();
                    throw new InjectException(task.context.getString(2131820636));
                }
                break;
            default:
                if (!Shizuku.pingBinder()) {
                    throw new InjectException("Shizuku is not running");
                }

                if (Shizuku.checkSelfPermission() != PackageManager.PERMISSION_GRANTED) {
                    throw new InjectException("Shizuku requires permission");
                }

                if (Shizuku.isPreV11()) {
                    throw new InjectException("Shizuku only requires Android 11 or newer.");
                }
            }

            Boolean result;
            try {
                try {
                    // Commons-compress reads entry contents, while a separate java.util.zip handle
                    // is opened only to count entries for the progress denominator.
                    Builder builder = new Builder();
                    builder.setFile(new File(archivePath));
                    var zipFile = builder.get();

                    try {
                        Enumeration entries = zipFile.getEntries();
                        int total;
                        try (ZipFile sizeReader = new ZipFile(archivePath)) {
                            total = sizeReader.size();
                        }
                        int processed = 0;

                        // An empty archive exits here before any division, so a total of 0 never
                        // reaches the progress formula.
                        while(true) {
                            if (!entries.hasMoreElements()) {
                                result = Boolean.TRUE;
                                break;
                            }

                            // The closed flag is checked before each entry, so cancelling stops
                            // between entries, never in the middle of a write.
                            if (task.closed.get()) {
                                EventQueue.events.add(new JsonSource(9));
                                result = Boolean.FALSE;
                                break;
                            }

                            ZipArchiveEntry entry = (ZipArchiveEntry)entries.nextElement();
                            String entryName = entry.getName();
                            // Entries are written relative to the archive's asset folder; the folders themselves are skipped
                            if (entryName.equals("dragon2017/") || entryName.equals("assets/")) {
                                entryName = null;
                            } else if (entryName.startsWith("dragon2017/assets/") && entryName.length() >= 18) {
                                entryName = entryName.substring(18);
                            } else if (entryName.startsWith("assets/") && entryName.length() >= 7) {
                                entryName = entryName.substring(7);
                            }

                            // Entries that would resolve outside the target folder are skipped
                            if (entryName != null && !isRelativeWithin(entryName)) {
                                entryName = null;
                            }

                            // Skipped entries still count, so progress reaches 100 at the last
                            // entry. For example, 3 of 8 entries gives 0.375 × 100, truncated to
                            // 37.
                            ++processed;
                            int progress = (int)((double)processed / (double)total * 100.0);
                            task.subject.onNext(progress);
                            if (entryName != null && !entryName.isEmpty()) {
                                // Mode 0 creates directories through findFile, and other modes
                                // call mkdirs on an absolute path under the File root.
                                if (entry.isDirectory()) {
                                    switch(task.mode) {
                                    case 0:
                                        task.findFile(entryName);
                                        break;
                                    default:
                                        File directory = new File((File)task.root, entryName);
                                        task.mkdirs(directory.getAbsolutePath());
                                    }
                                } else {
                                    // The whole entry is read into memory before being written.
                                    task.writeBytes(entryName, IOUtils.toByteArray(zipFile.getInputStream(entry)));
                                }
                            }
                        }
                    } catch (Throwable error) {
                        try {
                            zipFile.close();
                        } catch (Throwable suppressed) {
                            error.addSuppressed(suppressed);
                        }

                        throw error;
                    }

                    zipFile.close();
                } catch (IOException e) {
                    throw new InjectException(e.getMessage());
                }
            } finally {
                // This runs after success, cancellation or an exception alike, and it skips a
                // missing or already disposed handle.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }

            return result;
        }
        case 2: {
            SettingsRequest request = (SettingsRequest)((ActivityController)this.arg).secondCard;
            SettingsParams params = request.params;
            SettingsFetcher fetcher = request.fetcher;
            String url = fetcher.url;
            // The settings request must run on the Crashlytics blocking worker, and this check
            // happens before any network work.
            CrashlyticsWorkers.checkBlockingThread();
            JSONObject settingsJson = null;
            try {
                HashMap map = SettingsFetcher.buildQueryParams(params);
                HttpGetRequest httpRequest = new HttpGetRequest(url, map);
                httpRequest.header("User-Agent", "Crashlytics Android SDK/" + CrashlyticsCore.getVersion());
                httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
                // Headers derived from the params are added after the fixed User-Agent and token
                // headers.
                SettingsFetcher.applyHeaders(httpRequest, params);
                String requestMessage = "Requesting settings from " + url;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", requestMessage, null);
                }

                String paramsMessage = "Settings query params were: " + map;
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", paramsMessage, null);
                }

                // An IOException is logged and leaves the result null, so callers must handle a
                // null settings object.
                settingsJson = fetcher.parseResponse(httpRequest.execute());
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", "Settings request failed.", e);
            }
            return settingsJson;
        }
        default: {
            WorkDatabase database = (WorkDatabase)this.arg;
            // A missing preference leaves the id at 0.
            Long currentId = database.preferenceDao().getLongValue("next_alarm_manager_id");
            int nextId = 0;
            int id = nextId;
            if (currentId != null) {
                id = (int)currentId.longValue();
            }

            // The stored id wraps around to 0 after Integer.MAX_VALUE
            if (id != Integer.MAX_VALUE) {
                nextId = id + 1;
            }

            // The next id is stored before the current one is returned. For example, a stored 5
            // writes 6 and returns 5.
            database.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", (long)nextId));
            return id;
        }
        }
    }

    /**
     * The check rejects names that begin with either slash or contain a colon, and any segment
     * exactly equal to "..". So "img/../x" fails, while "img/a..b" passes.
     */
    private static boolean isRelativeWithin(String name) {
        if (name.startsWith("/") || name.startsWith("\\") || name.indexOf(':') >= 0) {
            return false;
        }
        for (String segment : name.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }
}
