package unnamed;

import com.badlogic.gdx.audio.AudioRecorder;

/**
 * Audio devices and recorders are chosen per sampling rate; music and sounds bind to one chunk.
 */
public interface ChunkCodec {
	public AudioOutput newAudioDevice(int samplingRate, boolean isMono);
	
	public ValueSink newMusic(ChunkSource chunk);
	
	public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono);
	
	public ValueReader newSound(ChunkSource chunk);
}
