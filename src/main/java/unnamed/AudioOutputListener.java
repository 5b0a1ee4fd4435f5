package unnamed;

import android.media.AudioDeviceInfo;

/** Told when an audio track starts playing to another output device. */
public interface AudioOutputListener {
    void onRoutedDeviceChanged(AudioDeviceInfo device);
}
