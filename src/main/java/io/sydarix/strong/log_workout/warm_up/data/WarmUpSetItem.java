/*
 * Row wrapping one warm-up formula; two rows are equal when their formulas share a unique id, so
 * removal and lookups in the list match by id.
 */
package io.sydarix.strong.log_workout.warm_up.data;

import io.sydarix.strong.data.models.realm.WarmUpFormula;

public class WarmUpSetItem implements WarmUpItem {
    /**
     * Read directly by the list code when collecting formulas.
     */
    public WarmUpFormula warmUpFormula;

    public WarmUpSetItem(WarmUpFormula warmUpFormula) {
        this.warmUpFormula = warmUpFormula;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj instanceof WarmUpSetItem) {
            WarmUpSetItem that = (WarmUpSetItem) obj;
            return this.warmUpFormula.getUniqueId().equals(that.warmUpFormula.getUniqueId());
        }

        return false;
    }

    @Override
    public int getViewType() { return WarmUpItem.TYPE_SET; }
}
