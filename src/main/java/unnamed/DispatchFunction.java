/*
 * Provides one Function1 class whose behavior is picked by a type byte. It keeps a shared instance
 * for each byte from 0 to 11, all with arity 1. invoke switches on the byte. Two cases act on a
 * DrawScope, one formats a byte as two uppercase hex digits, one formats a preference map entry
 * and one wraps a health record. Five convert a timed sample into a health proto carrying a single
 * named value and the epoch-millisecond time. Byte 11 and any byte without its own case fall to
 * the default case.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction extends FunctionBase implements Function1 {
    public static final DispatchFunction NOOP;
    public static final DispatchFunction RESET;
    public static final DispatchFunction HEX;
    public static final DispatchFunction ENTRY;
    public static final DispatchFunction WRAP;
    public static final DispatchFunction CONTEXT;
    public static final DispatchFunction RPM;
    public static final DispatchFunction BPM;
    public static final DispatchFunction POWER;
    public static final DispatchFunction SPEED;
    public static final DispatchFunction RATE;
    public static final DispatchFunction DEFAULT_SAFE;
    public final byte type;

    static {
        // Each constant is created once during class setup and reused. The byte alone decides what
        // invoke does.
        DispatchFunction noop = new DispatchFunction(1, (byte) 0);
        NOOP = noop;
        DispatchFunction reset = new DispatchFunction(1, (byte) 1);
        RESET = reset;
        DispatchFunction hex = new DispatchFunction(1, (byte) 2);
        HEX = hex;
        DispatchFunction entry = new DispatchFunction(1, (byte) 3);
        ENTRY = entry;
        DispatchFunction wrap = new DispatchFunction(1, (byte) 4);
        WRAP = wrap;
        DispatchFunction context = new DispatchFunction(1, (byte) 5);
        CONTEXT = context;
        DispatchFunction rpm = new DispatchFunction(1, (byte) 6);
        RPM = rpm;
        DispatchFunction bpm = new DispatchFunction(1, (byte) 7);
        BPM = bpm;
        DispatchFunction power = new DispatchFunction(1, (byte) 8);
        POWER = power;
        DispatchFunction speed = new DispatchFunction(1, (byte) 9);
        SPEED = speed;
        DispatchFunction rate = new DispatchFunction(1, (byte) 10);
        RATE = rate;
        DispatchFunction defaultSafe = new DispatchFunction(1, (byte) 11);
        DEFAULT_SAFE = defaultSafe;
    }

    public DispatchFunction(int arity, byte type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The DrawScope is only cast, and nothing is drawn.
                DrawScope drawScope = (DrawScope) obj;
                return Unit.INSTANCE;

            case 1:
                // Draws a rectangle filled with ColorDefaults.fillColor on the given DrawScope.
                DrawScope.drawRectWithDefaults((DrawScope) obj, ColorDefaults.fillColor, 0L, 0L, null, 126);
                return Unit.INSTANCE;

            case 2:
                // The mask turns a signed byte into 0 to 255. For example, byte -1 becomes 255,
                // which formats as "ff" and then "FF" instead of "-1".
                int byteValue = ((Number) obj).byteValue() & 255;
                RadixCheck.checkRadix(16);
                String hex = Integer.toString(byteValue, 16);
                hex.getClass();
                // Short results are padded to at least two characters. Locale.ROOT keeps the
                // upper-casing independent of the device locale.
                String upperCase = TextUtil.padStart(2, hex).toUpperCase(Locale.ROOT);
                upperCase.getClass();
                return upperCase;

            case 3:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                // Yields an indented line such as "  key = value", using the key's name field and
                // the value's string form. A null key throws.
                return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();

            case 4:
                HealthRecord record = (HealthRecord) obj;
                record.getClass();
                // Null-checks the record and wraps it in a new envelope.
                return new RecordEnvelope(record);

            case 5:
                ((Context) obj).getClass();
                // The Context is only null-checked. The result is always the shared empty list.
                return EmptyList.INSTANCE;

            case 6:
                RpmSample rpmSample = (RpmSample) obj;
                rpmSample.getClass();
                // Each sample case builds one proto entry with a single named value and the sample
                // time. Instant.toEpochMilli throws ArithmeticException for instants outside the
                // long-millisecond range.
                ProtoValueBuilder builder = androidx.health.platform.client.proto.k.s();
                builder.putValue("rpm", SettingsFieldUpdater.doubleValue(rpmSample.rate));
                builder.setTime(rpmSample.time.toEpochMilli());
                return (androidx.health.platform.client.proto.k) builder.build();

            case 7:
                Sample sample = (Sample) obj;
                sample.getClass();
                ProtoValueBuilder builder2 = androidx.health.platform.client.proto.k.s();
                // Beats per minute go in as a long value, and the other sample kinds as doubles.
                builder2.putValue("bpm", SettingsFieldUpdater.longValue(sample.beatsPerMinute));
                builder2.setTime(sample.time.toEpochMilli());
                return (androidx.health.platform.client.proto.k) builder2.build();

            case 8:
                PowerSample powerSample = (PowerSample) obj;
                powerSample.getClass();
                ProtoValueBuilder builder3 = androidx.health.platform.client.proto.k.s();
                // Power and speed are unwrapped with value() before they are stored. The rpm and
                // rate samples store their raw rate field.
                builder3.putValue("power", SettingsFieldUpdater.doubleValue(powerSample.power.value()));
                builder3.setTime(powerSample.time.toEpochMilli());
                return (androidx.health.platform.client.proto.k) builder3.build();

            case 9:
                SpeedSample speedSample = (SpeedSample) obj;
                speedSample.getClass();
                ProtoValueBuilder builder4 = androidx.health.platform.client.proto.k.s();
                builder4.putValue("speed", SettingsFieldUpdater.doubleValue(speedSample.speed.value()));
                builder4.setTime(speedSample.time.toEpochMilli());
                return (androidx.health.platform.client.proto.k) builder4.build();

            case 10:
                RateSample rateSample = (RateSample) obj;
                rateSample.getClass();
                ProtoValueBuilder builder5 = androidx.health.platform.client.proto.k.s();
                builder5.putValue("rate", SettingsFieldUpdater.doubleValue(rateSample.rate));
                builder5.setTime(rateSample.time.toEpochMilli());
                return (androidx.health.platform.client.proto.k) builder5.build();

            default:
                // The argument is checked through TypeChecks.cast, and the shared empty result is
                // returned.
                TypeChecks.cast(obj).getClass();
                return EmptyResult.INSTANCE;
        }
    }
}
