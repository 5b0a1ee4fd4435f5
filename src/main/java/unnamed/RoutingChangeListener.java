package unnamed;

import android.media.AudioRouting;

/**
 * Follows an audio track's output device (WorkoutCsvImporter kind 8): each routing change is passed
 * to the owner's AudioOutputListener.
 */
public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    private final WorkoutCsvImporter owner;

    public RoutingChangeListener(WorkoutCsvImporter owner) {
        this.owner = owner;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        if (owner.second != null && router.getRoutedDevice() != null) {
            ((AudioOutputListener) owner.second).onRoutedDeviceChanged(router.getRoutedDevice());
        }
    }
}
