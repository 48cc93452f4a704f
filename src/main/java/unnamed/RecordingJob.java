package unnamed;

/**
 * Records a voice clip for a SoundPlayer: opens the recorder (8 kHz mono), sends the player's flag
 * packet and reads the recording in chunks until it ends.
 */
public class RecordingJob implements Runnable {
    public final SoundPlayer player;
    public final boolean flag;

    public RecordingJob(SoundPlayer player, boolean flag) {
        this.player = player;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            player.track = Channels.pool.newAudioRecorder(player.sampleRate, true);
            player.active = true;
            SoundPlayer.sendFlag(player, flag);
            new SampleLoader(player).run();
        } catch (Exception e) {
            Log.error(e);
            player.stop();
        }
    }
}
