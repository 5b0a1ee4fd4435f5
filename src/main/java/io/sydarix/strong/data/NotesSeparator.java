package io.sydarix.strong.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Packs a list of notes into one string for the server and unpacks it again.
 */
public class NotesSeparator {
    private static final String SEPARATOR = "\u001e";

    /**
     * Null for a null list; the notes joined by the separator otherwise.
     */
    public static String fromList(List<String> notes) {
        if (notes == null) {
            return null;
        }
        return TextUtils.join(SEPARATOR, notes);
    }

    /**
     * An empty list for a null or empty string.
     */
    public static List<String> toList(String notes) {
        if (TextUtils.isEmpty(notes)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(notes.split(SEPARATOR, -1)));
    }
}
