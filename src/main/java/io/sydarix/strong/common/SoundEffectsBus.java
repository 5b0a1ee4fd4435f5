package io.sydarix.strong.common;

import io.sydarix.strong.common.enums.SoundEffectEvent;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.ReplaySubject;
import rx.subjects.SerializedSubject;

/**
 * Process-wide bus for sound effect events, shared through a single instance.
 */
public class SoundEffectsBus {

	private static SoundEffectsBus soundEffectsBus;
	private SerializedSubject<SoundEffectEvent, SoundEffectEvent> soundEffectSubject;

	private SoundEffectsBus() {
		// Replays events posted within the last second to new subscribers
		soundEffectSubject = new SerializedSubject<>(ReplaySubject.createWithTime(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()));
	}

	/**
	 * Lazily created singleton.
	 */
	public static SoundEffectsBus getInstance() {
		// Creation is not synchronized, so getInstance must be called from a single thread for
		// only one instance to exist.
		if (soundEffectsBus == null) {
			soundEffectsBus = new SoundEffectsBus();
		}
		return soundEffectsBus;
	}

	/**
	 * Posts a new event to the bus.
	 */
	public void postEvent(SoundEffectEvent soundEffectEvent) {
		// The serialized subject allows posting from any thread without overlapping delivery to
		// subscribers.
		soundEffectSubject.onNext(soundEffectEvent);
	}

	/**
	 * Subscribes to events posted to the bus.
	 */
	public Subscription subscribeForEvents(Action1<SoundEffectEvent> action) {
		// The returned Subscription must be unsubscribed. Until then the singleton keeps the
		// action reachable.
		return soundEffectSubject.subscribe(action);
	}
}
