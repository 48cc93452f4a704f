package unnamed;

import com.badlogic.gdx.audio.AudioRecorder;

/**
 * Encoders and decoders are chosen per data type; sinks and readers bind to one chunk.
 */
public interface ChunkCodec {
	public AudioOutput createEncoder(int dataType, boolean sizeIsKnown);
	
	public ValueSink createSink(ChunkSource chunk);
	
	public AudioRecorder createDecoder(int dataType, boolean sizeIsKnown);
	
	public ValueReader createReader(ChunkSource chunk);
}
