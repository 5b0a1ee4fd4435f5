/*
 * Collects entries, each an ObjectPair of a type name and an optional MapWrapper of parameters,
 * into an ordered list, and separately tracks one current pair that starts as type "V" with no
 * map. addEntry appends to entries, while setCurrent and setCurrentFromField only replace current,
 * so the most recent of those calls wins. Both methods that take parameters turn the varargs into
 * a LinkedHashMap keyed by each item's first value, in the order the sequence yields them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ActionBuilder {
	public final String name;
	public final ArrayList entries;
	public ObjectPair current;

	public ActionBuilder(WorkoutRepository repo, String source, String target) {
		name = target;
		entries = new ArrayList();
		current = new ObjectPair("V", null);
	}

	public final void addEntry(String typeName, ParamValue... params) {
		// Throws NullPointerException at once when typeName is null, before any map is built.
		typeName.getClass();
		MapWrapper mapWrapper;
		// With no parameters the entry carries a null map rather than an empty one, unlike
		// setCurrent.
		if (params.length == 0) {
			mapWrapper = null;
		} else {
			TaskSequence seq = new TaskSequence(new Task(params, (byte) 4), (byte) 1);
			int size = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(seq, 10));
			// A floor of 16 matches LinkedHashMap's default capacity, so short parameter lists
			// never get a smaller table.
			if (size < 16) {
				size = 16;
			}
			LinkedHashMap map = new LinkedHashMap(size);
			Iterator iter = seq.iterator();
			while (true) {
				IteratorWrapper iwrapper = (IteratorWrapper) iter;
				if (!iwrapper.inner.hasNext()) {
					break;
				}
				SelectedItem item = (SelectedItem) iwrapper.next();
				// A later item with the same key replaces the earlier value but keeps the key's
				// first position in iteration order.
				map.put(item.first, (ParamValue) item.second);
			}
			mapWrapper = new MapWrapper(map);
		}
		ObjectPair pair = new ObjectPair(typeName, mapWrapper);
		entries.add(pair);
	}

	public final void setCurrentFromField(NamedField field) {
		field.getClass();
		// Uses the field's descriptor as the type name and drops any parameter map.
		String typeName = field.descriptor;
		ObjectPair pair = new ObjectPair(typeName, null);
		current = pair;
	}

	public final void setCurrent(String typeName, ParamValue... params) {
		typeName.getClass();
		// Unlike addEntry, an empty params array still yields a non-null, empty MapWrapper.
		TaskSequence seq = new TaskSequence(new Task(params, (byte) 4), (byte) 1);
		int size = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(seq, 10));
		if (size < 16) {
			size = 16;
		}
		LinkedHashMap map = new LinkedHashMap(size);
		Iterator iter = seq.iterator();
		while (true) {
			IteratorWrapper iwrapper = (IteratorWrapper) iter;
			if (!iwrapper.inner.hasNext()) {
				break;
			}
			SelectedItem item = (SelectedItem) iwrapper.next();
			map.put(item.first, (ParamValue) item.second);
		}
		MapWrapper mapWrapper = new MapWrapper(map);
		ObjectPair pair = new ObjectPair(typeName, mapWrapper);
		current = pair;
	}
}
