/*
 * Holds a message's layout string and object table and decodes a variable-length integer at the
 * start of the string into flags. getKind then reduces two of those flag bits to a kind number.
 * The info string must be non-empty, and its value must end with a char below U+D800, or charAt
 * throws.
 */
package unnamed;

public final class ProtoLayout
{
    public final String info;
    public final int flags;
    public final Object[] objects;
    public final ProtoMessage message;
    
    public ProtoLayout(final ProtoMessage message, final String info, final Object[] objects) {
        this.info = info;
        this.message = message;
        this.objects = objects;
        final char char1 = info.charAt(0);
        if (char1 < '\ud800') {
            this.flags = char1;
            return;
        }
        // Chars at or above U+D800 carry 13 bits each; the first char below it ends the value
        int n = char1 & '\u1fff';
        int n2 = 1;
        int i = 13;
        char char2;
        while (true) {
            final int n3 = n2 + 1;
            char2 = info.charAt(n2);
            if (char2 < '\ud800') {
                break;
            }
            n |= (char2 & '\u1fff') << i;
            i += 13;
            n2 = n3;
        }
        // The terminating char adds its full value above the bits gathered so far.
        this.flags = (n | char2 << i);
    }
    
    /**
     * Flags 5 and 1 give 1 because bit 0 wins; flags 4 gives 3; flags 0 or 2 give 2.
     */
    public final int getKind() {
        final int flags = this.flags;
        if ((flags & 0x1) != 0x0) {
            return 1;
        }
        return ((flags & 0x4) == 0x4) ? 3 : 2;
    }
}
