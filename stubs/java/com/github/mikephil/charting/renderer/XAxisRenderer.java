// Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here, JitPack only): keeps the data it is given, computes what callers read, draws nothing.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis's labels and grid lines; the stand-in chart never calls it by itself. */
public class XAxisRenderer extends Renderer {

    protected XAxis mXAxis;
    protected Transformer mTrans;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler);
        mXAxis = xAxis;
        mTrans = trans;
    }
}
