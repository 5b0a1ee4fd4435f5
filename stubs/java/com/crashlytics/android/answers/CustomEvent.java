// Stand-in for Fabric Crashlytics/Answers (not served here, Fabric repository only): crash and event reporting that logs nowhere.
package com.crashlytics.android.answers;

import java.util.HashMap;
import java.util.Map;

public class CustomEvent {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();

    public CustomEvent(String name) {
        this.name = name;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}
