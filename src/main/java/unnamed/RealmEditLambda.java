/*
 * A single Function1 whose behaviour is chosen by kind: kinds 0 and 1 append a log entry
 * describing target to the transaction passed in, kinds 2 and 3 replace one note in the latest
 * stored copy of a set group or workout, and any other kind removes stale tracked instances from a
 * composition restart scope. target, index and value are fixed at construction and cast to
 * different types per kind, so each kind must be built with matching objects or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.Composition;

import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RealmEditLambda implements Function1 {
    public final byte kind;
    public final Object target;
    public final int index;
    public final Object value;

    /**
     * Parameters map to fields as action to kind, rowId to index, widgetUpdater to target and
     * listId to value.
     */
    public RealmEditLambda(byte action, int rowId, Object widgetUpdater, Object listId) {
        this.kind = action;
        this.target = widgetUpdater;
        this.index = rowId;
        this.value = listId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                AppWidgetUpdater appWidgetUpdater = (AppWidgetUpdater) target;
                String str = (String) value;
                // Kind 0 records target's canonical class name, index and the string value as an
                // ObjectLogBuilder entry.
                MessageBuilder realmTransaction = (RealmTransaction) obj;
                MessageBuilder messageType = ObjectLogBuilder.newBuilder();
                String canonicalName = appWidgetUpdater.getClass().getCanonicalName();
                // copyOnWrite is called before every setter on the builder's instance, here and in
                // kind 1.
                messageType.copyOnWrite();
                ((ObjectLogBuilder) messageType.instance).setClassName(canonicalName);
                messageType.copyOnWrite();
                ((ObjectLogBuilder) messageType.instance).setIndex(index);
                messageType.copyOnWrite();
                ((ObjectLogBuilder) messageType.instance).setValue(str);
                ObjectLogBuilder data = (ObjectLogBuilder) messageType.build();
                realmTransaction.copyOnWrite();
                ((ActionSink) realmTransaction.instance).addObjectEntry(data);
                return Unit.INSTANCE;
            }
            case 1: {
                AppWidgetUpdater appWidgetUpdater2 = (AppWidgetUpdater) target;
                Bundle bundle = (Bundle) value;
                MessageBuilder realmTransaction2 = (RealmTransaction) obj;
                MessageBuilder messageType2 = BundleLogBuilder.newBuilder();
                String canonicalName2 = appWidgetUpdater2.getClass().getCanonicalName();
                messageType2.copyOnWrite();
                ((BundleLogBuilder) messageType2.instance).setClassName(canonicalName2);
                messageType2.copyOnWrite();
                ((BundleLogBuilder) messageType2.instance).setIndex(index);

                // serialize the bundle into raw bytes
                Parcel obtain = Parcel.obtain();
                bundle.writeToParcel(obtain, 0);
                byte[] bytes = obtain.marshall();
                // The parcel is recycled only after marshall has returned its bytes; it must not
                // be touched afterwards.
                obtain.recycle();
                // The whole marshalled array, from 0 to its length, becomes the entry's data.
                LiteralByteString b2 = ByteStringFactory.copyFrom(bytes, 0, bytes.length);
                messageType2.copyOnWrite();
                ((BundleLogBuilder) messageType2.instance).setData(b2);
                BundleLogBuilder data2 = (BundleLogBuilder) messageType2.build();
                realmTransaction2.copyOnWrite();
                ((ActionSink) realmTransaction2.instance).addBundleEntry(data2);
                return Unit.INSTANCE;
            }
            case 2: {
                SetGroupRealm setGroup = (SetGroupRealm) target;
                String str = (String) value;
                LocalStore realm = (LocalStore) obj;
                // If the set group can't be resolved in this store, the call returns null instead
                // of Unit.
                SetGroupRealm latest = (SetGroupRealm) realm.findLatest(setGroup);
                Unit unit = null;
                if (latest != null) {
                    // An index outside the notes list changes nothing yet still returns Unit; only
                    // an actual write updates the workout's last-changed mark.
                    if (index >= 0 && index < latest.getNotes().size()) {
                        latest.getNotes().set(index, str);
                        WorkoutRealm workoutRealm = latest.getWorkout();
                        if (workoutRealm != null) {
                            workoutRealm.updateLastChanged();
                        }
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 3: {
                WorkoutRealm workoutRealm = (WorkoutRealm) target;
                String str = (String) value;
                LocalStore realm = (LocalStore) obj;
                WorkoutRealm workout = (WorkoutRealm) realm.findLatest(workoutRealm);
                Unit unit = null;
                if (workout != null) {
                    // Same rule as kind 2: out-of-range indexes write nothing but still return
                    // Unit.
                    if (index >= 0 && index < workout.getNotes().size()) {
                        workout.getNotes().set(index, str);
                        workout.updateLastChanged();
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            default: {
                RestartScope scope = (RestartScope) target;
                MutableObjectIntMap instances = (MutableObjectIntMap) value;
                Composition visitorBase = (Composition) obj;
                // Cleanup runs only when index equals the scope's current token, the map equals
                // its tracked instances and the composition is a VisitorImpl.
                if (scope.currentToken == index && Objects2.areEqual(instances, scope.trackedInstances)
                        && visitorBase instanceof VisitorImpl) {
                    // Each long of metadata holds 8 one-byte slot markers; a byte below 128 marks
                    // an occupied slot, whose key and value sit at group * 8 + slot.
                    long[] metadata = instances.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // skip groups without any occupied slot
                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Every group has 8 slots except the last, which gets 7: with
                                // lastGroup 2, group 0 gives ~(-2) >>> 31 = 0, so 8, while group 2
                                // gives ~0 >>> 31 = 1, so 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((0xffL & word) < 128L) {
                                        int entry = (group << 3) + slot;
                                        Object key = instances.keys[entry];
                                        // An instance whose recorded value differs from index
                                        // wasn't seen under the current token and counts as stale.
                                        boolean stale = instances.values[entry] != index;
                                        if (stale) {
                                            VisitorImpl visitorImpl = (VisitorImpl) visitorBase;
                                            MutableScatterMap observations = visitorImpl.observations;
                                            // The key stops mapping to this scope in the visitor's
                                            // observations.
                                            CommonUtils.removeMapping(observations, key, scope);
                                            if (key instanceof DerivedSnapshotState) {
                                                DerivedSnapshotState derivedSnapshotState = (DerivedSnapshotState) key;
                                                // A derived state that no key mapping still observes
                                                // is also dropped from derivedStates, and, when the
                                                // scope tracks derived states, from that map too.
                                                if (!observations.contains(derivedSnapshotState)) {
                                                    CommonUtils.removeValueEverywhere(visitorImpl.derivedStates, derivedSnapshotState);
                                                }
                                                MutableScatterMap observations2 = scope.trackedDerivedStates;
                                                if (observations2 != null) {
                                                    observations2.remove(key);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            // The entry is removed only after its observations are
                                            // cleared, emptying the slot in place during the scan.
                                            instances.removeValueAt(entry);
                                        }
                                    }
                                    // Shifting brings the next slot's marker byte into the low 8
                                    // bits.
                                    word >>= 8;
                                }
                                // A group with fewer than 8 slots is the last one, so the scan
                                // ends there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
