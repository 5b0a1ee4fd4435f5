/*
 * Places child views left to right in rows and wraps to a new row when the next child would pass
 * the end padding, unless singleLine is set. onMeasure runs the wrapping pass to find the widest
 * right edge and the last child's bottom, then fits those to the measure spec. onLayout runs the
 * pass again using start and end margins and mirrors the positions for right-to-left layout. It
 * also tags each child with its zero-based row and counts rows into rowCount. itemSpacing is the
 * gap between neighbours in a row, and lineSpacing is the gap between rows.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

public abstract class FlowLayout extends ViewGroup {
    public int itemSpacing;
    public int lineSpacing;
    /**
     * Written only by onLayout: 0 when there are no children, otherwise 1 plus one for each wrap,
     * so it stays 1 even if every child is gone.
     */
    public int rowCount;
    public boolean singleLine;

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = true;
        if (getLayoutDirection() != 1) {
            isRtl = false;
        }
        // In RTL the paddings swap, so rows are built from the start edge in mirrored coordinates;
        // paddingStart holds the end-edge padding used as the wrap limit.
        int paddingLeft = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingStart = isRtl ? getPaddingLeft() : getPaddingRight();
        int curX = paddingLeft;
        int curY = getPaddingTop();
        // Bottom edge of the most recently placed child; the next row starts below it.
        int childBottom = curY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Visibility 8 is View.GONE: the child takes no space and gets row tag -1.
            if (child.getVisibility() == 8) {
                child.setTag(io.sydarix.strong.R.id.row_index, -1);
            } else {
                int startMargin = 0;
                int endMargin = 0;
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    startMargin = marginLayoutParams.getMarginStart();
                    endMargin = marginLayoutParams.getMarginEnd();
                }
                int newX = curX + startMargin + child.getMeasuredWidth();
                // Example: width 300, end padding 10, curX 200, child 100 wide with no margin
                // gives newX 300 > 290, so the child moves to a new row at paddingLeft,
                // lineSpacing below the last child's bottom.
                if (!this.singleLine && newX > (r - l) - paddingStart) {
                    newX = paddingLeft + startMargin + child.getMeasuredWidth();
                    curY = childBottom + this.lineSpacing;
                    this.rowCount++;
                    curX = paddingLeft;
                }
                child.setTag(io.sydarix.strong.R.id.row_index, Integer.valueOf(this.rowCount - 1));
                childBottom = curY + child.getMeasuredHeight();
                if (isRtl) {
                    // Mirrors the child across the width. Example: width 300, curX 16, no margin,
                    // child 100 wide gives newX 116, so the child spans 184 to 284.
                    child.layout((r - l) - newX, curY, (r - l) - curX - startMargin, childBottom);
                } else {
                    child.layout(curX + startMargin, curY, newX, childBottom);
                }
                // Advances past both margins and the child, plus the item gap.
                curX += startMargin + endMargin + child.getMeasuredWidth() + this.itemSpacing;
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int maxWidth;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY. UNSPECIFIED leaves
        // the width unbounded, so nothing wraps.
        if (widthMode == Integer.MIN_VALUE || widthMode == 1073741824) {
            maxWidth = widthSize;
        } else {
            maxWidth = Integer.MAX_VALUE;
        }
        int curX = getPaddingLeft();
        int childBottom = getPaddingTop();
        int maxRight = maxWidth - getPaddingRight();
        int curY = childBottom;
        int maxChildRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int leftMargin = 0;
                int rightMargin = 0;
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = marginLayoutParams.leftMargin;
                    rightMargin = marginLayoutParams.rightMargin;
                }
                // Same wrap rule as onLayout, but here against the width from the spec minus the
                // right padding.
                if (curX + leftMargin + child.getMeasuredWidth() > maxRight && !this.singleLine) {
                    curX = getPaddingLeft();
                    curY = childBottom + this.lineSpacing;
                }
                int endX = curX + leftMargin + child.getMeasuredWidth();
                childBottom = curY + child.getMeasuredHeight();
                if (endX > maxChildRight) {
                    maxChildRight = endX;
                }
                curX = leftMargin + rightMargin + child.getMeasuredWidth() + this.itemSpacing + curX;
                // Only the last child's right margin is added to the extent, and only when that
                // child is visible.
                if (i == getChildCount() - 1) {
                    maxChildRight += rightMargin;
                }
            }
        }
        // Width is the widest child right edge plus right padding. Height is the last visible
        // child's bottom plus bottom padding.
        int measuredWidth = getPaddingRight() + maxChildRight;
        int measuredHeight = childBottom + getPaddingBottom();
        int width;
        int height;
        // AT_MOST caps the content size at the spec size, EXACTLY takes the spec size, and
        // UNSPECIFIED takes the content size. Example: AT_MOST 400 with content 250 measures 250.
        if (widthMode != Integer.MIN_VALUE) {
            if (widthMode != 1073741824) {
                width = measuredWidth;
            } else {
                width = widthSize;
            }
        } else {
            width = Math.min(measuredWidth, widthSize);
        }
        if (heightMode != Integer.MIN_VALUE) {
            if (heightMode != 1073741824) {
                height = measuredHeight;
            } else {
                height = heightSize;
            }
        } else {
            height = Math.min(measuredHeight, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Only stores the value; nothing here requests a new layout pass.
     */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing2) {
        this.lineSpacing = lineSpacing2;
    }

    public void setSingleLine(boolean singleLine2) {
        this.singleLine = singleLine2;
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
