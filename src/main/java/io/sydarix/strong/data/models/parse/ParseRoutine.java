/*
 * Maps a routine onto a Parse object, storing the owner, list position and build string, and
 * encoding each flag as an integer 1 or 0 rather than a boolean.
 */
package io.sydarix.strong.data.models.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("ParseRoutine")
public class ParseRoutine extends ParseObject {

    private ParseUser user;
    private boolean isGlobal;
    private boolean isArchived;
    private boolean isHidden;
    private int index;
    private String build;

    public ParseUser getUser() {
        return (ParseUser) getParseObject("user");
    }

    public void setUser(ParseUser user) {
        put("user", user);
    }

    /**
     * Only a stored 1 counts as archived; a missing key reads as 0 and so as false.
     */
    public boolean isArchived() {
        int archived = getInt("isArchived");
        return archived == 1;
    }

    public void setArchived(boolean archived) {
        put("isArchived", archived ? 1 : 0);
    }

    public boolean isHidden() {
        return getInt("isHidden") == 1;
    }

    public void setHidden(boolean hidden) {
        put("isHidden", hidden ? 1 : 0);
    }

    public int getIndex() {
        return getInt("index");
    }

    public void setIndex(int index) { put("index", index); }

    public void setBuild(final String build) {
        put("build", build);
    }

    public boolean isGlobal() {
        return getInt("isGlobal") == 1;
    }

    /**
     * Named setIsGlobal rather than setGlobal, and like the other flags here it writes 1 or 0.
     */
    public void setIsGlobal(boolean global) {
        put("isGlobal", global ? 1 : 0);
    }
}
