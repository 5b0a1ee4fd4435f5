/*
 * Holds one chart point, its x and y values plus optional EntryData attached to it.
 */
package io.sydarix.strong.data.charts;

import io.sydarix.strong.data.charts.data.EntryData;

public class ChartCoordinate {

    public float x;
    public float y;

    public EntryData entryData;

    public ChartCoordinate(float x, float y, EntryData entryData) {
        this.x = x;
        this.y = y;
        this.entryData = entryData;
    }

    public ChartCoordinate(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        // Two coordinates are equal only when x and y match exactly as floats and their EntryData
        // are both null or equal.
        return other != null && other instanceof ChartCoordinate
                && x == ((ChartCoordinate) other).x
                && y == ((ChartCoordinate) other).y
                && (entryData == null
                        ? ((ChartCoordinate) other).entryData == null
                        : entryData.equals(((ChartCoordinate) other).entryData));
    }

}
