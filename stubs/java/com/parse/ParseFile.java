// Stand-in for the Parse Android SDK (com.parse; the parts used are not served here): objects live in memory in this process, and calls that need the Parse server answer CONNECTION_FAILED.
package com.parse;

import java.io.File;

/** A file to upload; there is no file server here, so it never gets a URL. */
public class ParseFile {

    private final File file;
    private String url;

    public ParseFile(File file) {
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public void saveInBackground(final SaveCallback callback) {
        ParseCallbacks.post(new Runnable() {
            @Override
            public void run() {
                callback.done(ParseException.noServer());
            }
        });
    }
}
