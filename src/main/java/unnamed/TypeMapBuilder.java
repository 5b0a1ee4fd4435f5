/*
 * Lazily built value for a TypeRegistry, chosen by the kind byte: kind 0 resolves four types from
 * the registry's scope, and any other kind builds lookup tables for every TypeMapping constant.
 * Each invoke builds a fresh result.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class TypeMapBuilder implements Function0 {
   public final byte kind;
   public final TypeRegistry owner;

   public TypeMapBuilder(TypeRegistry owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final Object invoke() {
      byte kind = this.kind;
      TypeRegistry owner = this.owner;
      switch(kind) {
         case 0:
            // Fixed-size list in the order FIRST, SECOND, THIRD, FOURTH.
            return Arrays.asList(new ResolvedType[]{owner.getScope().resolve(TypeKey.FIRST), owner.getScope().resolve(TypeKey.SECOND), owner.getScope().resolve(TypeKey.THIRD), owner.getScope().resolve(TypeKey.FOURTH)});
         default:
            EnumMap byMapping = new EnumMap(TypeMapping.class);
            // Filled together in one pass; if two mappings resolve to the same source or the same
            // target type, the later one overwrites the earlier entry.
            HashMap sourceToTarget = new HashMap();
            HashMap targetToSource = new HashMap();
            TypeMapping[] mappings = TypeMapping.values();
            int count = mappings.length;

            for(int i = 0; i < count; ++i) {
               TypeMapping mapping = mappings[i];
               String sourceName = mapping.source.asString();
               // A missing name reports code 47 and a missing type reports code 48, and either
               // case throws, so no partial TypeMaps is returned.
               if (sourceName != null) {
                  MappedType sourceType = owner.lookup(sourceName).toType();
                  if (sourceType != null) {
                     String targetName = mapping.target.asString();
                     if (targetName != null) {
                        MappedType targetType = owner.lookup(targetName).toType();
                        if (targetType != null) {
                           byMapping.put(mapping, targetType);
                           sourceToTarget.put(sourceType, targetType);
                           targetToSource.put(targetType, sourceType);
                        } else {
                           TypeRegistry.reportNull(48);
                           throw null;
                        }
                     } else {
                        TypeRegistry.reportNull(47);
                        throw null;
                     }
                  } else {
                     TypeRegistry.reportNull(48);
                     throw null;
                  }
               } else {
                  TypeRegistry.reportNull(47);
                  throw null;
               }
            }

            return new TypeMaps(byMapping, sourceToTarget, targetToSource);
      }
   }
}
