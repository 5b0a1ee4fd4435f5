/*
 * Holds an immutable record of a cell set and three dates with value equality. The start and end
 * dates are required; the cell set and pause date may be null.
 */
package unnamed;

import java.util.Date;

public final class Timer extends Objects2 {
    public final CellSet cellSet;
    public final Date startDate;
    public final Date endDate;
    public final Date pauseDate;

    public Timer(CellSet cellSet, Date startDate, Date endDate, Date pauseDate) {
        super();
        // The getClass calls make a null start or end date throw NullPointerException at
        // construction.
        startDate.getClass();
        endDate.getClass();
        // The Date objects are stored by reference, so a caller that changes them afterwards also
        // changes this record.
        this.cellSet = cellSet;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pauseDate = pauseDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Timer)) {
            return false;
        } else {
            Timer other = (Timer)obj;

            if (!Objects2.h(this.cellSet, other.cellSet)) {
                return false;
            } else if (!Objects2.h(this.startDate, other.startDate)) {
                return false;
            } else if (!Objects2.h(this.endDate, other.endDate)) {
                return false;
            } else if (!Objects2.h(this.pauseDate, other.pauseDate)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes ((cellSet·31 + start)·31 + end)·31 + pause, counting a null cellSet or
        // pauseDate as 0, over the same four fields that equals compares.
        return ((this.endDate.hashCode() + ((this.startDate.hashCode() + ((this.cellSet == null ? 0 : this.cellSet.hashCode()) * 31)) * 31)) * 31) + (this.pauseDate != null ? this.pauseDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Timer(cellSet=" + this.cellSet + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", pauseDate=" + this.pauseDate + ")";
    }
}
