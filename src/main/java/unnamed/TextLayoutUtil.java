/*
 * Looks up two TextView values by method name through TextViewReflection.getHiddenValue, passing
 * false and TextDirectionHeuristics.FIRSTSTRONG_LTR as the second arguments; applyTextDirection
 * sets the heuristic it gets back on a StaticLayout.Builder.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutUtil {

    public boolean isHorizontallyScrolling(TextView view) {
        return (boolean) TextViewReflection.getHiddenValue(view, false, "getHorizontallyScrolling");
    }

    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        TextDirectionHeuristic textDirectionHeuristic = (TextDirectionHeuristic) TextViewReflection.getHiddenValue(textView, TextDirectionHeuristics.FIRSTSTRONG_LTR, "getTextDirectionHeuristic");
        builder.setTextDirection(textDirectionHeuristic);
    }
}
