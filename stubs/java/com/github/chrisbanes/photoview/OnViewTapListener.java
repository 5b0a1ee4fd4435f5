// Stand-in for PhotoView (com.github.chrisbanes.photoview; not served here, JitPack only): an image view without pinch zoom.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
