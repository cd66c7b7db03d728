/*
 * Runs one injection as an RxJava Single. WorkCallable does the work on the io scheduler, and the
 * two InjectSubscriber kinds handle success and failure. Both subscribers share the same start
 * time and the same result object, so either outcome fills the same result and measures the same
 * duration. packageName, mode and listener are plain fields that the caller sets before calling
 * schedule.
 */
package app.inject;

import android.util.Log;

import app.files.StorageType;
import app.permissions.BaseActivity;

import inject.InjectResult;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import progress.ProgressController;

/**
 * Injects one pack: schedule(url) downloads it on the io scheduler (WorkCallable 0), then
 * InjectSubscriber 0 extracts it into the game package named by packageName, reached the way mode says.
 * The listener hears the start, the progress and the result on the main thread.
 */
public final class RxTaskScheduler {
    public final BaseActivity context;
    public final ProgressController progress;
    public String packageName;
    public StorageType mode;
    public Callback listener;
    public long duration;

    public RxTaskScheduler(BaseActivity context) {
        this.context = context;
        this.progress = new ProgressController(this);
    }

    public final void schedule(String url) {
        // Taken before onStart, so the recorded duration covers the whole run.
        long startTime = System.currentTimeMillis();
        InjectResult result = new InjectResult();
        // onStart runs on the caller's thread before the work is subscribed, so the screen can
        // show its progress view first.
        if (this.listener != null) {
            this.listener.onStart();
        }
        // subscribeOn moves the callable onto the io scheduler. Kind 0 receives the success value
        // and kind 1 the error, and both share result and startTime.
        Single.fromCallable(new WorkCallable(this, 0, url))
                .subscribeOn(Schedulers.io())
                .subscribe(new InjectSubscriber(this, startTime, result, 0), new InjectSubscriber(this, startTime, result, 1));
    }

    /** Keeps how long the injection took, from schedule to its end. */
    public final void recordDuration(long startTime) {
        // Example: a start at 1000 ms and an end at 4500 ms store 3500.
        this.duration = System.currentTimeMillis() - startTime;
        Log.d("RxTaskScheduler", "Injection of " + this.packageName + " ended after " + this.duration + " ms");
    }
}
