/*
 * Mutable property reference whose kind byte selects one of twelve backing properties on its
 * receiver. Kinds 0 to 3 read and write SharedPreferences entries through a ChangeTokenStore:
 * change tokens as strings and last-read timestamps as epoch milliseconds. Kinds 4 to 11 access
 * the index and range arrays of a RealmCollectionChanges, and any kind above 10 lands on
 * modificationRangesAfter. The receiver must match the type its kind expects, or the casts in get
 * and set throw ClassCastException. Reflection support is delegated to the Kotlin reflection
 * runtime.
 */
package unnamed;

import android.content.SharedPreferences;

import java.time.Instant;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public final class SyncPropertyReference extends MutablePropertyReference0 implements ValueHolder3 {
    /**
     * 0 to 3 select preference entries and 4 to 11 select RealmCollectionChanges arrays; values
     * past 11 behave like 11.
     */
    public final byte kind;

    public SyncPropertyReference(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final KProperty0.Getter getGetter() {
        // getReflected resolves the reflected property through computeReflected, and its getter is
        // returned.
        return ((KProperty0) getReflected()).getGetter();
    }

    @Override
    public final KCallable computeReflected() {
        // Reflection.mutableProperty0 builds the KMutableProperty0 that getGetter and getStorage
        // cast to.
        return Reflection.mutableProperty0(this);
    }

    @Override
    public final KMutableProperty0.Setter getStorage() {
        // Returns the setter of the reflected property.
        return ((KMutableProperty0) getReflected()).getSetter();
    }

    @Override
    public final Object invoke() {
        // Function-call form of get, so both always yield the same value.
        return get();
    }

    @Override
    public final Object get() {
        byte by = this.kind;
        switch (by) {
            case 0: 
                // A token that was never stored, or was stored as null, reads back as null.
                return ((ChangeTokenStore) this.receiver).getPrefs().getString("bodyFatChangesToken", null);
            case 1: {
                long l = ((ChangeTokenStore) this.receiver).getPrefs().getLong("bodyFatLastReadTimestamp", 0L);
                // A stored value of 0 or less means no timestamp and yields null; otherwise the
                // millis become an Instant, so 1000 becomes Instant.ofEpochMilli(1000), one second
                // after the epoch.
                Number number = l > 0L ? Long.valueOf(l) : null;
                return number == null ? null : Instant.ofEpochMilli(number.longValue());
            }
            case 2: 
                return ((ChangeTokenStore) this.receiver).getPrefs().getString("weightChangesToken", null);
            case 3: {
                // Same rule as the body-fat timestamp: values of 0 or less read as null.
                long l2 = ((ChangeTokenStore) this.receiver).getPrefs().getLong("weightLastReadTimestamp", 0L);
                Number number2 = l2 > 0L ? Long.valueOf(l2) : null;
                return number2 == null ? null : Instant.ofEpochMilli(number2.longValue());
            }
            case 4: {
                // Reading an array that has never been assigned fails through throwUninitialized
                // instead of returning null.
                int[] iArray = ((RealmCollectionChanges) this.receiver).insertionIndices;
                if (iArray == null) {
                    Objects2.throwUninitialized("insertionIndices");
                    throw null;
                }
                return iArray;
            }
            case 5: {
                int[] iArray = ((RealmCollectionChanges) this.receiver).deletionIndices;
                if (iArray == null) {
                    Objects2.throwUninitialized("deletionIndices");
                    throw null;
                }
                return iArray;
            }
            case 6: {
                int[] iArray = ((RealmCollectionChanges) this.receiver).modificationIndices;
                if (iArray == null) {
                    Objects2.throwUninitialized("modificationIndices");
                    throw null;
                }
                return iArray;
            }
            case 7: {
                int[] iArray = ((RealmCollectionChanges) this.receiver).modificationIndicesAfter;
                if (iArray == null) {
                    Objects2.throwUninitialized("modificationIndicesAfter");
                    throw null;
                }
                return iArray;
            }
            case 8: {
                // Kinds 8 to 11 return Object[] range arrays with the same check for an unassigned
                // field.
                Object[] oArray = ((RealmCollectionChanges) this.receiver).deletionRanges;
                if (oArray == null) {
                    Objects2.throwUninitialized("deletionRanges");
                    throw null;
                }
                return oArray;
            }
            case 9: {
                Object[] oArray = ((RealmCollectionChanges) this.receiver).insertionRanges;
                if (oArray == null) {
                    Objects2.throwUninitialized("insertionRanges");
                    throw null;
                }
                return oArray;
            }
            case 10: {
                Object[] oArray = ((RealmCollectionChanges) this.receiver).modificationRanges;
                if (oArray == null) {
                    Objects2.throwUninitialized("modificationRanges");
                    throw null;
                }
                return oArray;
            }
            // Reached for kind 11 and any higher value.
            default: {
                Object[] oArray = ((RealmCollectionChanges) this.receiver).modificationRangesAfter;
                if (oArray == null) {
                    Objects2.throwUninitialized("modificationRangesAfter");
                    throw null;
                }
                return oArray;
            }
        }
    }

    @Override
    public final void set(Object obj) {
        byte by = this.kind;
        switch (by) {
            case 0: {
                String string = (String) obj;
                ChangeTokenStore changeTokenStore = (ChangeTokenStore) this.receiver;
                SharedPreferences.Editor editor = changeTokenStore.getPrefs().edit();
                editor.getClass();
                // putString with null clears the entry, so a later get for kind 0 returns null.
                editor.putString("bodyFatChangesToken", string);
                // apply makes the value visible to readers of the same preferences at once and
                // writes it to disk in the background.
                editor.apply();
                break;
            }
            case 1: {
                Instant instant = (Instant) obj;
                ChangeTokenStore changeTokenStore = (ChangeTokenStore) this.receiver;
                SharedPreferences.Editor editor = changeTokenStore.getPrefs().edit();
                editor.getClass();
                // null is stored as 0, which get maps back to null; an Instant beyond the long
                // millisecond range makes toEpochMilli throw ArithmeticException.
                editor.putLong("bodyFatLastReadTimestamp", instant == null ? 0L : instant.toEpochMilli());
                editor.apply();
                break;
            }
            case 2: {
                String string = (String) obj;
                ChangeTokenStore changeTokenStore = (ChangeTokenStore) this.receiver;
                SharedPreferences.Editor editor = changeTokenStore.getPrefs().edit();
                editor.getClass();
                editor.putString("weightChangesToken", string);
                editor.apply();
                break;
            }
            case 3: {
                Instant instant = (Instant) obj;
                ChangeTokenStore changeTokenStore = (ChangeTokenStore) this.receiver;
                SharedPreferences.Editor editor = changeTokenStore.getPrefs().edit();
                editor.getClass();
                // Same encoding as kind 1: null becomes 0 and reads back as null.
                editor.putLong("weightLastReadTimestamp", instant == null ? 0L : instant.toEpochMilli());
                editor.apply();
                break;
            }
            case 4: {
                int[] iArray = (int[]) obj;
                RealmCollectionChanges realmCollectionChanges = (RealmCollectionChanges) this.receiver;
                realmCollectionChanges.getClass();
                // Unlike the preference kinds, array kinds reject null: getClass on a null array
                // throws NullPointerException before the field is written.
                iArray.getClass();
                realmCollectionChanges.insertionIndices = iArray;
                break;
            }
            case 5: {
                int[] iArray = (int[]) obj;
                RealmCollectionChanges realmCollectionChanges = (RealmCollectionChanges) this.receiver;
                realmCollectionChanges.getClass();
                iArray.getClass();
                realmCollectionChanges.deletionIndices = iArray;
                break;
            }
            case 6: {
                int[] iArray = (int[]) obj;
                RealmCollectionChanges realmCollectionChanges = (RealmCollectionChanges) this.receiver;
                realmCollectionChanges.getClass();
                iArray.getClass();
                realmCollectionChanges.modificationIndices = iArray;
                break;
            }
            case 7: {
                int[] iArray = (int[]) obj;
                RealmCollectionChanges realmCollectionChanges = (RealmCollectionChanges) this.receiver;
                realmCollectionChanges.getClass();
                iArray.getClass();
                realmCollectionChanges.modificationIndicesAfter = iArray;
                break;
            }
            case 8: {
                Object[] oArray = (Object[]) obj;
                RealmCollectionChanges realmCollectionChanges = (RealmCollectionChanges) this.receiver;
                realmCollectionChanges.getClass();
                // Range kinds 8 to 11 follow the same rule and reject a null array.
                oArray.getClass();
                realmCollectionChanges.deletionRanges = oArray;
                break;
            }
            case 9: {
                Object[] oArray = (Object[]) obj;
                RealmCollectionChanges realmCollectionChanges = (RealmCollectionChanges) this.receiver;
                realmCollectionChanges.getClass();
                oArray.getClass();
                realmCollectionChanges.insertionRanges = oArray;
                break;
            }
            case 10: {
                Object[] oArray = (Object[]) obj;
                RealmCollectionChanges realmCollectionChanges = (RealmCollectionChanges) this.receiver;
                realmCollectionChanges.getClass();
                oArray.getClass();
                realmCollectionChanges.modificationRanges = oArray;
                break;
            }
            // Kind 11 and any higher value store into modificationRangesAfter.
            default: {
                Object[] oArray = (Object[]) obj;
                RealmCollectionChanges realmCollectionChanges = (RealmCollectionChanges) this.receiver;
                realmCollectionChanges.getClass();
                oArray.getClass();
                realmCollectionChanges.modificationRangesAfter = oArray;
            }
        }
    }
}
