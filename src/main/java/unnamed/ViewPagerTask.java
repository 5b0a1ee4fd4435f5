/*
 * Observes adapter data changes. When kind is 0, it marks a ViewPager2's current item and scroll
 * adapter as touched by a data-set change. Any other kind forwards the change to a HeaderBinding.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerTask extends DataSetObserver2 {
    public final byte kind;
    /**
     * The target's type must match kind: a ViewPager2 for kind 0, a HeaderBinding otherwise. A
     * mismatch throws ClassCastException in onChanged.
     */
    public final Object target;


    public ViewPagerTask(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(){
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ViewPager2)target).mCurrentItemDirty = true;
                ((ViewPager2)target).mScrollEventAdapter.mDataSetChangeHappened = true;
                break;
            default:
                ((HeaderBinding)target).onDataSetChanged();
                break;
        }
    }
}
