package app.inject;

import app.crashlytics.tasks.TaskCallable;

import documents.ScopedUriAccess;

import app.storage.ExternalStorageHelper;

import app.storage.TreeDocumentFile;

import android.net.Uri;

import com.drareren.injector.exceptions.InjectException;
import io.reactivex.rxjava3.exceptions.Exceptions;

import inject.InjectResult;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import progress.ProgressController;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import threading.MainThread;
import app.permissions.BaseActivity;

import java.util.Objects;

import java.io.File;

public final class InjectSubscriber implements Consumer {

    public final int kind;
    public final RxTaskScheduler session;
    public final long startTime;
    public final InjectResult result;

    public InjectSubscriber(RxTaskScheduler session, long startTime, InjectResult result, int kind) {
        this.kind = kind;
        this.session = session;
        this.startTime = startTime;
        this.result = result;
    }

    public InjectSubscriber(RxTaskScheduler session, InjectResult result, long startTime) {
        this.kind = 2;
        this.session = session;
        this.result = result;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                String path = (String) value;
                RxTaskScheduler session = this.session;
                ProgressController progress = session.progress;
                BaseActivity activity = session.context;
                if (path == null) {
                    activity.getString(2131820635);
                    progress.fail();
                    session.recordDuration(this.startTime);
                    String message = activity.getString(2131820635);
                    result.error = new InjectException(message);
                    MainThread.post(new ResultNotifier(this.session, this.result, 2));
                    break;
                } else {
                    TreeDocumentFile treeDocumentFile;
                    switch (session.mode) {
                        case SHIZUKU: {
                            String gamePath = ExternalStorageHelper.getGamePath(session.packageName);
                            treeDocumentFile = new TreeDocumentFile(activity, path, 1);
                            treeDocumentFile.root = new File(gamePath);
                            break;
                        }
                        case DEFAULT:
                        case NEW_PERMISSION: {
                            Uri gameUri = ExternalStorageHelper.getGameUri(session.mode, session.packageName);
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
                        session.recordDuration(this.startTime);
                        String message = activity.getString(2131820639);
                        result.error = new InjectException(message);
                        Callback listener = session.listener;
                        if (listener != null) {
                            listener.onResult(this.result);
                        }
                        break;
                    } else {
                        treeDocumentFile.progressConsumer = new ProgressConsumer(this.session);
                        SingleFromCallable single = new SingleFromCallable(new TaskCallable(treeDocumentFile, 1));
                        Scheduler scheduler = Schedulers.io();
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        InjectSubscriber onSuccess = new InjectSubscriber(this.session, this.result, this.startTime);
                        InjectSubscriber onError = new InjectSubscriber(this.session, this.startTime, this.result, 3);
                        SingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                        // Subscribes on the scheduler and keeps the scheduled task in the observer's slot
                        try {
                            // (Single.subscribeOn's observer is package-private in RxJava; this is its public form)
                            single.subscribeOn(scheduler).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            NullPointerException failure = new NullPointerException("subscribeActual failed");
                            failure.initCause(e);
                            throw failure;
                        }
                        break;
                    }
                }
            case 1:
                Throwable downloadError = (Throwable) value;
                RxTaskScheduler downloadSession = this.session;
                downloadError.getMessage();
                downloadSession.progress.fail();
                downloadSession.recordDuration(this.startTime);
                String errorMessage = downloadError.getMessage();
                result.error = new InjectException(errorMessage);
                MainThread.post(new ResultNotifier(this.session, this.result, 1));
                break;
            case 2:
                Boolean success = (Boolean) value;
                this.session.progress.complete();
                MainThread.postDelayed(new InjectFinisher(this.session, success, this.result, this.startTime), 500);
                break;
            default:
                Throwable extractError = (Throwable) value;
                RxTaskScheduler extractSession = this.session;
                extractError.getLocalizedMessage();
                extractSession.progress.fail();
                extractSession.recordDuration(this.startTime);
                String localizedMessage = extractError.getLocalizedMessage();
                result.error = new InjectException(localizedMessage);
                MainThread.post(new ResultNotifier(this.session, this.result, 0));
                break;
        }
    }
}
