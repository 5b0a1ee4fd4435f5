package unnamed;

/** The kinds of a mixed value (PropertyMap); only OBJECT, a model object, is read by the code. */
public enum ValueKind {
    OBJECT
}
