/*
 * Starts a pending transition on a view group just before it draws, or abandons it if the view
 * group leaves the window first. Both callbacks unregister this listener and take the view group
 * out of TrialBannerHelper.pending. onPreDraw records the transition in the shared
 * running-transitions map, ends transitions already running there, pairs captured start and end
 * values, cancels conflicting animators in the same window, and then plays. sceneRoot and start
 * must be set before the listener is registered.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionStartListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Transition that onPreDraw starts and onViewDetachedFromWindow cancels.
     */
    public TransitionCompat sceneRoot;
    /**
     * View group the listener is attached to; both callbacks remove this listener from it.
     */
    public ViewGroup start;

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    public TransitionStartListener() {
    }

    @Override
    public boolean onPreDraw() {
        TransitionCompat transition = this.sceneRoot;
        final ViewGroup viewGroup = this.start;
        // Removing both registrations first makes the listener fire only once for this view group.
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // When the view group is no longer pending, nothing is started. Returning true lets the
        // frame draw either way.
        if (!TrialBannerHelper.pending.remove(viewGroup)) {
            return true;
        }
        ContainerMap runningMap = TrialBannerHelper.getRunningTransitions();
        ArrayList<TransitionCompat> currentTransitions = (ArrayList<TransitionCompat>) runningMap.get(viewGroup);
        ArrayList<TransitionCompat> previousRunningTransitions = null;
        // The first transition for a view group gets a new list stored in the map. Otherwise the
        // earlier entries are copied before this one is added, so the loop that ends them works on
        // a fixed snapshot, not the live list.
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<>();
            runningMap.put(viewGroup, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            previousRunningTransitions = new ArrayList<>(currentTransitions);
        }
        currentTransitions.add(transition);
        transition.addListener(new TransitionEndListener(this, runningMap));
        // Captures values on the view group before the earlier transitions are ended below.
        transition.captureValues(viewGroup, false);
        if (previousRunningTransitions != null) {
            for (TransitionCompat previousTransition : previousRunningTransitions) {
                previousTransition.end(viewGroup);
            }
        }
        // Fresh lists are filled by the matching steps below; index i of startValues pairs with
        // index i of endValues.
        transition.startValues = new ArrayList<>();
        transition.endValues = new ArrayList<>();
        HeaderBinding sceneRootStart = transition.startMaps;
        HeaderBinding sceneRootEnd = transition.endMaps;
        // Copies of the view-keyed maps let matched entries be removed without changing the
        // captured maps.
        ContainerMap startViews = new ContainerMap((ContainerMap) sceneRootStart.viewValues);
        ContainerMap endViews = new ContainerMap((ContainerMap) sceneRootEnd.viewValues);
        int i = 0;
        while (true) {
            // transitionTypes lists match strategies in order, and codes 1 to 4 are handled. Each
            // matched pair is removed from both copies, so a view is paired at most once and later
            // strategies see only what earlier ones left.
            int[] matchOrders = transition.transitionTypes;
            if (i >= matchOrders.length) {
                break;
            }
            int matchOrder = matchOrders[i];
            // Code 1 pairs a view with its own end values. The loop walks backward so removeAt(j)
            // does not shift entries not yet visited. The end entry is removed before its view is
            // checked, so a rejected end entry leaves endViews too.
            if (matchOrder == 1) {
                for (int j = startViews.size - 1; j >= 0; j--) {
                    View view = (View) startViews.keyAt(j);
                    if (view != null && transition.isValidTarget(view)) {
                        TransitionValues endValues = (TransitionValues) endViews.remove(view);
                        if (endValues != null && transition.isValidTarget(endValues.view)) {
                            TransitionValues startValue = (TransitionValues) startViews.removeAt(j);
                            transition.startValues.add(startValue);
                            transition.endValues.add(endValues);
                        }
                    }
                }
            } else if (matchOrder != 2) {
                // Code 3 pairs start and end views that share the same key in the itemIdValues
                // sparse arrays.
                if (matchOrder == 3) {
                    SparseArray startItemIds = (SparseArray) sceneRootStart.itemIdValues;
                    SparseArray endItemIds = (SparseArray) sceneRootEnd.itemIdValues;
                    int count = startItemIds.size();
                    for (int j = 0; j < count; j++) {
                        View startView = (View) startItemIds.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = (View) endItemIds.get(startItemIds.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = (TransitionValues) startViews.get(startView);
                                TransitionValues endValues = (TransitionValues) endViews.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValues.add(startValues);
                                    transition.endValues.add(endValues);
                                    startViews.remove(startView);
                                    endViews.remove(endView);
                                }
                            }
                        }
                    }
                } else if (matchOrder == 4) {
                    // Code 4 pairs start and end views that share the same key in the idValues
                    // long maps.
                    LongViewMap startIds = (LongViewMap) sceneRootStart.idValues;
                    LongViewMap endIds = (LongViewMap) sceneRootEnd.idValues;
                    int count = startIds.size();
                    for (int j = 0; j < count; j++) {
                        View startView = (View) startIds.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = (View) endIds.get(startIds.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = (TransitionValues) startViews.get(startView);
                                TransitionValues endValues = (TransitionValues) endViews.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValues.add(startValues);
                                    transition.endValues.add(endValues);
                                    startViews.remove(startView);
                                    endViews.remove(endView);
                                }
                            }
                        }
                    }
                }
            } else {
                // Code 2 pairs start and end views stored under the same key in the nameValues
                // maps.
                Container nameValues = (ContainerMap) sceneRootStart.nameValues;
                Container nameEndValues = (ContainerMap) sceneRootEnd.nameValues;
                int count = nameValues.size;
                for (int j = 0; j < count; j++) {
                    View startView = (View) nameValues.valueAt(j);
                    if (startView != null && transition.isValidTarget(startView)) {
                        View endView = (View) nameEndValues.get(nameValues.keyAt(j));
                        if (endView != null && transition.isValidTarget(endView)) {
                            TransitionValues startValues = (TransitionValues) startViews.get(startView);
                            TransitionValues endValues = (TransitionValues) endViews.get(endView);
                            if (startValues != null && endValues != null) {
                                transition.startValues.add(startValues);
                                transition.endValues.add(endValues);
                                startViews.remove(startView);
                                endViews.remove(endView);
                            }
                        }
                    }
                }
            }
            i++;
        }
        // Leftover start entries get a null end, and then leftover end entries get a null start.
        // Example: start views A and B and end views B and C, matched on B, give the pairs (B,B),
        // (A,null) and (null,C).
        for (int j = 0; j < startViews.size; j++) {
            TransitionValues startValues = (TransitionValues) startViews.valueAt(j);
            if (transition.isValidTarget(startValues.view)) {
                transition.startValues.add(startValues);
                transition.endValues.add(null);
            }
        }
        for (int j = 0; j < endViews.size; j++) {
            TransitionValues endValue = (TransitionValues) endViews.valueAt(j);
            if (transition.isValidTarget(endValue.view)) {
                transition.endValues.add(endValue);
                transition.startValues.add(null);
            }
        }
        // Walks the running animators backward so removals do not disturb entries not yet visited.
        // Only animators in this view group's window whose view has values here, and whose old
        // transition reports a change, are touched.
        Container runningAnimators = TransitionCompat.getRunningAnimators();
        int numOldAnims = runningAnimators.size;
        WindowId windowId = viewGroup.getWindowId();
        for (int j = numOldAnims - 1; j >= 0; j--) {
            Animator anim = (Animator) runningAnimators.keyAt(j);
            if (anim != null) {
                AnimationInfo infoTransition = (AnimationInfo) runningAnimators.get(anim);
                if (infoTransition != null) {
                    TransitionCompat oldTransition = infoTransition.transition;
                    View oldView = infoTransition.view;
                    if (oldView != null && windowId.equals(infoTransition.windowId)) {
                        TransitionValues infoValues = infoTransition.values;
                        TransitionValues startValues = transition.getStartValues(oldView, true);
                        TransitionValues endValues = transition.getEndValues(oldView, true);
                        if (startValues == null && endValues == null) {
                            // With neither value found through the lookups, the end values are
                            // read straight from the captured end map by view.
                            endValues = (TransitionValues) ((ContainerMap) transition.endMaps.viewValues).get(oldView);
                        }
                        if ((startValues != null || endValues != null) && oldTransition.isTransitionRequired(infoValues, endValues)) {
                            oldTransition.getActiveAnimators();
                            // A started or running animator is cancelled; one not yet started is
                            // just dropped from the map.
                            if (anim.isRunning() || anim.isStarted()) {
                                anim.cancel();
                            } else {
                                runningAnimators.remove(anim);
                            }
                        }
                    }
                }
            }
        }
        // Plays using the full captured maps and the paired lists built above, then finishes the
        // transition.
        transition.playTransition(viewGroup, transition.startMaps, transition.endMaps, transition.startValues, transition.endValues);
        transition.finishTransition();
        return true;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The view group left the window before drawing: the listener is removed, the group is
        // dropped from pending, transitions already running on it are ended, and this transition
        // is cancelled with true.
        final ViewGroup sceneRoot = this.start;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TrialBannerHelper.pending.remove(sceneRoot);
        ArrayList runningTransitions = (ArrayList) TrialBannerHelper.getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            Iterator it = runningTransitions.iterator();
            while (it.hasNext()) {
                ((TransitionCompat) it.next()).end(sceneRoot);
            }
        }
        this.sceneRoot.cancel(true);
    }
}
