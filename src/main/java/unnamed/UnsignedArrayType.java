/*
 * Lists the four unsigned integer element types. Each keeps its class id, its short name, and a
 * derived array class id in the same package: kotlin/UInt gives the name UInt and the array id
 * UIntArray.
 */
package unnamed;

public enum UnsignedArrayType {
    UBYTE(ClassIdParser.parse("kotlin/UByte", false)),
    USHORT(ClassIdParser.parse("kotlin/UShort", false)),
    UINT(ClassIdParser.parse("kotlin/UInt", false)),
    ULONG(ClassIdParser.parse("kotlin/ULong", false));

    public final IdentifierName elementName;
    public final ClassIdentifier elementClassId;
    public final ClassIdentifier arrayClassId;

    private UnsignedArrayType(ClassIdentifier elementClassId) {
        this.elementClassId = elementClassId;
        this.elementName = elementClassId.getShortClassName();
        this.arrayClassId = new ClassIdentifier(elementClassId.packageName, IdentifierName.of(elementName.asString() + "Array"));
    }
}
