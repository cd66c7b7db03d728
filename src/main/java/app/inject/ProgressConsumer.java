package app.inject;

import io.reactivex.rxjava3.functions.Consumer;

import threading.MainThread;

public final class ProgressConsumer implements Consumer {

    public final RxTaskScheduler session;

    public ProgressConsumer(RxTaskScheduler session) {
        this.session = session;
    }

    @Override
    public void accept(Object value) {
        Integer progress = (Integer) value;
        if (session.listener != null) {
            MainThread.post(new TaskRunner(this.session, 0, progress));
        }
    }
}
