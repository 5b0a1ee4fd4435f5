/*
 * Builds shared type references at class load through the ReflectionBridge from ServiceHolder. It
 * creates non-null and nullable Object, Cloneable and Serializable adapter types, plus a TypeInfo
 * for Unit with no arguments and default values.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public abstract class TypeConstants {
   public static final TypeRef anyType;
   public static final TypeRef nullableAnyType;
   public static final TypeRef cloneableType;
   public static final TypeRef serializableType;
   public static final TypeInfo unitType;

   static {
      ReflectionBridge bridge = ServiceHolder.impl;
      KClass objectClass = bridge.classOf(Object.class);
      List emptyList = Collections.EMPTY_LIST;
      // anyType and nullableAnyType differ only in the nullability flag passed to
      // createCollectionAdapter.
      anyType = bridge.createCollectionAdapter(objectClass, false);
      nullableAnyType = bridge.createCollectionAdapter(bridge.classOf(Object.class), true);
      cloneableType = bridge.createCollectionAdapter(bridge.classOf(Cloneable.class), false);
      serializableType = bridge.createCollectionAdapter(bridge.classOf(Serializable.class), false);
      KClass unitKlass = bridge.classOf(Unit.class);
      CollectionsHolder noArguments = CollectionsHolder.INSTANCE;
      MemoryCacheHolder argumentsHolder = new MemoryCacheHolder(noArguments);
      DefaultValues defaults = DefaultValues.INSTANCE;
      unitType = new TypeInfo(unitKlass, noArguments, false, argumentsHolder, null, false, false, false, null, defaults);
   }
}
