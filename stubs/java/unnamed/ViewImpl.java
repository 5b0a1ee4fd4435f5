// Stand-in for R8-renamed internals of androidx.transition's view utils base (not served under this name): only the shape its callers use.
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public class ViewImpl {
    /**
     * Each method throws UnsupportedOperationException, unlike androidx.transition's view
     * utilities, which apply these values to the view.
     */
    public void setTransitionVisibility(View view, int visibility) {
        throw new UnsupportedOperationException("androidx.transition internal");
    }

    public void setTransitionAlpha(View view, float alpha) {
        throw new UnsupportedOperationException("androidx.transition internal");
    }

    public float getTransitionAlpha(View view) {
        throw new UnsupportedOperationException("androidx.transition internal");
    }

    public void setAnimationMatrix(View view, Matrix matrix) {
        throw new UnsupportedOperationException("androidx.transition internal");
    }

    public void transformMatrixToLocal(ViewGroup viewGroup, Matrix matrix) {
        throw new UnsupportedOperationException("androidx.transition internal");
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        throw new UnsupportedOperationException("androidx.transition internal");
    }
}
