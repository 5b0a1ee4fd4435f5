/*
 * One attach-state listener serving three roles picked by kind, with target and extra cast to
 * match. On attach, kind 0 force-completes pending special effects of the fragment view's parent,
 * kind 1 inserts the overlay at index 0 of the target group, and kind 2 binds the source handle's
 * disposer to the lifecycle found in the view tree. On detach, a kind other than 0, 1 or 2
 * unregisters from the target view and disposes the Recomposer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class MultiRoleAttachStateListener
    implements View.OnAttachStateChangeListener {
  public final byte kind;
  public final Object target;
  public final Object extra;

  public MultiRoleAttachStateListener(FragmentInflaterFactory factory, androidx.fragment.app.a stateManager) {
    this.kind = 0;
    this.extra= factory;
    this.target = stateManager;
  }

  public MultiRoleAttachStateListener(View view, Object obj, byte b) {
    this.kind = b;
    this.target = view;
    this.extra= obj;
  }

  public final void onViewAttachedToWindow(View view) {
    byte kind = this.kind;
    Object extra = this.extra;
    Object target = this.target;
    switch (kind) {
      case 0:
        androidx.fragment.app.a stateManager = (androidx.fragment.app.a) target;
        BaseFragment2 baseFragment =
            stateManager.c;
        stateManager.k();
        SpecialEffects.getOrCreate((ViewGroup) baseFragment.view.getParent(), ((FragmentInflaterFactory) extra).fragmentManager).forceCompleteAll();
        return;
      case 1:
        ((ViewGroup) target).addView((OverlayView) extra, 0);
        // Unregistering after the first attach keeps the overlay from being added again on a later
        // attach.
        view.removeOnAttachStateChangeListener(this);
        return;
      case 2:
        LifecycleOwner lifecycleOwner = (LifecycleOwner) target;
        LifecycleOwnerRef ownerRef = ViewTreeLifecycleOwner.find(lifecycleOwner);
        // Without a lifecycle owner in the tree, no disposer is set and the listener stays
        // registered.
        if (ownerRef != null) {
          ((SourceHandle) extra).disposer = SharedHelpers.disposeOnLifecycleDestroy(lifecycleOwner, ownerRef.getLifecycle());
          lifecycleOwner.removeOnAttachStateChangeListener(this);
        } else {
          ErrorReporter.illegalState("View tree for " + lifecycleOwner + " has no ViewTreeLifecycleOwner");
          Unreachable.fail();
        }
        return;
      default:
        return;
    }
  }

  public final void onViewDetachedFromWindow(View v) {
    byte kind = this.kind;
    Object extra = this.extra;
    Object target = this.target;
    switch (kind) {
      case 0:
        break;
      case 1:
        ((ViewGroup) target).addView((OverlayView) extra, 0);
        v.removeOnAttachStateChangeListener(this);
        break;
      // No break here: after disposing, control falls into case 2 and returns, which is also all
      // kind 2 does on detach.
      default:
        ((View) target).removeOnAttachStateChangeListener(this);
        ((Recomposer) extra).dispose();
      case 2:
        return;
    }
  }
}
