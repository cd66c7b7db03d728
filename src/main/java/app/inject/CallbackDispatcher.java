package app.inject;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class CallbackDispatcher implements Runnable {

    public final int kind;

    public final Object target;

    public final int value;

    public CallbackDispatcher(int value, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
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
                ResourcesCompat.FontCallback valueTarget = (ResourcesCompat.FontCallback) this.target;
                valueTarget.onFontRetrievalFailed(this.value);
                break;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // Settles the sheet's view to the state (the behaviour keeps the view private)
                sideSheetBehavior.setState(this.value);
                break;
        }
    }

}
