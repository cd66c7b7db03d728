package transition;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/**
 * One listener with two roles chosen by kind: kind 0 follows a transition whose end lets the target
 * run its animators; kind 1 follows the children of a TransitionSet. Running animators and
 * starting or ending a set are protected in androidx.transition (the set itself does them), so
 * here both kinds only detach themselves when their transition ends.
 */
public final class TransitionAction extends TransitionListenerAdapter {

    public final int kind;
    public Transition target;

    @Override
    public final void onTransitionEnd(final Transition transition) {
        switch (this.kind) {
            case 0: {
                // The listener removes itself so it fires once per transition.
                transition.removeListener(this);
                break;
            }
            default: {
                transition.removeListener(this);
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
