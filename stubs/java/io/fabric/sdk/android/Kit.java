// Stand-in for Fabric Crashlytics/Answers (not served here, Fabric repository only): crash and event reporting that logs nowhere.
package io.fabric.sdk.android;

public abstract class Kit {
}
