package app.inject;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class CallbackDispatcher implements Runnable {

    public final int kind;

    public final Object target;

    public final int value;

    public CallbackDispatcher(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        Callback listener;
        switch (this.kind) {
            case 0:
                listener = ((RxTaskScheduler) this.target).listener;
                if (listener != null) {
                    listener.onProgress(this.value);
                }
                break;
            case 1:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                break;
            default:
                // Settles the sheet's view to the state (the behaviour keeps the view private)
                ((SideSheetBehavior) this.target).setState(this.value);
                break;
        }
    }

}
