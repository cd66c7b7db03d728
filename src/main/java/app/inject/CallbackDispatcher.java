package app.inject;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import support.ValueTarget;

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
                ValueTarget valueTarget = (ValueTarget) this.target;
                valueTarget.apply(this.value);
                break;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.z(view, false, this.value);
                }
                break;
        }
    }

}
