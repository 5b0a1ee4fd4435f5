/*
 * Builds a Typeface from one font-family object by reflection on
 * Typeface.createFromFamiliesWithDefault. findCreateFromFamilies looks the method up, with an
 * array of cls as its first parameter, and makes it accessible. createTypeface wraps the object in
 * a one-element array of fontFamilyClass and invokes the method statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FontFamilyTypefaceBuilder extends FamilyTypefaceFactory {
    @Override
    public final Method findCreateFromFamilies(Class cls) throws NoSuchMethodException {
        // A throwaway one-element instance supplies the array class that the parameter list needs.
        Object newInstance = Array.newInstance(cls, 1);
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{newInstance.getClass(), String.class, Integer.TYPE, Integer.TYPE});
        m.setAccessible(true);
        return m;
    }

    @Override
    public final Typeface createTypeface(Object obj) {
        try {
            Object newInstance = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            // Passes sans-serif as the name and -1 for both int arguments.
            return (Typeface) createFromFamiliesMethod.invoke(null, new Object[]{newInstance, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures go to ReflectionErrors.handle, and null is returned if that call
            // does not throw.
            ReflectionErrors.handle(e);
            return null;
        }
    }
}
