package unnamed;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Uses an AudioTrack to play audio.
 */
public class AudioTrackOutput implements AudioOutput {
	
	public final AudioTrack audioTrack;
	public final boolean mono;
	public short[] buffer = new short[1024];
	
	// Minimum buffer size in bytes, halved for stereo output
	public final int frameCount;
	
	public AudioTrackOutput(int sampleRate, boolean mono) {
		this.mono = mono;
	
		int minBufferSize = AudioTrack.getMinBufferSize(
				sampleRate, mono ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);

		audioTrack = new AudioTrack(
				AudioManager.STREAM_MUSIC, sampleRate, mono ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
				AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
	
		audioTrack.play();
	
		// Example: a 4096-byte minimum gives 4096 in mono and 2048 in stereo.
		frameCount = minBufferSize/(mono ? 1 : 2);
	}

	@Override
	public void write(short[] samples, int offset, int size) {
		// Keep writing until every sample has been accepted by the track
		// (an error code, below 0, e.g. once closed, drops the rest).
		int written = audioTrack.write(samples, offset, size);
		while (written != size) {
			if (written < 0) {
				return;
			}
			int before = written;
			// Each call may accept only part of the request, so the next call starts at offset
			// plus the count accepted so far.
			written += audioTrack.write(samples, offset + written, size - written);
			if (written < before) {
				return;
			}
		}
	}
	
	@Override
	public void close() {
		audioTrack.stop();
		audioTrack.release();
	}

	@Override
	public void setVolume(float vol) {
		// Both channels get the same gain.
		audioTrack.setStereoVolume(vol, vol);
	}
}
