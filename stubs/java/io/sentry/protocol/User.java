// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the user that reports carry.
package io.sentry.protocol;

public final class User {
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
