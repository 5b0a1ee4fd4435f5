/*
 * Builder for lite messages that holds an immutable default instance and a working instance, which
 * is mutable while being edited. ensureMutable replaces a frozen working instance with a fresh
 * mutable copy. clone and buildChecked freeze the working instance through its schema and then
 * hand it out. addAllChecked appends to a repeated-field list, rejecting nulls and rolling the
 * list back to its size before the call.
 */
package unnamed;

import com.google.android.gms.internal.wearable.zzfh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class GeneratedMessageBuilder implements Cloneable {
	public final MessageLite defaultInstance;
	public MessageLite instance;

    public GeneratedMessageBuilder(MessageLite defaultInstance) {
		this.defaultInstance = defaultInstance;
		// A mutable default instance is refused before any working instance is created, since
		// working copies are made from it.
		if (defaultInstance.isMutable()) {
			MultiTypeDispatcher.throwIllegalArgument("Default instance must be immutable.");
			throw null;
		}
		this.instance = defaultInstance.newMutableInstance();
	}

    public static void rejectNullElement(int initialSize, List list) {
        // i counts the elements this call already added, which is the null's index in the input;
        // for example, initialSize 3 and size 5 report index 2.
        int i = list.size() - initialSize;
		// 26 covers the fixed text around the number ("Element at index " plus " is null."), and
		// the digit count of i is added to it.
		StringBuilder stringBuilder = new StringBuilder(String.valueOf(i).length() + 26);
		stringBuilder.append("Element at index ");
		stringBuilder.append(i);
		stringBuilder.append(" is null.");
		String msg = stringBuilder.toString();

		// Removes from the end down to initialSize, so the list returns to its length before the
		// call and earlier elements stay.
		for (i = list.size() - 1; i >= initialSize; i--) {
			list.remove(i);
		}

		throw new NullPointerException(msg);
	}

    public static void addAllChecked(Iterable iterable, ProtoList list) {
        iterable.getClass();
        if (iterable instanceof ExtendedList) {
			List elements = ((ExtendedList)iterable).asPlainList();
			ExtendedList target = (ExtendedList)list;
			int initialSize = list.size();
			Iterator iterator = elements.iterator();
			while (iterator.hasNext()) {
				Object element = iterator.next();
				if (element == null) {
					rejectNullElement(initialSize, target);
					throw null;
				}
				// ByteString elements are added as they are, byte arrays are copied into a new
				// ByteString, and anything else is cast to String.
				if (element instanceof ByteString) {
					target.add(element);
					continue;
				}
				if (element instanceof byte[]) {
					target.add(ByteString.copyFrom((byte[])element, 0, ((byte[])element).length));
					continue;
				}

				String text = (String)element;
				target.add(text);
			}
		} else if (iterable instanceof ProtoCollection) {
			// ProtoCollection input goes to addAll in one call, without the per-element null loop
			// below.
			list.addAll((Collection)iterable);
		} else {
			int i = ((Collection)iterable).size();
			if (list instanceof ArrayList) {
				((ArrayList)list).ensureCapacity(list.size() + i);
			} else if (list instanceof ProtoArrayList) {
				ProtoArrayList collection = (ProtoArrayList)list;
				// Grows the backing array once, before adding. From a nonzero capacity it applies
				// growCapacity until the total fits; an empty array becomes max(required, 10). For
				// example, 4 existing plus 8 new on an empty array gives 12 slots.
				int requiredCapacity = collection.size+i;
				int currentCapacity = collection.elements.length;
				if (requiredCapacity > currentCapacity) {
					if (currentCapacity != 0) {
						while(currentCapacity < requiredCapacity) {
							currentCapacity = StringConcatKt.growCapacity(currentCapacity, 3, 2, 1, 10);
						}

						collection.elements = Arrays.copyOf(collection.elements, currentCapacity);
					} else {
						collection.elements = new Object[Math.max(requiredCapacity, 10)];
					}
				}
			}

			int initialSize = list.size();
			// RandomAccess lists are walked by index and other iterables by iterator; both stop at
			// the first null and roll the list back.
			if (iterable instanceof RandomAccess) {
				List items = (List)iterable;
				i = items.size();
				for(int j = 0; j < i; ++j) {
					Object item = items.get(j);
					if (item == null) {
						rejectNullElement(initialSize, list);
						throw null;
					}
					list.add(item);
				}
			} else {
				Iterator iterator = iterable.iterator();
				while(iterator.hasNext()) {
					Object item = iterator.next();
					if (item == null) {
						rejectNullElement(initialSize, list);
						throw null;
					}
					list.add(item);
				}
			}
		}
	}

	public final void ensureMutable() {
		// A frozen working instance is not edited in place; its fields are merged into a new
		// mutable copy of the default, which then replaces it.
		if (!this.instance.isMutable()) {
			MessageLite temp = this.defaultInstance.newMutableInstance();
			MessageLite instance = this.instance;
			SchemaRegistry schemaFor = SchemaRegistry.INSTANCE;
			schemaFor.schemaFor(temp.getClass()).mergeFrom(temp, instance);
			this.instance = temp;
		}
	}

	@Override
	public final Object clone() {
		// The cast requires dynamicMethod(5, null) on the default instance to return a
		// GeneratedMessageBuilder.
		GeneratedMessageBuilder builder = (GeneratedMessageBuilder)this.defaultInstance.dynamicMethod(5, null);

		MessageLite result;
		// After this, both builders hold the same instance, now marked immutable.
		if (!this.instance.isMutable()) {
			result = this.instance;
		} else {
			this.instance.getClass();
			SchemaRegistry schemaFor = SchemaRegistry.INSTANCE;
			schemaFor.schemaFor(this.instance.getClass()).makeImmutable(this.instance);
			this.instance.markImmutable();
			result = this.instance;
		}

		builder.instance = result;
		return builder;
	}

	public final MessageLite buildChecked() {
		Object result;
		if (!this.instance.isMutable()) {
			result = this.instance;
		} else {
			this.instance.getClass();
			SchemaRegistry schemaFor = SchemaRegistry.INSTANCE;
			schemaFor.schemaFor(this.instance.getClass()).makeImmutable(this.instance);
			this.instance.markImmutable();
			result = this.instance;
		}

		// The frozen message must pass isInitialized(result, true); otherwise zzfh is thrown
		// instead of returning it.
		if (!MessageLite.isInitialized(result, true)) {
			throw new zzfh();
		} else {
			return (MessageLite)result;
		}
	}
}
