// Stand-in for ViewPagerIndicator (com.github.vivchar.viewpagerindicator; not served here, JitPack only): a plain layout.
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ViewPagerIndicator extends LinearLayout {

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
