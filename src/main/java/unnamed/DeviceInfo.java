/*
 * Immutable value holding a numeric type plus nullable manufacturer and model strings, with
 * field-by-field equality, hashing and a readable string form.
 */
package unnamed;

public final class DeviceInfo {
    public final int type;
    public final String manufacturer;
    public final String model;


    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        Class<?> class1;
        if (o != null) {
            class1 = o.getClass();
        } else {
            class1 = null;
        }
        // Requires the exact same class, so a null or any other class gives false.
        if (!DeviceInfo.class.equals(class1)) {
            return false;
        }
        final DeviceInfo deviceInfo = (DeviceInfo)o;
        // String fields compare null-safely, so two nulls count as equal.
        return this.type == deviceInfo.type && kotlin.jvm.internal.Intrinsics.areEqual(this.manufacturer, deviceInfo.manufacturer) && kotlin.jvm.internal.Intrinsics.areEqual(this.model, deviceInfo.model);
    }

    @Override
    public final int hashCode() {
        final int type = this.type;
        final String manufacturer = this.manufacturer;
        int hashCode = 0;
        int hashCode2;
        if (manufacturer != null) {
            hashCode2 = manufacturer.hashCode();
        } else {
            hashCode2 = 0;
        }
        final String model = this.model;
        if (model != null) {
            hashCode = model.hashCode();
        }
        // Null strings hash as 0; for type 2 with both strings null the result is (2*31+0)*31+0 =
        // 1922.
        return (type * 31 + hashCode2) * 31 + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Device(type=");
        sb.append(this.type);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", model=");
        return StringBuilders.appendAndBuild(sb, this.model, ")");
    }

    /**
     * Parameter order is manufacturer, type, model, which differs from the field order.
     */
    public DeviceInfo(final String manufacturer, final int type, final String model) {
        this.type = type;
        this.manufacturer = manufacturer;
        this.model = model;
    }
}
