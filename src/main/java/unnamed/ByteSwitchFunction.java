/*
 * One Function1 whose behaviour is picked by kind, grouping unrelated small functions: profile
 * state tests and selectors, exercise name and date keys, cleanup queries run on a LocalStore,
 * single-character tests, a JSON descriptor builder and entry printer, and list and key-value
 * helpers. invoke casts obj to the type the chosen kind expects, so pairing a kind with the wrong
 * argument throws ClassCastException. Kinds 5, 10, 11 and 16 ignore the argument and return Unit.
 */
package unnamed;

import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

// Holds several small functions; the kind picks which one invoke runs.
public final class ByteSwitchFunction implements Function1 {

	public final byte kind;

	public ByteSwitchFunction(byte b) {
		this.kind = b;
	}

	@Override
	public final Object invoke(Object obj) {
		// z starts true and case 1 clears it when a flag is set; z2 carries the Boolean result for
		// cases 1 and 26.
		boolean z = true;
		boolean z2;
		switch (this.kind) {
			case 0:
				return kn3.j(obj);
			case 1:
				ProfileUiState viewState = (ProfileUiState) obj;
				// True only while none of the flags is set
				for (boolean z3 : new boolean[]{viewState.saving, viewState.uploading}) {
					if (z3) {
						z = false;
						break;
					}
				}
				z2 = z;
				return Boolean.valueOf(z2);
			case 2:
				ProfileUiState viewState2 = (ProfileUiState) obj;
				return viewState2.saving;
			case 3:
				ProfileUiState viewState3 = (ProfileUiState) obj;
				return viewState3.displayName;
			case 4:
				ProfileUiState viewState4 = (ProfileUiState) obj;
				String str = viewState4.email;
				if (str != null && str.length() != 0) {
					// A non-empty email with emailVerified false gives UNVERIFIED, and a verified
					// one gives OK; a null or empty email gives NO_EMAIL whatever the verification
					// flag says.
					return !viewState4.emailVerified ? ProfileStatus.UNVERIFIED : ProfileStatus.OK;
				}
				return ProfileStatus.NO_EMAIL;
			case 5:
				return Unit.INSTANCE;
			case 6:
				return Boolean.FALSE;
			case 7:
				ScreenState state = (ScreenState) obj;
				return state.exercise.getLocalizedName();
			case 8:
				ExerciseStats stats = (ExerciseStats) obj;
				Date date = stats.lastPerformed;
				// A missing date maps to 0, so the returned key is never null.
				return Long.valueOf(date != null ? date.getTime() : 0L);
			case 9:
				ExerciseStats stats2 = (ExerciseStats) obj;
				return stats2.exercise.getLocalizedName();
			case 10:
				return Unit.INSTANCE;
			case 11:
				return Unit.INSTANCE;
			case 12:
				((BuilderScope) obj).getClass();
				return new ViewOptions.Builder();
			case 13:
				// The whole pass runs under the lock and size is read once, so every listener
				// present on entry is called with obj in list order.
				synchronized (ScopeListeners.LOCK) {
					List list = ScopeListeners.listeners;
					int size = list.size();
					for (int i = 0; i < size; i++) {
						((Function1) list.get(i)).invoke(obj);
					}
				}
				return Unit.INSTANCE;
			case 14:
				LocalStore measurementQuery = (LocalStore) obj;
				// Every workout that matches the non-nil filter has the field set to null, so a
				// second run matches none.
				for (Object workoutRealm : CollectionUtils.toList(measurementQuery.query(ServiceHolder.impl.classOf(WorkoutRealm.class), "lastChangedOnHealthConnect != nil", new Object[0]).find())) {
					((WorkoutRealm) workoutRealm).setLastChangedOnHealthConnect(null);
				}
				return Unit.INSTANCE;
			case 15:
				LocalStore measurementQuery2 = (LocalStore) obj;
				// All measurements with a non-nil dataOrigin are removed through one delete call
				// on the store.
				measurementQuery2.delete(measurementQuery2.query(ServiceHolder.impl.classOf(MeasurementRealm.class), "dataOrigin != nil", new Object[0]).find());
				return Unit.INSTANCE;
			case 16:
				return Unit.INSTANCE;
			case 17:
				if (obj == null) {
					return Unit.INSTANCE;
				}
				io.sentry.m.g();
				return null;
			case 18:
				// Cases 18 to 23 each test one Character: '-' for cases 18 and 19, 'T' or 't' for
				// case 20, ':' for cases 21 and 22, and a decimal digit for case 23.
				return Boolean.valueOf(((Character) obj).charValue() == '-');
			case 19:
				return Boolean.valueOf(((Character) obj).charValue() == '-');
			case 20:
				return Boolean.valueOf(((Character) obj).charValue() == 'T' || ((Character) obj).charValue() == 't');
			case 21:
				return Boolean.valueOf(((Character) obj).charValue() == ':');
			case 22:
				return Boolean.valueOf(((Character) obj).charValue() == ':');
			case 23:
				// ':' is the character directly after '9', so this range accepts exactly '0'
				// through '9'.
				return Boolean.valueOf('0' <= ((Character) obj).charValue() && ((Character) obj).charValue() < ':');
			case 24:
				ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
				// Each of the five elements gets a DescriptorSupplier of its own kind, 14 to 18,
				// and is registered with no annotations and as not optional.
				builder.element("JsonPrimitive", new LazyDescriptor(new DescriptorSupplier((byte) 14)), CollectionsKt.emptyList(), false);
				builder.element("JsonNull", new LazyDescriptor(new DescriptorSupplier((byte) 15)), CollectionsKt.emptyList(), false);
				builder.element("JsonLiteral", new LazyDescriptor(new DescriptorSupplier((byte) 16)), CollectionsKt.emptyList(), false);
				builder.element("JsonObject", new LazyDescriptor(new DescriptorSupplier((byte) 17)), CollectionsKt.emptyList(), false);
				builder.element("JsonArray", new LazyDescriptor(new DescriptorSupplier((byte) 18)), CollectionsKt.emptyList(), false);
				return Unit.INSTANCE;
			case 25:
				Map.Entry entry = (Map.Entry) obj;
				String key = (String) entry.getKey();
				JsonElement value = (JsonElement) entry.getValue();
				StringBuilder sb = new StringBuilder();
				// The key is written quoted, then a colon and the element's text, so key a with
				// primitive 1 gives "a":1.
				StringOpsKt.printQuoted(sb, key);
				return sb.append(':').append(value).toString();
			case 26:
				// True for any row except a HeaderItem.
				z2 = !(((ListRow) obj) instanceof HeaderItem);
				return Boolean.valueOf(z2);
			case 27:
				KeyValueNode node = (KeyValueNode) obj;
				Object parent = node.parent;
				// Returns the parent only when it is itself a KeyValueNode; any other parent, or
				// none, gives null.
				return parent instanceof KeyValueNode ? (KeyValueNode) parent : null;
			case 28:
				KeyValueNode node2 = (KeyValueNode) obj;
				// For key a and value 1 this gives a=1.
				return node2.key + '=' + node2.value;
			default:
				// Every kind above 28 ends here.
				ExerciseGroup group = (ExerciseGroup) obj;
				return group.exercise;
		}
	}
}
