/*
 * Plain holder pairing a short x, y, z position with byte arrays and Chunk objects; the full
 * constructor stores the given arrays without copying.
 */
package unnamed;

public class ChunkData {
	public short x;
	public short y;
	public short z;
	
	public byte[][] data;
	public Chunk[] chunks;
	
	public ChunkData(short x, short y, short z, byte[][] data, Chunk[] chunks) {
		this.x = x;
		this.y = y;
		this.z = z;
		
		this.data = data;
		this.chunks = chunks;
	}
	
	public ChunkData() {}
}
