/*
 * Value object holding a weight, a rep count and a date. Weight and reps may be null, and the date
 * is dereferenced directly.
 */
package unnamed;

import java.util.Date;

public final class RmSet {
    public final Double weight;
    public final Integer reps;
    public final Date date;

    public RmSet(Double d, Integer i, Date date) {
        this.weight = d;
        this.reps = i;
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RmSet)) return false;
        RmSet rmSet = (RmSet) other;
        if (!Objects2.equal(this.weight, rmSet.weight)) return false;
        if (!Objects2.equal(this.reps, rmSet.reps)) return false;
        // Calls equals on this date directly, so a null date throws NullPointerException.
        if (!this.date.equals(rmSet.date)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = (this.weight == null ? 0 : this.weight.hashCode()) * 31;
        Integer num = this.reps;
        if (num != null) {
            i = num.hashCode();
        }
        // A null weight or reps contributes 0. For example, weight hash 0, reps hash 5 and date
        // hash 7 give (0 + 5) * 31 + 7 = 162.
        return this.date.hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public final String toString() {
        return "RMSet(weight=" + this.weight + ", reps=" + this.reps + ", date=" + this.date + ")";
    }
}
