/*
 * A text view serves as an input cell for a custom keyboard, drawing its own blinking cursor after
 * the centered first line and shrinking its text to fit the width. A focus change starts
 * scheduleBlink, which redraws and reposts itself every 500 ms while the view stays focused. Text
 * changes trigger fitting, posted for later when the view has not been laid out yet.
 */
package io.sydarix.strong.ui.log_workout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import unnamed.AppUtils;
import unnamed.ContextUtils;

public class CellSetTextView extends AppCompatTextView implements StrongKeyboard.Input {

    private Paint cursorPaint;
    /**
     * Size at construction; fitting never exceeds it, so shorter text can grow back after an
     * earlier shrink.
     */
    private float originalTextSize;

    public CellSetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCursorAndCallback();
    }

    private void initCursorAndCallback() {
        this.originalTextSize = getTextSize();
        cursorPaint = new Paint();
        cursorPaint.setColor(  AppUtils.getThemeAttribute(getContext(), R.attr.colorPrimaryVariant).data);
        cursorPaint.setStrokeWidth( ContextUtils.dpToPx(2));
        // Suppress the text selection action mode (copy/paste menu)
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) { }

        });
    }

    /**
     * Static entry used by the posted lambda so each tick calls scheduleBlink on the given view.
     */
    public static void callScheduleBlink(CellSetTextView view) {
        view.scheduleBlink();
    }

    private void scheduleBlink() {
        invalidate();
        // Once focus is lost, this invalidate redraws without the cursor and no further tick is
        // posted.
        if (isFocused())
            postDelayed(() -> callScheduleBlink(this), 500);
    }

    public static void callFitText(CellSetTextView view) {
        view.fitTextToWidth();
    }

    // Shrinks the text so the first line fits the available width, never growing past the original size
    private void fitTextToWidth() {
        if (getLayout() == null) {
            return;
        }
        int allowedWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = getLayout().getLineWidth(0);
        if (textWidth > 0 && allowedWidth > 0) {
            float scale = (float) allowedWidth / textWidth;
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    Math.min(getTextSize() * scale, originalTextSize));
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cursor shows during the first half of each wall-clock second; the 500 ms ticks make
        // redraws land in both halves.
        boolean showBlinker = System.currentTimeMillis() % 1000 < 500;
        if (isFocused() && showBlinker) {
            int textWidth = (int) getLayout().getLineWidth(0);
            int textHeight = getLayout().getLineBottom(0);
            // Places the cursor at the right edge of the first line, treating that line as
            // centered in the view.
            int cursorX = getWidth() / 2 + textWidth / 2;
            int cursorTop = getHeight() / 2 - textHeight / 2;
            int cursorBottom = getHeight() / 2 + textHeight / 2;

            // Offsets by the horizontal scroll so the cursor stays at the computed view position.
            canvas.translate(getScrollX(), 0);
            canvas.drawLine(cursorX, cursorTop, cursorX, cursorBottom, cursorPaint);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        scheduleBlink();
    }

    @Override
    protected void onTextChanged (CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the first layout, getLayout may be null and the width zero, so fitting is posted
        // to run after layout.
        if (!this.isLaidOut()) {
            this.post(() -> callFitText(this));
        } else {
            this.fitTextToWidth();
        }
    }

}
