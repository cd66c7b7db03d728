package app.inject;

import io.reactivex.rxjava3.functions.Consumer;

import threading.MainThread;

public final class ProgressConsumer implements Consumer {

    public final RxTaskScheduler session;

    public ProgressConsumer(RxTaskScheduler session) {
        this.session = session;
    }

    @Override
    public void accept(Object obj) {
        Integer progress = (Integer) obj;
        if (session.listener != null) {
            MainThread.post(new TaskRunner(this.session, 0, progress));
        }
    }
}
