/*
 * Carries one database change event: the model class involved, the kind of operation, and the
 * record's combined id.
 */
package io.sydarix.strong.data.db_notifications;

public class DBNotification {
    public Class clazz;
    public DBOperationType dbOperationType;
    public String combinedId;
    public DBNotification(Class clazz, DBOperationType dbOperationType, String combinedId) {
        this.clazz = clazz;
        this.dbOperationType = dbOperationType;
        this.combinedId = combinedId;
    }
}
