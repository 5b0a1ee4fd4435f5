package unnamed;

/** An optional API of a Play services module, by name and the version the app needs. */
public final class ApiFeature {
    public final String name;
    public final long version;
    public final boolean fullyRolledOut;
    public final int oldVersion;

    public ApiFeature(long version, String name) {
        this(version, false, -1, name);
    }

    public ApiFeature(long version, boolean fullyRolledOut, int oldVersion, String name) {
        this.version = version;
        this.fullyRolledOut = fullyRolledOut;
        this.oldVersion = oldVersion;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "(" + version + ")";
    }
}
