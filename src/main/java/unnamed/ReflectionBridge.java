package unnamed;

import java.util.Collections;
import java.util.List;

public class ReflectionBridge {
    /**
     * These as* methods return their argument unchanged, only typed as the wider interface.
     */
    public ix3 asFunction(wy2 function) {
        return function;
    }

    public sw3 createKClass(Class javaClass) {
        return new mt0(javaClass);
    }

    public fx3 createClassReference(Class javaClass) {
        return new dm5(javaClass);
    }

    public ValueHolder3 asValueHolder(SyncPropertyReference property) {
        return property;
    }

    public MutableSource asMutableSource(i55 property) {
        return property;
    }

    public cy3 asAccessor(z84 c) {
        return c;
    }

    public ey3 asReflectiveProperty(ReflectiveProperty property) {
        return property;
    }

    public fy3 asReflectiveProperty2(ReflectiveProperty2 property) {
        return property;
    }

    public String functionTypeName(ly2 func) {
        // Uses the first generic interface. A class implementing none throws
        // ArrayIndexOutOfBoundsException.
        String ft = func.getClass().getGenericInterfaces()[0].toString();
        // 21 is the length of "kotlin.jvm.functions.", so "kotlin.jvm.functions.Function1<...>"
        // becomes "Function1<...>".
        return ft.startsWith("kotlin.jvm.functions.") ? ft.substring(21) : ft;
    }

    public String describeFunction(c44 func) {
        return functionTypeName(func);
    }

    public iy3 createCollectionAdapter(sw3 elementKClass, boolean readOnly) {
        List emptyList = Collections.EMPTY_LIST;
        return new j78(elementKClass, readOnly);
    }
}
