package unnamed;

/**
 * The class-header fields read from a Kotlin metadata annotation (the metadata visitors of
 * MultiTypeHolder and WrappedDelegate2 fill them by key).
 */
public class ClassHeaderReader {
    public KotlinClassKind headerKind;
    public int[] metadataVersion;
    public String extraString;
    public Integer extraInt;
    public String multifileClassName;
}
