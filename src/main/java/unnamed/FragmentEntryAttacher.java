/*
 * When a fragment is attached, finds the navigator back-stack entry whose id equals the fragment's
 * tag, searching from the newest entry backwards. If an entry is found, it wires the fragment's
 * view lifecycle, its own lifecycle and the navigator's observers to that entry. A fragment with
 * no matching entry is only logged, and only when logging is enabled.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.ListIterator;

public final class FragmentEntryAttacher implements FragmentLifecycleListener {
    public final FragmentNavigation navigator;

    public final NavigatorState state;

    public FragmentEntryAttacher(NavigatorState navigatorState, FragmentNavigation fragmentNavigation) {
        this.state = navigatorState;
        this.navigator = fragmentNavigation;
    }

    @Override // unnamed.FragmentLifecycleListener
    public final void onAttachFragment(FragmentRegistry fragmentManager, BaseFragment2 baseFragment2) {
        Object obj;
        fragmentManager.getClass();
        NavigatorState navigatorState = this.state;
        List list = (List) navigatorState.backStack.flow.getValue();
        // The iterator starts at list.size() and walks with previous(), so the newest matching
        // entry wins when several share the tag. If nothing matches, obj ends as null.
        ListIterator listIterator = list.listIterator(list.size());
        // Find the last entry whose id matches the fragment's tag
        while (true) {
            if (!listIterator.hasPrevious()) {
                obj = null;
                break;
            }
            obj = listIterator.previous();
            if (((TreeChange) obj).id.equals(baseFragment2.tag)) {
                break;
            }
        }
        TreeChange treeChange = (TreeChange) obj;
        if (FragmentNavigation.isLoggingEnabled()) {
            Log.v("FragmentNavigator", "Attaching fragment " + baseFragment2 + " associated with entry " + treeChange + " to FragmentManager " + this.navigator.fragmentManager);
        }
        // Every step below needs the entry, so an unmatched fragment gets no observers at all.
        if (treeChange != null) {
            ObservableData liveData = baseFragment2.viewLifecycleOwnerLiveData;
            FragmentNavigation fragmentNavigation = this.navigator;
            liveData.observe(baseFragment2, new ObserverAdapter(new ActionLambda(baseFragment2, fragmentNavigation, treeChange, (byte) 6), (byte) 13));
            baseFragment2.lifecycle.addObserver(fragmentNavigation.lifecycleObserver);
            fragmentNavigation.attachObservers(baseFragment2, treeChange, navigatorState);
        }
    }
}
