package app.inject;

import androidx.work.Data;
import androidx.work.WorkInfo;

import androidx.work.Logger;
import androidx.work.ListenableWorker.Result;
import androidx.work.ListenableWorker.Result.Retry;
import androidx.work.ListenableWorker.Result.Success;

import worker.CompletedOutcome;
import worker.FailedOutcome;
import worker.ResetOutcome;
import worker.WorkItem;
import worker.WorkOutcome;
import worker.WorkerTags;

import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import androidx.room.RoomSQLiteQuery;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.webkit.URLUtil;

import network.DataServer;

import androidx.work.impl.WorkDatabase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public final class WorkCallable implements Callable {

    public final int kind;

    public final Object first;

    public final Object second;

    public WorkCallable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                RxTaskScheduler session = (RxTaskScheduler) this.first;
                session.getClass();
                String url = (String) this.second;
                HttpURLConnection connection = null;
                String fileName = URLUtil.guessFileName(url, null, null);
                File scriptDir = session.context.getExternalFilesDir("script");
                File file = new File(scriptDir, fileName);
                try {
                    String absolutePath;
                    try (FileOutputStream output = new FileOutputStream(file)) {
                        connection = (HttpURLConnection) new URL(DataServer.resolve(url)).openConnection();
                        connection.setRequestMethod("GET");
                        connection.connect();
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new Exception("HTTP error " + connection.getResponseCode());
                        }
                        int contentLength = connection.getContentLength();
                        byte[] buffer = new byte[8192];
                        long downloaded = 0;
                        try (BufferedInputStream input = new BufferedInputStream(connection.getInputStream())) {
                            while (true) {
                                int read = input.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                                downloaded += read;
                                if (contentLength > 0) {
                                    int percent = (int) ((100 * downloaded) / contentLength);
                                    session.progress.update(percent);
                                }
                            }
                        }
                        absolutePath = file.getAbsolutePath();
                    }
                    connection.disconnect();
                    return absolutePath;
                } catch (Throwable error) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    throw error;
                }
            }
            default: {
                WorkOutcome outcome = (WorkOutcome) this.first;
                boolean completed = outcome instanceof CompletedOutcome;
                WorkItem workItem = (WorkItem) this.second;
                String workSpecId = workItem.workSpecId;
                WorkSpecDao workSpecDao = workItem.workSpecDao;
                boolean reschedule = true;
                boolean result = false;
                if (completed) {
                    Result workResult = ((CompletedOutcome) outcome).result;
                    WorkInfo.State state = workSpecDao.getState(workSpecId);
                    workItem.workDatabase.workProgressDao().delete(workSpecId);
                    if (state != null) {
                        if (state == WorkInfo.State.RUNNING) {
                            boolean succeeded = workResult instanceof Success;
                            WorkSpec workSpec = workItem.workSpec;
                            String workerClassName = workItem.workerClassName;
                            if (succeeded) {
                                Logger.get().info(WorkerTags.TAG, "Worker result SUCCESS for " + workerClassName);
                                if (workSpec.isPeriodic()) {
                                    workItem.resetPeriodic();
                                } else {
                                    workSpecDao.setState(WorkInfo.State.SUCCEEDED, workSpecId);
                                    Data outputData = ((Success) workResult).getOutputData();
                                    Intrinsics.checkNotNullExpressionValue(outputData, "success.outputData");
                                    workSpecDao.setOutput(workSpecId, outputData);
                                    workItem.clock.getClass();
                                    long currentTimeMillis = System.currentTimeMillis();
                                    DependencyDao dependencyDao = workItem.dependencyDao;
                                    for (String dependentId : dependencyDao.getDependentWorkIds(workSpecId)) {
                                        if (workSpecDao.getState(dependentId) == WorkInfo.State.BLOCKED) {
                                            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                                                    "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
                                            statement.bindString(1, dependentId);
                                            WorkDatabase database = workItem.workDatabase;
                                            database.assertNotSuspendingTransaction();
                                            Cursor cursor = database.query(statement);
                                            int prerequisitesDone;
                                            try {
                                                if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                                                    prerequisitesDone = 1;
                                                } else {
                                                    prerequisitesDone = 0;
                                                }
                                            } finally {
                                                cursor.close();
                                                statement.release();
                                            }
                                            if (prerequisitesDone != 0) {
                                                Logger.get().info(WorkerTags.TAG, "Setting status to enqueued for ".concat(dependentId));
                                                workSpecDao.setState(WorkInfo.State.ENQUEUED, dependentId);
                                                workSpecDao.setLastEnqueueTime(dependentId, currentTimeMillis);
                                            }
                                        }
                                    }
                                }
                                reschedule = false;
                            } else if (workResult instanceof Retry) {
                                Logger.get().info(WorkerTags.TAG, "Worker result RETRY for " + workerClassName);
                                workItem.reschedule(-256);
                            } else {
                                Logger.get().info(WorkerTags.TAG, "Worker result FAILURE for " + workerClassName);
                                if (workSpec.isPeriodic()) {
                                    workItem.resetPeriodic();
                                } else {
                                    workItem.setFailed(workResult);
                                }
                                reschedule = false;
                            }
                        } else if (!state.isFinished()) {
                            workItem.reschedule(-512);
                        } else {
                            reschedule = false;
                        }
                    } else {
                        reschedule = false;
                    }
                    result = reschedule;
                } else if (outcome instanceof FailedOutcome) {
                    workItem.setFailed(((FailedOutcome) outcome).result);
                } else {
                    if (!(outcome instanceof ResetOutcome)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int stopReason = ((ResetOutcome) outcome).reason;
                    WorkInfo.State state = workSpecDao.getState(workSpecId);
                    if (state != null && !state.isFinished()) {
                        Logger.get().debug(WorkerTags.TAG,
                                "Status for " + workSpecId + " is " + state
                                + "; not doing any work and rescheduling for later execution");
                        workSpecDao.setState(WorkInfo.State.ENQUEUED, workSpecId);
                        workSpecDao.setStopReason(workSpecId, stopReason);
                        workSpecDao.markWorkSpecScheduled(workSpecId, -1L);
                    } else {
                        Logger.get().debug(WorkerTags.TAG, "Status for " + workSpecId + " is " + state + " ; not doing any work");
                        reschedule = false;
                    }
                    result = reschedule;
                }
                return result;
            }
        }
    }
}
