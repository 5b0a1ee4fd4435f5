/*
 * Plain holder tying a user to the note lines kept for one exercise id.
 */
package io.sydarix.strong.data.models.strong;

import java.util.ArrayList;

public class StrongPersistentNote {

    public StrongUser user;
    public ArrayList<String> notes;
    public String exerciseId;

}
