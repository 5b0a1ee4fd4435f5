// Stand-in for Fabric Crashlytics/Answers (not served here, Fabric repository only): crash and event reporting that logs nowhere.
package com.crashlytics.android.answers;

public class ShareEvent {

    private String method;
    private String contentType;
    private String contentId;

    public ShareEvent putMethod(String method) {
        this.method = method;
        return this;
    }

    public ShareEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public ShareEvent putContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }
}
