package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Unit preference values per scope and key; with() returns a changed copy, this one stays as it is. */
public final class UnitPreferences {
    public final Map<SettingsScope, Map<UnitPreferenceKey, Object>> values;

    public UnitPreferences(Map<SettingsScope, Map<UnitPreferenceKey, Object>> values) {
        this.values = values;
    }

    public UnitPreferences with(SettingsScope scope, UnitPreferenceKey key, Object value) {
        Map<SettingsScope, Map<UnitPreferenceKey, Object>> copy = new LinkedHashMap<>(this.values);
        Map<UnitPreferenceKey, Object> scoped = copy.containsKey(scope) ? new LinkedHashMap<>(copy.get(scope)) : new LinkedHashMap<>();
        scoped.put(key, value);
        copy.put(scope, scoped);
        return new UnitPreferences(copy);
    }
}
