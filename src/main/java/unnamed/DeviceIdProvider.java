/*
 * Returns one identifier per app data store, kept in the "device_id_prefs" preferences under
 * "device_id". getDeviceId reads it without locking. Only when it is missing does it lock this
 * provider and read again; if it is still missing, it builds a 12-character value from 62 letters
 * and digits with SecureRandom and saves it with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class DeviceIdProvider {
    public final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    // 12 random alphanumeric characters
    public static String generateDeviceId(DeviceIdProvider deviceIdProvider) {
        SecureRandom random = new SecureRandom();
        IntRange intRange = new IntRange(1, 12);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator it = intRange.iterator();
        while (it.hasNext()) {
            ((IntIterator) it).nextInt();
            // nextInt(62) yields 0 to 61, one index for each character of the 62-long alphabet.
            arrayList.add(Character.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62))));
        }
        return CollectionUtils.joinToString(arrayList, "", null, null, null, 62);
    }

    public final String getDeviceId() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("device_id_prefs", 0);
        String string = sharedPreferences.getString("device_id", null);
        if (string == null) {
            synchronized (this) {
                // Read again under the lock because another caller may have saved an id after the
                // first read. apply() updates the in-memory preferences at once, so the second
                // caller finds the saved value and does not generate a new one.
                String storedId = sharedPreferences.getString("device_id", null);
                if (storedId == null) {
                    storedId = generateDeviceId(this);
                    sharedPreferences.edit().putString("device_id", storedId).apply();
                }
                string = storedId;
            }
            return string;
        }
        return string;
    }
}
