// Stand-in for R8-renamed internals of media3 (the Matroska extractor's EBML varint reader) that merged program code reads (not served under this name).
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import java.io.IOException;

public final class MkvVarintReader {
    /** Length in bytes of the last varint read. */
    public int lastLength;

    private final byte[] scratch = new byte[8];

    /** Reads one EBML varint; returns -1 at end of input when allowEndOfInput, -2 when longer than maximumLength. */
    public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
            int maximumLength) throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return -1L;
        }
        int first = scratch[0] & 0xff;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0 || length > maximumLength) {
            return -2L;
        }
        input.readFully(scratch, 1, length - 1);
        long value = removeLengthMask ? (first & ~(0x80 >> (length - 1))) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xff);
        }
        lastLength = length;
        return value;
    }
}
