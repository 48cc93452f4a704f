/*
 * Static helpers that drain input streams into byte arrays, output streams or ByteBuffers through
 * fixed-size chunk buffers, plus quiet closing.
 */
package unnamed;

import com.badlogic.gdx.utils.BufferUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class StreamUtils {
	public static final byte[] EMPTY_BYTES = new byte[0];

	public static byte[] readAllBytes(InputStream inputStream, int size) throws IOException {
		// A negative size hint is clamped to 0; when the hint equals the stream length exactly,
		// toByteArray returns the internal buffer itself, with no copy.
		ByteArrayOutputStream baos = new NoCopyByteArrayOutputStream(Math.max(0, size));
		copy(inputStream, baos);
		return baos.toByteArray();
	}

	public static void copy(InputStream input, OutputStream output, byte[] buffer) throws IOException {
		int bytesRead;
		// Loops until read returns -1, and each pass writes only the bytesRead bytes actually
		// filled.
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	public static void closeQuietly(Closeable closeable) {
		try {
			// Null is ignored, and any Throwable from close is discarded.
			if (closeable != null) closeable.close();
		} catch (Throwable ex) {
		}
	}

	// Reads the whole stream into dst and restores dst's original position afterwards.
	public static int readFully(InputStream input, ByteBuffer dst, byte[] buffer) throws IOException {
		int initialPos = dst.position();
		int bytesRead;
		int totalBytes = 0;
		while ((bytesRead = input.read(buffer)) != -1) {
			BufferUtils.copy(buffer, 0, dst, bytesRead);
			totalBytes += bytesRead;
			// The position is advanced by hand after each chunk, so the next copy lands right
			// after the previous one; for example, a start of 8 with chunks of 4096 and 100 ends
			// at 4204 before the reset.
			dst.position(initialPos + totalBytes);
		}
		dst.position(initialPos);
		return totalBytes;
	}

	public static void readFully(InputStream input, ByteBuffer dst) throws IOException {
		readFully(input, dst, new byte[4096]);
	}

	public static void copy(InputStream input, OutputStream output) throws IOException {
		copy(input, output, new byte[4096]);
	}

	public static class NoCopyByteArrayOutputStream extends ByteArrayOutputStream {
		public NoCopyByteArrayOutputStream(int size) {
			super(size);
		}

		// Returns the internal buffer without copying when it is exactly full.
		@Override
		public synchronized byte[] toByteArray() {
			return count == buf.length ? buf : super.toByteArray();
		}
	}
}
