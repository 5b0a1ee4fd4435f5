/*
 * Holds the ordered rows of the warm-up list: a work-set indicator, a headers row, one set row per
 * formula in the given order, then the add-set button. The methods read and change that one list
 * in place. addWarmUpFormula inserts before the button so the button stays last, and the position
 * methods map sets and formulas to list indexes for the caller.
 */
package io.sydarix.strong.log_workout.warm_up.data;

import io.sydarix.strong.data.models.realm.WarmUpFormula;

import java.util.ArrayList;
import java.util.List;

public class WarmUpListData {
    /**
     * Public and mutable, so any index returned below holds only until the list changes.
     */
    public List<WarmUpItem> warmUpItems;

    public WarmUpListData() {
        this.warmUpItems = new ArrayList<>();
    }

    public WarmUpListData(List<WarmUpFormula> warmUpFormulas) {
        this.warmUpItems = new ArrayList<>();

        // Add work sets indicator
        warmUpItems.add(new WorkSetItem());

        // Add headers
        warmUpItems.add(new SetHeadersItem());

        // Add all the warm up sets
        for (WarmUpFormula warmUpFormula : warmUpFormulas) {
            WarmUpSetItem warmUpSetItem = new WarmUpSetItem(warmUpFormula);
            warmUpItems.add(warmUpSetItem);
        }

        // Add button to add new sets
        warmUpItems.add(new AddSetButtonItem());
    }

    public WarmUpItem getItem(int position) {
        return this.warmUpItems.get(position);
    }

    /**
     * Returns {index of the first set row, number of set rows}, or {-1, 0} when there are no sets;
     * indicator, headers, set, set, button gives {2, 2}.
     */
    public int[] getWarmUpSetsPositions() {
        int[] positionAndCount = new int[] { -1, -1};
        int warmUpSetsCount = 0;

        for (int i = 0; i < this.warmUpItems.size(); i++) {
            WarmUpItem warmUpItem = this.warmUpItems.get(i);

            if (warmUpItem instanceof WarmUpSetItem) {
                if (positionAndCount[0] == -1) {
                    positionAndCount[0] = i;
                }

                warmUpSetsCount++;
            }
        }

        positionAndCount[1] = warmUpSetsCount;
        return positionAndCount;
    }

    public List<WarmUpFormula> getWarmUpFormulas() {
        List<WarmUpFormula> formulas = new ArrayList<>();

        for (WarmUpItem item : warmUpItems) {
            if (item instanceof WarmUpSetItem) {
                WarmUpSetItem set = (WarmUpSetItem) item;
                formulas.add(set.warmUpFormula);
            }
        }

        return formulas;
    }

    /**
     * Removes the first row equal to item, using item's equals: set rows match by formula id, the
     * other rows by class.
     */
    public void removeItem(WarmUpItem item) {
        this.warmUpItems.remove(item);
    }

    /**
     * Inserts before the first button row and returns that index, or appends when there is none;
     * with indicator, headers, set, button the new set lands at 3 and the button moves to 4.
     */
    public int addWarmUpFormula(WarmUpFormula formula) {
        int positionToInsertAt = 0;

        while (positionToInsertAt < this.warmUpItems.size() && !(this.warmUpItems.get(positionToInsertAt) instanceof AddSetButtonItem)) {
            positionToInsertAt++;
        }

        this.warmUpItems.add(positionToInsertAt, new WarmUpSetItem(formula));
        return positionToInsertAt;
    }

    /**
     * Matches by unique id rather than by reference; returns -1 when no set row matches.
     */
    public int getPositionOfWarmUpFormula(WarmUpFormula formula) {
        for (int position = 0; position < this.warmUpItems.size(); position++) {
            WarmUpItem item = this.warmUpItems.get(position);

            if (item instanceof WarmUpSetItem) {
                WarmUpSetItem warmUpSetItem = (WarmUpSetItem) item;

                if (warmUpSetItem.warmUpFormula.getUniqueId().equals(formula.getUniqueId())) {
                    return position;
                }
            }
        }

        return -1;
    }
}
