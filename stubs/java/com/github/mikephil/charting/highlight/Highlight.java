// Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here, JitPack only): keeps the data it is given, computes what callers read, draws nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }
}
