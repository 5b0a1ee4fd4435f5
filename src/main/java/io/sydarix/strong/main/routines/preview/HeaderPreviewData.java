/*
 * Plain holder for three display strings: when a workout was last performed, its last or estimated
 * duration, and a set count, all kept as text in public mutable fields.
 */
package io.sydarix.strong.main.routines.preview;

public class HeaderPreviewData {
    public String lastTimePerformed;
    public String lastTimeDurationOrEstimated;
    public String setsCount;

    public HeaderPreviewData(String lastTimePerformed, String lastTimeDurationOrEstimated, String setsCount) {
        this.lastTimePerformed = lastTimePerformed;
        this.lastTimeDurationOrEstimated = lastTimeDurationOrEstimated;
        this.setsCount = setsCount;
    }
}
