/*
 * A Runnable that performs one lifecycle step on a Fragment, chosen by a byte opcode fixed at
 * construction. A step either calls one of the fragment's dispatch methods, pushes an event into
 * the fragment's lifecycle registry or its view lifecycle owner, restores saved view state, or
 * moves the fragment to its parent manager's current state. The task keeps only the fragment and
 * the opcode. The caller therefore decides when, and on which thread, run executes.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentLifecycleTask implements Runnable {
    /**
     * Opcodes 0 to 20 each select a distinct step; any other value falls to the default, which
     * sends ON_PAUSE to the view lifecycle owner.
     */
    public final byte opcode;
    public final Fragment fragment;

    /**
     * The Bundle is never read; opcode 16 takes fragment.savedFragmentState when run executes, not
     * when the task is built.
     */
    public FragmentLifecycleTask(Fragment fragment, Bundle bundle) {
        opcode = 16;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The opcode selects which fragment step this task performs.
        switch (this.opcode) {
            case 0:
                // View-owner opcodes (0, 8, 9, 13, 14, 19 and the default) dereference
                // viewLifecycleOwner with no null check, so the fragment's view owner must exist
                // when they run.
                fragment.viewLifecycleOwner.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                break;
            case 1:
                fragment.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                break;
            case 2:
                fragment.dispatchStart();
                break;
            case 3:
                fragment.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
                break;
            case 4:
                fragment.dispatchCreate();
                break;
            case 5:
                fragment.dispatchDestroy();
                break;
            case 6:
                fragment.dispatchStop();
                break;
            case 7:
                fragment.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                break;
            case 8:
                fragment.viewLifecycleOwner.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                break;
            case 9:
                fragment.viewLifecycleOwner.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
                break;
            case 10:
                fragment.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                break;
            case 11:
                fragment.dispatchDestroyView();
                break;
            case 12:
                fragment.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
                break;
            case 13:
                // savedViewState is cleared right after it is restored, so running this opcode
                // again passes null to restoreState.
                fragment.viewLifecycleOwner.savedStateController.restoreState(fragment.savedViewState);
                fragment.savedViewState = null;
                break;
            case 14:
                fragment.viewLifecycleOwner.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
                break;
            case 15:
                fragment.dispatchResume();
                break;
            case 16:
                fragment.restoreViewState(fragment.savedFragmentState);
                break;
            case 17:
                fragment.dispatchPause();
                break;
            case 18:
                fragment.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
                break;
            case 19:
                fragment.viewLifecycleOwner.handleLifecycleEvent(LifecycleEvent.ON_START);
                break;
            case 20:
                // The parent manager's state is read at run time, so the fragment moves to
                // whatever state the manager holds at that moment.
                fragment.moveToState(fragment.parentManager.currentState);
                break;
            default:
                fragment.viewLifecycleOwner.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                break;
        }
    }

    /**
     * The caller picks the opcode; values outside 0 to 20 reach the default case.
     */
    public FragmentLifecycleTask(Fragment fragment, byte opcode) {
        this.opcode = opcode;
        this.fragment = fragment;
    }
}
