// Stand-in for ParallaxPager (com.prolificinteractive.parallaxpager; not served here): a plain layout.
package com.prolificinteractive.parallaxpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ParallaxContainer extends FrameLayout {

    public ParallaxContainer(Context context) {
        super(context);
    }

    public ParallaxContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
