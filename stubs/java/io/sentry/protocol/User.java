// Stand-in for io.sentry.protocol.User (Sentry SDK, not served here with its renamed build).
package io.sentry.protocol;

public final class User {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public i0 toScopeUser() {
        i0 user = new i0();
        user.t = id;
        return user;
    }
}
