/*
 * Layout modifier node that follows the host View's window insets and pads its child by whatever
 * the consumed insets add beyond its own layout insets. Nodes on the same View share one
 * ViewInsetsHolder from a global weak map, and the holder's attachCount decides when the listener
 * is installed on or removed from the View. onAttach binds the holder and must run before
 * onDetach. The union in consumedInsets is pushed to descendant providers under the same traversal
 * key, and pulled from ancestors on attach. measure reads both consumedInsets and layoutInsets.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ConsumedInsetsModifier extends ModifierNode implements MeasuringNode, TraversalKeyNode {
    public ViewInsetsHolder boundProvider;
    public InsetValues layoutInsets;
    public InsetValues consumedInsets;
    public InsetValues appliedInsets;
    public ProviderListener providerListener;

    /**
     * Rebuilds the union of layout and applied insets, visits descendant nodes under the provider
     * key with callback mode 0, then requests a new measure so the changed padding takes effect.
     */
    public final void updateConsumedInsets() {
        InsetValues layout = this.layoutInsets;
        InsetValues applied = this.appliedInsets;
        this.consumedInsets = new UnionInsets(layout, applied);
        DictionaryAccessor.forEachDescendant(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TraversalCallback(this, (byte) 0));
        AppUtils3.requestRemeasure(this);
    }

    @Override
    public final Object getKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public final void onAttach() {
        View view = FlowUtils.requireView(this);
        WeakHashMap weakHashMap = ViewInsetsHolder.byView;
        ViewInsetsHolder insetsHolder;
        // Locking the shared map ensures that two nodes attaching to one View end up with the same
        // holder.
        synchronized (weakHashMap) {
            ViewInsetsHolder existing = (ViewInsetsHolder) weakHashMap.get(view);
            if (existing == null) {
                existing = new ViewInsetsHolder(view);
                weakHashMap.put(view, existing);
            }
            insetsHolder = existing;
        }
        InsetsAttachListener listener = insetsHolder.listener;
        // Only the first node on a View resets the listener state and installs it; later nodes
        // just raise the count.
        if (insetsHolder.attachCount == 0) {
            listener.prepared = false;
            listener.running = false;
            listener.pendingInsets = null;
            WeakHashMap viewMap = ViewHelpers.viewMap;
            ApplyInsetsHelper.setListener(view, listener);
            // Insets are requested at once only when the View is already in a window.
            if (view.isAttachedToWindow()) {
                view.requestApplyInsets();
            }
            view.addOnAttachStateChangeListener(listener);
            InsetsAnimationHelper.setCallback(view, listener);
        }
        insetsHolder.attachCount++;
        this.providerListener.getClass();
        ViewWindowInsets windowInsets = insetsHolder.windowInsets;
        // Takes the holder's current window insets if they differ from the last applied ones.
        if (!Objects2.areEqual(windowInsets, this.appliedInsets)) {
            this.appliedInsets = windowInsets;
            updateConsumedInsets();
        }
        this.boundProvider = insetsHolder;
        // Visits ancestor providers with callback mode 1, then recomputes the union again
        // unconditionally.
        DictionaryAccessor.forEachAncestor(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TraversalCallback(this, (byte) 1));
        updateConsumedInsets();
    }

    @Override
    public final void onDetach() {
        View view = FlowUtils.requireView(this);
        // A null holder means this node was never attached, so there is no count to lower.
        ViewInsetsHolder insetsHolder = this.boundProvider;
        if (insetsHolder != null) {
            int count = insetsHolder.attachCount - 1;
            insetsHolder.attachCount = count;
            // The last node leaving the View removes the listener and the animation callback from
            // it.
            if (count == 0) {
                WeakHashMap viewMap = ViewHelpers.viewMap;
                ApplyInsetsHelper.setListener(view, null);
                InsetsAnimationHelper.setCallback(view, null);
                view.removeOnAttachStateChangeListener(insetsHolder.listener);
            }
        }
        // With consumed equal to layout insets, measure's differences all become zero, and
        // descendants are told of the change.
        this.consumedInsets = this.layoutInsets;
        DictionaryAccessor.forEachDescendant(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TraversalCallback(this, (byte) 0));
    }

    @Override
    public final LayoutResult measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        // Each edge's padding is consumed minus layout insets. For example, consumed left 24 and
        // layout left 8 give 16; with right 0 the horizontal total is 16, so the child gets 16
        // less width, the result is its width plus 16 clamped to the constraints, and the child is
        // placed at x 16.
        int left = this.consumedInsets.left(scope, scope.getLayoutDirection()) - this.layoutInsets.left(scope, scope.getLayoutDirection());
        int top = this.consumedInsets.top(scope) - this.layoutInsets.top(scope);
        int right = this.consumedInsets.right(scope, scope.getLayoutDirection()) - this.layoutInsets.right(scope, scope.getLayoutDirection());
        int bottom = this.consumedInsets.bottom(scope) - this.layoutInsets.bottom(scope);
        int horizontal = right + left;
        int vertical = bottom + top;
        PlaceableContent placeable = measurable.measure(ConstraintMath.offset(-horizontal, -vertical, constraints));
        return scope.layout(ConstraintMath.constrainWidth(constraints, placeable.width + horizontal), ConstraintMath.constrainHeight(constraints, placeable.height + vertical), EmptyMapValue.EMPTY, new OffsetPlacement(placeable, left, top, (byte) 0));
    }

    @Override
    public final void onReset() {
        // Reset returns the layout insets to the shared default.
        this.layoutInsets = InsetsDefaults.DEFAULT;
    }
}
