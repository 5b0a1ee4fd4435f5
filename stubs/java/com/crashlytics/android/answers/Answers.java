// Stand-in for Fabric Crashlytics/Answers (not served here, Fabric repository only): crash and event reporting that logs nowhere.
package com.crashlytics.android.answers;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }

    public void logShare(ShareEvent event) {
    }
}
