/*
 * Produces one of six lazily built values, chosen by the kind byte given at construction; get
 * builds a new value on each call.
 */
package unnamed;

import android.os.Build;
import android.util.Base64;

import java.util.Objects;
import java.util.concurrent.Executors;

public final class ConfigSupplier implements FunctionWrapper {
    public final byte kind;

    public ConfigSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // At API level 37 or lower this is false; above it, the result is true only when
                // the property reads exactly "false".
                return Build.VERSION.SDK_INT <= 37 ? Boolean.FALSE : Boolean.valueOf(Objects.equals(DebugTags.readSystemProperty("persist.audio.compressed_offload_implicit_aac"), "false"));
            case 1:
                return com.google.common.util.concurrent.MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            case 2:
                byte[] bytes = new byte[12];
                SessionIdSource.random.nextBytes(bytes);
                // Flag 10 is URL_SAFE plus NO_WRAP, so 12 random bytes become a 16-character token
                // with no padding or newline.
                return Base64.encodeToString(bytes, 10);
            case 3:
                return new SuppliedInstance();
            case 4:
                String apiLevel = DebugTags.readSystemProperty("ro.vendor.api_level");
                if (apiLevel == null) {
                    // A missing property is replaced with an empty string so the parser never
                    // receives null.
                    apiLevel = "";
                }
                return DataClassBase.parseIntOrNull(apiLevel);
            case 5:
                return SuppliedType.class;
            default:
                // Any kind outside 0 to 5 fails here.
                throw new IllegalStateException();
        }
    }
}
