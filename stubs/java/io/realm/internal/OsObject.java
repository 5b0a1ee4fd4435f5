// Stand-in for Realm Java (io.realm.internal, native, not served here): creates a row, that is, a
// new stored object of the table's class.
package io.realm.internal;

public class OsObject {

    public static long createRow(Table table) {
        return table.addRow();
    }
}
