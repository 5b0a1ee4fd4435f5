/*
 * Single, eagerly created, process-wide bus for avatar changes. It wraps a PublishSubject in a
 * SerializedSubject, so posts from several threads are serialized and subscribers see only events
 * posted after they subscribe; unsubscribe the returned Subscription to stop delivery.
 */
package io.sydarix.strong.main.profile.avatar;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class AvatarBus {

    private static AvatarBus avatarBus = new AvatarBus();

    private SerializedSubject<AvatarEvent, AvatarEvent> subject = new SerializedSubject<>(PublishSubject.<AvatarEvent>create());

    public static AvatarBus getInstance() {
        return avatarBus;
    }

    public void postEvent(AvatarEvent event) {
        subject.onNext(event);
    }

    public Subscription subscribeForEvents(Action1<AvatarEvent> onEvent) {
        return subject.subscribe(onEvent);
    }
}
