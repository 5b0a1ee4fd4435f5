/*
 * Answers whether a class is known and supplies its raw message info.
 */
package unnamed;

public interface MessageInfoSource {
    boolean isKnownClass(Class cls);

    RawMessageInfo getClassInfo(Class cls);
}
