/*
 * Process-wide bus for keyboard events: getInstance lazily creates one shared instance, postEvent
 * pushes an event into a serialized publish subject, and each subscriber gets only events posted
 * after it subscribed, until it unsubscribes the returned Subscription.
 */
package io.sydarix.strong.common.keyboard;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class CustomKeyboardBus {

    private static CustomKeyboardBus customKeyboardBus;
    private SerializedSubject<CustomKeyboardEvent, CustomKeyboardEvent> customKeyboardSubject = new SerializedSubject<>(PublishSubject.<CustomKeyboardEvent>create());

    private CustomKeyboardBus() {}

    public static CustomKeyboardBus getInstance() {
        if (customKeyboardBus == null) {
            customKeyboardBus = new CustomKeyboardBus();
        }
        return customKeyboardBus;
    }

    public void postEvent(CustomKeyboardEvent objectToPost) {
        customKeyboardSubject.onNext(objectToPost);
    }

    public Subscription subscribeForEvents(Action1<CustomKeyboardEvent> onObjectPostedAction) {
        return customKeyboardSubject.subscribe(onObjectPostedAction);
    }
}
