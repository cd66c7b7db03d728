package app.inject;

import app.crashlytics.tasks.TaskCallable;

import model.ScopedUriAccess;

import helpers.ExternalStorageHelper;

import app.storage.TreeDocumentFile;

import android.net.Uri;

import com.drareren.injector.exceptions.InjectException;
import com.google.android.gms.internal.measurement.L1;

import disposables.DisposableSlot;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import observers.ConsumerObserver;
import operators.SubscribeOnTask;
import progress.ProgressController;
import reactive.ResultObserver;
import reactive.WorkScheduler;
import schedulers.SchedulerRegistry;
import sources.CallableSingle;
import threading.MainThread;
import ui.BaseActivity;

import java.util.Objects;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class InjectSubscriber implements Consumer {

    public final int kind;
    public final RxTaskScheduler session;
    public final long startTime;
    public final MenuCallbackHolder result;

    public InjectSubscriber(RxTaskScheduler session, long startTime, MenuCallbackHolder result, int kind) {
        this.kind = kind;
        this.session = session;
        this.startTime = startTime;
        this.result = result;
    }

    public InjectSubscriber(RxTaskScheduler session, MenuCallbackHolder result, long startTime) {
        this.kind = 2;
        this.session = session;
        this.result = result;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                String path = (String) obj;
                RxTaskScheduler session = this.session;
                ProgressController progress = session.pool;
                BaseActivity activity = session.context;
                if (path == null) {
                    activity.getString(2131820635);
                    progress.fail();
                    session.recordTimestamp(this.startTime);
                    String message = activity.getString(2131820635);
                    result.value = new InjectException(message);
                    MainThread.post(new ResultNotifier(this.session, this.result, 2));
                    break;
                } else {
                    TreeDocumentFile treeDocumentFile;
                    switch (session.mode) {
                        case SHIZUKU: {
                            String gamePath = ExternalStorageHelper.getGamePath(session.tag);
                            treeDocumentFile = new TreeDocumentFile(activity, path, 1);
                            treeDocumentFile.root = new File(gamePath);
                            break;
                        }
                        case DEFAULT:
                        case NEW_PERMISSION: {
                            Uri gameUri = ExternalStorageHelper.getGameUri(session.mode, session.tag);
                            treeDocumentFile = new TreeDocumentFile(activity, path, 0);
                            treeDocumentFile.root = ScopedUriAccess.resolve(activity, gameUri);
                            break;
                        }
                        default:
                            treeDocumentFile = null;
                            break;
                    }
                    if (treeDocumentFile == null) {
                        activity.getString(2131820639);
                        progress.fail();
                        session.recordTimestamp(this.startTime);
                        String message = activity.getString(2131820639);
                        result.value = new InjectException(message);
                        Callback listener = session.listener;
                        if (listener != null) {
                            listener.onResult(this.result);
                        }
                        break;
                    } else {
                        treeDocumentFile.fileCache = new ProgressConsumer(this.session);
                        TaskCallable taskCallable = new TaskCallable(treeDocumentFile, 1);
                        CallableSingle single = new CallableSingle(taskCallable);
                        WorkScheduler scheduler = SchedulerRegistry.io;
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        InjectSubscriber onSuccess = new InjectSubscriber(this.session, this.result, this.startTime);
                        InjectSubscriber onError = new InjectSubscriber(this.session, this.startTime, this.result, 3);
                        ResultObserver observer = new ConsumerObserver(onSuccess, onError);
                        // Subscribes on the scheduler and keeps the scheduled task in the observer's slot
                        try {
                            SubscribeOnTask task = new SubscribeOnTask(observer, single);
                            observer.onSubscribe(task);
                            Disposable disposable = scheduler.schedule(task, TimeUnit.NANOSECONDS);
                            DisposableSlot slot = task.task;
                            slot.getClass();
                            DisposableHelper.replace(slot, disposable);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            L1.l(e);
                            NullPointerException failure = new NullPointerException("subscribeActual failed");
                            failure.initCause(e);
                            throw failure;
                        }
                        break;
                    }
                }
            case 1:
                Throwable throwable = (Throwable) obj;
                RxTaskScheduler session2 = this.session;
                throwable.getMessage();
                ProgressController progress2 = session2.pool;
                progress2.fail();
                session2.recordTimestamp(this.startTime);
                String message2 = throwable.getMessage();
                result.value = new InjectException(message2);
                MainThread.post(new ResultNotifier(this.session, this.result, 1));
                break;
            case 2:
                Boolean bool = (Boolean) obj;
                RxTaskScheduler session3 = this.session;
                session3.pool.complete();
                MainThread.postDelayed(new InjectFinisher(this.session, bool, this.result, this.startTime), 500);
                break;
            default:
                Throwable throwable2 = (Throwable) obj;
                RxTaskScheduler session4 = this.session;
                throwable2.getLocalizedMessage();
                ProgressController progress3 = session4.pool;
                progress3.fail();
                session4.recordTimestamp(this.startTime);
                String localizedMessage = throwable2.getLocalizedMessage();
                result.value = new InjectException(localizedMessage);
                MainThread.post(new ResultNotifier(this.session, this.result, 0));
                break;
        }
    }
}
