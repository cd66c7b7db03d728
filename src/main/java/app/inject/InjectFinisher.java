package app.inject;

import com.drareren.injector.exceptions.InjectException;

import inject.InjectResult;

import progress.ProgressController;

public final class InjectFinisher implements Runnable {

    public final RxTaskScheduler session;
    public final Boolean success;
    public final InjectResult result;
    public final long startTime;

    public InjectFinisher(RxTaskScheduler session, Boolean success, InjectResult result, long startTime) {
        this.session = session;
        this.success = success;
        this.result = result;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        RxTaskScheduler session = this.session;
        Boolean success = this.success;
        InjectResult result = this.result;
        ProgressController progress = session.progress;
        if (success) {
            progress.complete();
        } else {
            progress.complete();
            result.error = new InjectException(session.context.getString(2131820638));
        }
        session.recordDuration(this.startTime);
        result.success = success;
        Callback listener = session.listener;
        if (listener != null) {
            listener.onResult(result);
        }
    }

}
