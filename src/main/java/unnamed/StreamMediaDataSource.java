/*
 * Adapts a seekable MediaStream to Android's MediaDataSource so media code can read bytes by
 * offset. position tracks the stream's offset: readAt seeks only when asked for a different
 * offset. A failed read or an IOException sets position to -1, so the next read seeks again.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

/**
 *
 * Кастомный источник медиа-данных, предназначенный для чтения из {@link MediaStream}.
 *
 */

public final class StreamMediaDataSource extends MediaDataSource {

	public final MediaStream stream;

	public long position;

	public StreamMediaDataSource(MediaStream mediaStream) {
		this.stream = mediaStream;
	}

	@Override
	public final void close() {
	}

	@Override
	public final long getSize() {
		// -1 reports an unknown total size to MediaDataSource callers.
		return -1L;
	}

	@Override
	public final int readAt(long offset, byte[] buffer, int bufferOffset, int size) {
		InputStream wrapStream = stream.inputStream;
		if (size == 0) {
			return 0;
		}

		try {
			if (offset >= 0) {
				if (position != offset) {
					long currentPosition = position;
					// Offsets beyond the buffered data cannot be reached
					if (currentPosition >= 0 && offset >= wrapStream.available() + currentPosition) {
						return -1;
					}
					stream.seek(offset);
					position = offset;
				}
				int readSize = size;

				// The read is capped at what available() reports, e.g. a request for 4096 bytes
				// with 1000 available reads at most 1000.
				if (size > wrapStream.available()) {
					readSize = wrapStream.available();
				}

				int read = stream.read(buffer, bufferOffset, readSize);
				if (read >= 0) {
					position += read;
					return read;
				}

				position = -1L;
				return -1;
			}

			return -1;
		} catch (IOException ignored) {
			position = -1L;
			return -1;
		}
	}
}
