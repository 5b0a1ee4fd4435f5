// Stand-in for the Parse Android SDK (com.parse; the parts used are not served here): objects live in memory in this process, and calls that need the Parse server answer CONNECTION_FAILED.
package com.parse;

/** Who may read an object; kept with the object, enforced by nobody here. */
public class ParseACL {

    private final ParseUser owner;
    private boolean publicReadAccess;

    public ParseACL(ParseUser owner) {
        this.owner = owner;
    }

    public void setPublicReadAccess(boolean allowed) {
        publicReadAccess = allowed;
    }
}
