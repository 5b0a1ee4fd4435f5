/*
 * Maps a user's widget entry onto a Parse object: a type string, a parameters string, a list
 * position and a hidden flag, each read and written under its own key.
 */
package io.sydarix.strong.data.models.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("ParseWidget")
public class ParseWidget extends ParseObject {

    public String getUniqueId() {
        return getString("uniqueId");
    }

    public void setUniqueId(String uniqueId) {
        put("uniqueId", uniqueId);
    }

    public ParseUser getUser() {
        return (ParseUser) getParseObject("user");
    }

    public void setUser(ParseUser user) {
        put("user", user);
    }

    public String getType() {
        return getString("type");
    }

    public void setType(String type) {
        put("type", type);
    }

    /**
     * Parameters stay an opaque string here; any structure inside it is left to the code that
     * builds and reads it.
     */
    public String getParameters() {
        return getString("parameters");
    }

    public void setParameters(String parameters) {
        put("parameters", parameters);
    }

    public int getIndex() {
        return getInt("index");
    }

    public void setIndex(int index) {
        put("index", index);
    }

    public boolean isHidden() {
        return getBoolean("isHidden");
    }

    public void setHidden(boolean hidden) {
        put("isHidden", hidden);
    }

}
