// Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here, JitPack only): keeps the data it is given, computes what callers read, draws nothing.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bar rectangles in value units, four floats each: left, top, right, bottom. */
public class BarBuffer {

    public float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** The number of floats filled by the last {@link #feed}. */
    public int size() {
        return index;
    }

    /** One rectangle per bar, or per segment of a stacked bar, stacked from 0 upwards. */
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        int needed = 0;
        for (int i = 0; i < count; i++) {
            float[] vals = data.getEntryForIndex(i).getYVals();
            needed += 4 * (vals == null ? 1 : Math.max(1, vals.length));
        }
        if (buffer.length < needed) {
            buffer = new float[needed];
        }
        index = 0;
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float[] vals = e.getYVals();
            if (vals == null || vals.length == 0) {
                addBar(e.getX() - half, e.getY() >= 0 ? e.getY() : 0, e.getX() + half, e.getY() <= 0 ? e.getY() : 0);
            } else {
                float base = 0f;
                for (float v : vals) {
                    addBar(e.getX() - half, base + v, e.getX() + half, base);
                    base += v;
                }
            }
        }
    }

    private void addBar(float left, float top, float right, float bottom) {
        top *= phaseY;
        bottom *= phaseY;
        if (mInverted) {
            float t = top;
            top = bottom;
            bottom = t;
        }
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }
}
