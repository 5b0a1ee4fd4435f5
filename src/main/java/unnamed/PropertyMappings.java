/*
 * Builds fixed lookup tables once, when the class loads, linking eleven builtin property names
 * (enum name and ordinal, collection and map size, map keys, values and entries, char sequence
 * length and three other sizes) to target identifiers. PROPERTY_MAP holds the full mapping,
 * GROUPED_PROPERTIES gathers the properties' short names under each target, KEYS is the map's key
 * set and KEY_NAMES is the set of those keys' short names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class PropertyMappings {
    public static final Map PROPERTY_MAP;
    public static final LinkedHashMap GROUPED_PROPERTIES;
    public static final Set KEYS;
    public static final Set KEY_NAMES;

    static {
        // Several keys share a target: size, and length in particular, each appear as the target
        // of more than one pair.
        ObjectPair[] pairs = new ObjectPair[11];
        UnsafeQualifiedName enumName = BuiltinNames.ENUM;
        pairs[0] = new ObjectPair(enumName.child(Identifier.of("name")).toSafe(), StandardIdentifiers.NAME);
        pairs[1] = new ObjectPair(enumName.child(Identifier.of("ordinal")).toSafe(), Identifier.of("ordinal"));
        pairs[2] = new ObjectPair(EmptyIterable.childName(BuiltinNames.COLLECTION, "size"), Identifier.of("size"));
        AnnotationName mapName = BuiltinNames.MAP;
        pairs[3] = new ObjectPair(EmptyIterable.childName(mapName, "size"), Identifier.of("size"));
        pairs[4] = new ObjectPair(BuiltinNames.CHAR_SEQUENCE.child(Identifier.of("length")).toSafe(), Identifier.of("length"));
        pairs[5] = new ObjectPair(EmptyIterable.childName(mapName, "keys"), Identifier.of("keySet"));
        pairs[6] = new ObjectPair(EmptyIterable.childName(mapName, "values"), Identifier.of("values"));
        pairs[7] = new ObjectPair(EmptyIterable.childName(mapName, "entries"), Identifier.of("entrySet"));
        pairs[8] = new ObjectPair(EmptyIterable.childName(BuiltinNames.LENGTH_SIZED_FIRST, "size"), Identifier.of("length"));
        pairs[9] = new ObjectPair(EmptyIterable.childName(BuiltinNames.LENGTH_SIZED_SECOND, "size"), Identifier.of("length"));
        pairs[10] = new ObjectPair(EmptyIterable.childName(BuiltinNames.LENGTH_SIZED_THIRD, "size"), Identifier.of("length"));

        PROPERTY_MAP = MapBuilders.mapOf(pairs);

        Iterable propIterable = (Iterable)PROPERTY_MAP.entrySet();
        ArrayList propTargetCollection = new ArrayList(IterableUtils.collectionSizeOrDefault(propIterable, 10));
        for(Map.Entry entry : (Iterable<Map.Entry>)propIterable) {
            // Each entry becomes a pair of the key's short name and its target identifier, which
            // the grouping below consumes.
            propTargetCollection.add(new ObjectPair(((AnnotationName)entry.getKey()).fqName.shortName(), entry.getValue()));
        }

        // Groups the short names of the properties by their target name.
        LinkedHashMap entryMap = new LinkedHashMap();
        // Because the map is a LinkedHashMap, groups keep the order in which their targets are
        // first met; length, for example, collects the short names of the four keys that map to
        // it.
        for(ObjectPair pair : (ArrayList<ObjectPair>)propTargetCollection) {
            Identifier targetName = (Identifier)pair.second;
            Object names = entryMap.get(targetName);
            if(names == null) {
                names = new ArrayList();
                entryMap.put(targetName, names);
            }

            ((List)names).add((Identifier)pair.first);
        }

        LinkedHashMap grouped = new LinkedHashMap(MapUtils.mapCapacity(entryMap.size()));
        for(Map.Entry entry2 : (Set<Map.Entry>)entryMap.entrySet()) {
            grouped.put(entry2.getKey(), CollectionUtils.copyToList((Iterable)entry2.getValue()));
        }

        GROUPED_PROPERTIES = grouped;
        Collection mappedNames = new LinkedHashSet();
        for(Map.Entry entry3 : (Set<Map.Entry>)PROPERTY_MAP.entrySet()) {
            String mapperName = ClassMapper.NAME;
            MappedClass mappedClass = ClassMapper.map(((AnnotationName)entry3.getKey()).parent().unsafeName);
            mappedClass.getClass();
            mappedNames.add(mappedClass.asQualifiedName().child((Identifier)entry3.getValue()));
        }

        // KEYS is the map's own key set view rather than a separate collection.
        KEYS = PROPERTY_MAP.keySet();

        Iterable keyIterable = (Iterable)KEYS;
        ArrayList keyNames = new ArrayList(IterableUtils.collectionSizeOrDefault(keyIterable, 10));
        for(AnnotationName key : (Iterable<AnnotationName>)keyIterable) {
            keyNames.add(key.fqName.shortName());
        }

        // Converting to a set drops repeated short names, so size, which several keys share,
        // appears only once.
        KEY_NAMES = CollectionUtils.toSet(keyNames);
    }
}
