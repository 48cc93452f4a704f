/*
 * Collects values in memory through a big-endian DataOutputStream; writeRecord passes the gathered
 * bytes to ByteStore under a key, then closes and nulls both streams so the buffer takes no
 * further writes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DataBuffer {
	public DataOutputStream out = null;
	public ByteArrayOutputStream bytes = null;
	
	public DataBuffer() {
		bytes = new ByteArrayOutputStream();
		out = new DataOutputStream(bytes);
	}
	
	public void writeInt(int num) throws IOException {
		out.writeInt(num);
	}
	
	public void writeBoolean(boolean val) throws IOException {
		out.writeBoolean(val);
	}
	
	public void close() {
		try {
			if (out != null) out.close();
			if (bytes != null) bytes.close();
		} catch (Exception e) {
			Log.error(e);
		}
	}
	
	public void writeRecord(String key) {
		try {
			// The bytes are copied out here, before the streams are closed and nulled below.
			ByteStore.write(key, bytes.toByteArray());
			
			if (out != null) {
				out.close();
				out = null;
			}
			if (bytes != null) {
				bytes.close();
				bytes = null;
			}
		} catch (Exception e) {
			Log.error(e);
		}
		
	}

	public void writeShort(int num) throws IOException {
		out.writeShort(num);
	}
	
	// Strings of 1..255 chars are written as indices into the alphabet; others as a 0 marker plus UTF
	public void writeString(String str) throws IOException 
	{
		// A length byte of 0 never occurs in the indexed form, so it marks the UTF branch;
		// characters outside the alphabet all collapse to index 0.
		if (str.length() > 0 && str.length() <= 255) {
			out.writeByte(str.length());
			for (int i = 0; i < str.length(); i++) {
				int index = CharTable.alphabet.indexOf(str.charAt(i));
				if (index < 0) index = 0;
				
				out.writeByte(index);
			}
		} else {
			out.writeByte(0);
			out.writeUTF(str);
		}
	}

	public void writeByte(int i) {
		try {
			out.writeByte(i);
		} catch (Throwable t) {
			// The original throwable propagates unwrapped, letting writeByte omit a throws clause.
			throw sneakyThrow(t);
		}
	}
	
	public void writeLong(long num) throws IOException {
		out.writeLong(num);
	}

	public void writeByteArray(byte[] bytes) throws IOException{
		// The 4-byte length prefix tells a reader how many bytes follow.
		out.writeInt(bytes.length);
		out.write(bytes);
	}

	public DataBuffer(DataOutputStream dout) {
		this.out = dout;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
