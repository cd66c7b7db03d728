package transition;

/**
 * One listener with two roles chosen by kind. Kind 0 runs the target's animators when a transition
 * ends; kind 1 tracks the children of a TransitionSet.
 */
public final class TransitionAction extends TransitionListener {

    public final int kind;
    public Transition target;

    @Override
    public final void onEnd(final Transition transition) {
        switch (this.kind) {
            case 0: {
                this.target.runAnimators();
                // The listener removes itself so it fires once per transition.
                transition.removeListener(this);
                break;
            }
            default: {
                final TransitionSet set = (TransitionSet) this.target;
                // The set is ended and marked not started only when its last pending child
                // finishes.
                --set.pendingCount;
                if (set.pendingCount == 0) {
                    set.started = false;
                    set.end();
                }
                transition.removeListener(this);
                break;
            }
        }
    }

    @Override
    public void onStart(final Transition transition) {
        switch (this.kind) {
            case 1: {
                final TransitionSet set = (TransitionSet) this.target;
                // The started flag ensures the set is started only by the first child that starts.
                if (!set.started) {
                    set.start();
                    set.started = true;
                    break;
                }
                break;
            }
        }
    }

    public TransitionAction(Transition transition) {
        this.kind = 0;
        this.target = transition;
    }

    public TransitionAction() {
        this.kind = 1;
    }

}
