// Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here, JitPack only): keeps the data it is given, computes what callers read, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private List<Integer> mCircleColors = new ArrayList<>();
    private int mCircleHoleColor = android.graphics.Color.WHITE;
    private float mCircleRadius = 8f;
    private float mLineWidth = 2.5f;
    private float mHighlightLineWidth = 0.5f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawHorizontalHighlightIndicator = true;
    private int mFillColor = android.graphics.Color.rgb(140, 234, 255);
    private boolean mDrawFilled = false;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    /** The radius is given in dp. */
    public void setCircleRadius(float radius) {
        // MPAndroidChart ignores a radius below 1 dp; this stub converts and keeps any value.
        mCircleRadius = Utils.convertDpToPixel(radius);
    }

    /** The width is given in dp. */
    public void setLineWidth(float width) {
        // MPAndroidChart clamps the width to 0.2–10 dp before converting; this stub keeps any
        // value.
        mLineWidth = Utils.convertDpToPixel(width);
    }

    /** The width is given in dp. */
    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = Utils.convertDpToPixel(width);
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }
}
