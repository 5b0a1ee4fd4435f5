/*
 * Encodes bytes as text over a 64-character alphabet padded with '=', four characters per whole
 * three-byte group.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
  public Base64Encoder(String name, String chars) {
    super(new Alphabet(name, chars.toCharArray()), '=');
    MiscUtilKt.requireTrue(chars.length() == 64);
  }

  // Encodes whole three-byte groups; a trailing partial group goes to encodeChunkTo.
  @Override // unnamed.BaseEncoder
  public final void encodeTo(StringBuilder sb, byte[] bytes, int len) throws IOException {
    int length = bytes.length;
    int pos = 0;
    MiscUtilKt.checkPositionIndexes(0, len, length);
    for (int remaining = len; remaining >= 3; remaining -= 3) {
      int last = pos + 2;
      // Bytes are masked to 0..255 and packed big-endian into 24 bits, e.g. 0x4D 0x61 0x6E give
      // 0x4D616E, which splits into indexes 19, 22, 5, 46.
      int chunk = (((bytes[pos + 1] & 255) << 8) | ((bytes[pos] & 255) << 16)) | (bytes[last] & 255);
      pos += 3;
      Alphabet currentAlphabet = this.alphabet;
      char[] chars = currentAlphabet.chars;
      char[] chars2 = currentAlphabet.chars;
      ((Appendable) sb).append(chars[chunk >>> 18]);
      ((Appendable) sb).append(chars2[(chunk >>> 12) & 63]);
      ((Appendable) sb).append(chars2[(chunk >>> 6) & 63]);
      ((Appendable) sb).append(chars2[chunk & 63]);
    }
    // For example, len 5 runs one group, leaving pos at 3 and two bytes for encodeChunkTo.
    if (pos < len) {
      encodeChunkTo(sb, bytes, pos, len - pos);
    }
  }
}
