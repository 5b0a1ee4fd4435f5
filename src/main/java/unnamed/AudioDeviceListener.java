/*
 * Asks the shared owner to refresh whenever audio devices are added or removed. On removal it
 * first clears the owner's remembered device if that same device is in the removed list.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

public final class AudioDeviceListener extends AudioDeviceCallback {
    public final SyncOwner owner;

    public AudioDeviceListener(SyncOwner syncOwner) {
        this.owner = syncOwner;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        this.owner.refresh();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        SyncOwner syncOwner = this.owner;
        // The remembered device is read once, before the loop, and compared against each removed
        // entry.
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) syncOwner.device;
        String tag = DebugTags.TAG;
        for (AudioDeviceInfo audioDeviceInfo2 : audioDeviceInfoArr) {
            if (Objects.equals(audioDeviceInfo2, audioDeviceInfo)) {
                // The device is cleared before refresh runs, so refresh already sees no device.
                syncOwner.device = null;
                syncOwner.refresh();
                return;
            }
        }
        // Refresh also runs when the remembered device was not among those removed.
        syncOwner.refresh();
    }
}
