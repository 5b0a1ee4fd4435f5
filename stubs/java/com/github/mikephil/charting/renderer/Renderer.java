// Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here, JitPack only): keeps the data it is given, computes what callers read, draws nothing.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Renderer {

    protected ViewPortHandler mViewPortHandler;

    public Renderer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }
}
