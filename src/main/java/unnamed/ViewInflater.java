/*
 * Creates AppCompat versions of basic widgets directly, and any other view by class name through
 * reflection. The looked-up constructors are kept in a static cache shared by every instance.
 * Creation by name returns null on any failure instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Constructor;

public class ViewInflater {

    /**
     * Views made by name must declare a public constructor that takes exactly a Context and an
     * AttributeSet.
     */
    public static final Class<?>[] constructorSignature = new Class[]{
            Context.class, AttributeSet.class};

    public static final int[] onClickAttr = new int[]{android.R.attr.onClick};
    public static final int[] accessibilityHeadingAttr = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttr = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttr = new int[]{android.R.attr.screenReaderFocusable};

    /**
     * Each prefix ends in a dot, so a prefix plus a bare name such as Button forms a full class
     * name.
     */
    public static final String[] widgetPackagePrefixes = new String[]{
            "android.widget.",
            "android.view.",
            "android.webkit."
    };

    /**
     * Keyed by the name argument alone, not by prefix plus name. Whichever prefix first resolves a
     * name supplies the constructor for every later call with that name.
     */
    public static final SimpleArrayMap constructorCache = new SimpleArrayMap(0);

    public final Object[] constructorArgs = new Object[2];

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    /**
     * Passes buttonStyle as the default style attribute, just as createCheckedTextView passes
     * checkedTextViewStyle.
     */
    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new AppCompatButton(context, attrs, R.attr.buttonStyle);
    }

    public AppCompatCheckedTextView createCheckedTextView(Context context, AttributeSet attrs) {
        return new AppCompatCheckedTextView(context, attrs, R.attr.checkedTextViewStyle);
    }

    public AppCompatEditText createEditText(Context context, AttributeSet attrs) {
        return new AppCompatEditText(context, attrs);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public final View createViewByName(Context context, String name, String prefix) {
        Constructor<? extends View> constructor = (Constructor<? extends View>) constructorCache.get(name);

        try {
            if (constructor == null) {
                // Passing false loads the class without running its static initializers.
                // asSubclass throws ClassCastException for a class that is not a View, which ends
                // in a null result.
                Class<? extends View> clazz = Class.forName(
                        prefix != null ? (prefix + name) : name, false, context.getClassLoader()).asSubclass(View.class);

                constructor = clazz.getConstructor(constructorSignature);
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
