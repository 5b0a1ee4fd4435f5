// Stand-in (bridge into androidx.fragment, which keeps these package-private): exposes FragmentManager's
// package-private back-handling steps and pending permission requests that merged program code calls.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FragmentManagerBackSteps {
    private FragmentManagerBackSteps() {}

    public static ArrayList<FragmentManager.OnBackStackChangedListener> backStackChangeListeners(FragmentManager fm) {
        return fm.mBackStackChangeListeners;
    }

    /** The transaction a predictive back gesture is running, or null. */
    public static FragmentTransaction transitioningOp(FragmentManager fm) {
        return fm.mTransitioningOp;
    }

    public static void clearTransitioningOp(FragmentManager fm) {
        fm.mTransitioningOp = null;
    }

    /** The fragments the transitioning transaction touches. */
    public static Set<Fragment> transitioningFragments(FragmentManager fm) {
        return fm.fragmentsFromRecord(fm.mTransitioningOp);
    }

    /** The fragment of each operation of the transitioning transaction (null where an operation has none). */
    public static List<Fragment> opFragments(FragmentManager fm) {
        List<Fragment> fragments = new ArrayList<>();
        for (FragmentTransaction.Op op : fm.mTransitioningOp.mOps) {
            fragments.add(op.mFragment);
        }
        return fragments;
    }

    public static void setTransitioning(Fragment fragment, boolean transitioning) {
        fragment.mTransitioning = transitioning;
    }

    public static ViewGroup container(Fragment fragment) {
        return fragment.mContainer;
    }

    /** The effect controllers of the containers the transitioning transaction changes. */
    public static Set<SpecialEffectsController> transitioningControllers(FragmentManager fm) {
        return fm.collectChangedControllers(new ArrayList<>(Collections.singletonList(fm.mTransitioningOp)), 0, 1);
    }

    public static void moveToExpectedState(FragmentManager fm, Fragment fragment) {
        fm.createOrGetFragmentStateManager(fragment).moveToExpectedState();
    }

    /** Enables the manager's back callback when it has a back stack and is the primary navigation. */
    public static void updateBackCallbackEnabled(FragmentManager fm, OnBackPressedCallback callback) {
        callback.setEnabled(fm.getBackStackEntryCount() > 0 && fm.isPrimaryNavigation(fm.getParent()));
    }

    public static void prepareBackStackTransition(FragmentManager fm) {
        fm.prepareBackStackTransition();
    }

    public static void cancelBackStackTransition(FragmentManager fm) {
        fm.cancelBackStackTransition();
    }

    /** Removes the oldest pending request and gives its fragment's who and request code; null when none is pending. */
    public static Map.Entry<String, Integer> pollLaunchedFragment(FragmentManager fm) {
        FragmentManager.LaunchedFragmentInfo info = fm.mLaunchedFragments.pollFirst();
        return info == null ? null : new AbstractMap.SimpleEntry<>(info.mWho, info.mRequestCode);
    }

    public static Fragment findFragmentByWho(FragmentManager fm, String who) {
        return fm.findFragmentByWho(who);
    }
}
