/*
 * Reads and writes JSON numbers as Integer for Gson, passing nulls through in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

public class IntegerTypeAdapter extends q48 {
    @Override
    public final Object b(nt3 reader) {
        if (reader.U() == 9) {
            reader.y();
            return null;
        }
        try {
            return reader.nextInt();
        } catch (NumberFormatException e) {
            // Rewraps the failure as Gson's JsonSyntaxException, so callers handle a single
            // exception type.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void c(zt3 writer, Object value) {
        Number number = (Number) value;
        if (number == null) {
            writer.m();
            return;
        }
        // intValue() truncates, so a value of 3.9 is written as 3.
        writer.K(number.intValue());
    }
}
