/*
 * Pairs an array of model classes with the publish subject that receives their change
 * notifications; contains checks whether a class is in the array using equals, and an empty array
 * matches nothing.
 */
package io.sydarix.strong.data.db_notifications;

import rx.subjects.PublishSubject;

public class RealmQueryable {
    private Class[] clazzes;
    private PublishSubject<DBNotification> subject;

    public RealmQueryable(Class[] clazzes, PublishSubject<DBNotification> subject) {
        this.clazzes = clazzes;
        this.subject = subject;
    }

    public boolean contains(Class clazz) {
        for (Class currentClazz : clazzes) {
            if (currentClazz.equals(clazz))
                return true;
        }
        return false;
    }

    public PublishSubject<DBNotification> getSubject() {
        return subject;
    }
}
