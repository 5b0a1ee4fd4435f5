/*
 * Converts Java classes and Kotlin reference objects into Kotlin reflection types. Most lookups
 * are aliases of Reflection.getOrCreateKotlinClass under different names. createKClass and
 * createClassReference instead build a new ClassReference each time, and the as-methods return
 * their argument unchanged under a reflection interface type.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KProperty2;
import kotlin.reflect.KType;

public class ReflectionBridge {
    /**
     * Returns the same object, now typed as KFunction; no copy or wrapper is made.
     */
    public KFunction asFunction(FunctionReference function) {
        return function;
    }

    public KClass createKClass(Class javaClass) {
        // Builds a new ClassReference on each call instead of going through Reflection's lookup.
        return new ClassReference(javaClass);
    }

    /**
     * The Kotlin class of javaClass, under each name callers use for it; Reflection picks
     * kotlin-reflect's full classes when it is on the class path.
     */
    public KClass kClassOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass classOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass kotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass forClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass classKeyFor(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass typeOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass kotlinClassOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass lookup(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass getKClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass classRef(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KClass createClassReference(Class javaClass) {
        return new ClassReference(javaClass);
    }

    /**
     * Each as-method here returns its argument as it is, typed as the wider interface.
     */
    public ValueHolder3 asValueHolder(SyncPropertyReference property) {
        return property;
    }

    public MutableSource asMutableSource(MutableSource property) {
        return property;
    }

    public KProperty0 asAccessor(PropertyReference0 c) {
        return c;
    }

    public KProperty1 asReflectiveProperty(PropertyReference1 property) {
        return property;
    }

    public KProperty2 asReflectiveProperty2(PropertyReference2 property) {
        return property;
    }

    public String functionTypeName(FunctionBase func) {
        // Takes the first generic interface's text and strips the 21-character
        // "kotlin.jvm.functions." prefix; for example, "kotlin.jvm.functions.Function1<A, B>"
        // becomes "Function1<A, B>", and other names stay unchanged. A class with no generic
        // interface throws ArrayIndexOutOfBoundsException.
        String ft = func.getClass().getGenericInterfaces()[0].toString();
        return ft.startsWith("kotlin.jvm.functions.") ? ft.substring(21) : ft;
    }

    public String describeFunction(Lambda func) {
        return functionTypeName(func);
    }

    public KType createCollectionAdapter(KClass elementKClass, boolean readOnly) {
        List emptyList = Collections.EMPTY_LIST;
        // Builds a type with no type arguments; readOnly goes into TypeReference's third
        // parameter, which is its nullable flag.
        return new TypeReference(elementKClass, emptyList, readOnly);
    }
}
