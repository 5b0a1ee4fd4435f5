/*
 * Holds a UTF-8 charset, a shared empty byte array and a long-to-int hash. Its static initializer
 * checks the empty array's length and turns any protobuf length exception into an
 * IllegalArgumentException.
 */
package unnamed;

import androidx.health.platform.client.proto.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteStrings {

	public static final Charset UTF_8;
	public static final byte[] EMPTY_BYTES = new byte[0];

	/**
	 * XORs the high 32 bits into the low ones, so 0x100000001 gives 0x100000000, which truncates
	 * to 0.
	 */
	public static int hashLong(long j) {
		return (int) (j ^ (j >>> 32));
	}

	static {
		Charset.forName("US-ASCII");
		UTF_8 = Charset.forName("UTF-8");
		Charset.forName("ISO-8859-1");
		ByteBuffer.wrap(EMPTY_BYTES);

		try {
			if (EMPTY_BYTES.length < 0) {
				throw InvalidProtocolBufferException.b();
			}
			int length = 0 - 0 + EMPTY_BYTES.length;
			if (length < 0) {
				throw InvalidProtocolBufferException.c();
			}
			if (length > Integer.MAX_VALUE) {
				throw InvalidProtocolBufferException.d();
			}
		} catch (InvalidProtocolBufferException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
