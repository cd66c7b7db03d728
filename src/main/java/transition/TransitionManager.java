package transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Static entry point that lets each scene root have at most one delayed transition waiting at a
 * time.
 */
public abstract class TransitionManager {

    public static final TransitionSet defaultTransition;

    /**
     * Each thread has its own map from scene root to running transitions. It is held weakly, so
     * once collected, the next call builds an empty one.
     */
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions;
    /**
     * Holds roots with a transition already pending. A root found here is skipped by
     * beginDelayedTransition.
     */
    public static final ArrayList<ViewGroup> activeRoots;


    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition inTransition) {
        // Skips a root that already has a pending transition or has not been laid out yet
        // (androidx.transition keeps its own list of pending roots, so none is added here).
        if (!activeRoots.contains(sceneRoot) &&
                sceneRoot.isLaidOut()) {
            // A clone is taken so that capturing and running never change the shared default set
            // or the caller's instance.
            Transition transition = ((inTransition == null) ?
                    defaultTransition : inTransition).clone();
            ArrayList<Transition> runningTransitionList = getRunningTransitions().getOrDefault(sceneRoot, null);
            // Any transitions running on this root are paused before the new values are captured.
            if (runningTransitionList != null && runningTransitionList.size() > 0) {
                Iterator iterator = runningTransitionList.iterator();

                while(iterator.hasNext()) {
                    ((Transition) iterator.next()).pause(sceneRoot);
                }
            }
            // Any value already stored under the current-scene tag is rejected
            if (sceneRoot.getTag(androidx.transition.R.id.transition_current_scene) != null) {
                throw new ClassCastException();
            }
            sceneRoot.setTag(androidx.transition.R.id.transition_current_scene, null);
            // Capturing the start values and running the transition on the next frame are
            // package-private in androidx.transition; its public entry point does both.
            androidx.transition.TransitionManager.beginDelayedTransition(sceneRoot, transition);
        }
    }

    /**
     * Returns the current thread's map of active transitions.
     *
     * @return The ArrayMap of running transitions for the current thread.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        // If there is no reference, or its map was collected, a new empty map is created and
        // stored for this thread.
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> reference =
                TransitionManager.runningTransitions.get();
        if (reference != null) {
            ArrayMap<ViewGroup, ArrayList<Transition>> current = reference.get();
            if (current != null) {
                return current;
            }
        }
        ArrayMap<ViewGroup, ArrayList<Transition>> transitions = new ArrayMap(0);
        reference = new WeakReference(transitions);
        TransitionManager.runningTransitions.set(reference);
        return transitions;
    }

    static {
        TransitionSet transitionSet = new TransitionSet();
        // The three children below play one after another.
        transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        transitionSet.addTransition(new Fade(Fade.OUT));
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new Fade(Fade.IN));
        defaultTransition = transitionSet;
        runningTransitions = new ThreadLocal();
        activeRoots = new ArrayList();
    }

}
