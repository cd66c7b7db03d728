package app.inject;

import inject.InjectResult;

public final class ResultNotifier implements Runnable {

    public final int kind;
    public final RxTaskScheduler session;
    public final InjectResult result;

    public ResultNotifier(RxTaskScheduler session, InjectResult result, int kind) {
        this.kind = kind;
        this.session = session;
        this.result = result;
    }

    @Override
    public final void run() {
        Callback listener;
        switch (this.kind) {
            case 0:
                listener = this.session.listener;
                if (listener != null) {
                    listener.onResult(this.result);
                }
                break;
            case 1:
                listener = this.session.listener;
                if (listener != null) {
                    listener.onResult(this.result);
                }
                break;
            default:
                listener = this.session.listener;
                if (listener != null) {
                    listener.onResult(this.result);
                }
                break;
        }
    }

}
