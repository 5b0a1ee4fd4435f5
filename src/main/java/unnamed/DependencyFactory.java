/*
 * Supplies one of several unrelated objects each time invoke() is called, chosen by the type byte
 * fixed at construction. Most cases return a new instance or a shared singleton. Case 5 builds a
 * disk cache whose size comes from the volume holding the cache directory. Case 8 throws instead
 * of returning.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependencyFactory implements Function0 {
    public final byte type;

    public DependencyFactory(byte b) {
        this.type = b;
    }

    /**
     * The extra argument is ignored; only the type byte is kept.
     */
    public DependencyFactory(Object obj, byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        // Cases 1 and 9 build the same pair, and any byte outside 0 to 14 falls to the default
        // enum serializer.
        switch (b) {
            case 0:
                return new Dp(0.0f);
            case 1:
                return new SerializerPair(ObjectMarker.INSTANCE, ObjectMarker.INSTANCE);
            case 2:
                return NullStrategy.INSTANCE;
            case 3:
                return ThemeColors.accentColor;
            case 4:
                return new DefaultStrategy();
            case 5:
                FileSystem fileSystem = CoilRuntime.fileSystem;
                DiskPath resolvePath = CoilRuntime.paths.resolvePath("coil3_disk_cache");
                // A 10 MiB fallback is kept if making the directory or querying StatFs throws.
                long j = 10485760L;
                try {
                    File file = resolvePath.toFile();
                    // The result of mkdir is ignored, because an already existing directory is
                    // fine; the call only ensures the path exists before StatFs queries it.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // Block count times block size is the whole volume. For example, a 64 GiB
                    // volume gives about 1.28 GiB, which is clamped to 250 MiB, and a 256 MiB
                    // volume gives about 5 MiB, which is raised to 10 MiB.
                    long blockCount = statFs.getBlockCountLong();
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    j = CandidateComparator.clamp((long) (0.02d * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception unused) {
                }
                // Reached with either the computed size or the 10 MiB default when any step above
                // threw.
                return new DiskCache(j, fileSystem, resolvePath);
            case 6:
                return unit;
            case 7:
                return new WorkerHolder((byte) 0);
            case 8:
                // Calling invoke on this type always throws and never yields a value.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 9:
                return new SerializerPair(ObjectMarker.INSTANCE, ObjectMarker.INSTANCE);
            case 10:
                return SetGroupType.Companion.serializer();
            case 11:
                return Visibility.Companion.serializer();
            case 12:
                return new SerializerWrapper(StringSerializer.INSTANCE);
            case 13:
                return new SerializerWrapper(ObjectMarker.INSTANCE);
            case 14:
                return WorkoutState.Companion.serializer();
            default:
                WorkoutState[] values = WorkoutState.values();
                // getClass() here serves only as a null check on the values array.
                values.getClass();
                return new EnumSerializer("io.sydarix.wear_common.WorkoutInProgressEnvelope.State", values);
        }
    }
}
