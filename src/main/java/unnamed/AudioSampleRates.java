/*
 * Gathers the distinct sample rates that a device's audio profiles list, skipping profiles that
 * fail the encapsulation or encoding check. It returns them as a frozen list ordered by
 * SampleRateKey in reverse.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.Comparator;
import java.util.TreeSet;

public abstract class AudioSampleRates {
    public static final ArrayFrozenList DEFAULT = FrozenList.of(12);

    public static FrozenList collectSampleRates(AudioDeviceInfo audioDeviceInfo) {
        var audioProfiles = TelephonyCompat.getAudioProfiles(audioDeviceInfo);
        // The TreeSet both sorts and removes duplicates: when two rates compare as equal under the
        // key, only the first one added is kept.
        var orderedSet = new TreeSet<>(Comparator.comparing(new SampleRateKey()).reversed());
        for (Object item : audioProfiles) {
            AudioProfile audioProfile = ViewTranslationHelper.asAudioProfile(item);
            // Skip profiles with encapsulation type 1 and profiles whose encoding is not accepted.
            if (ViewTranslationHelper.getEncapsulationType(audioProfile) == 1
                    || !DebugTags.isValidEncoding(ViewTranslationHelper.getEncoding(audioProfile))) {
                continue;
            }
            // Every rate of a profile that passes the checks is added, so rates shared by several
            // profiles still appear once.
            for (int sampleRate : ViewTranslationHelper.getSampleRates(audioProfile))
                orderedSet.add(sampleRate);
        }
        return FrozenList.copyOf(orderedSet);
    }

}
