/*
 * Collects audio from the player's track in 4000-sample chunks while the player is active and
 * SoundPlayer.startTime is non-zero, then joins the chunks in order into one array and passes it
 * to SoundPlayer.playSamples.
 */
package unnamed;

import java.util.Vector;

public class SampleLoader implements Runnable {
	public SoundPlayer player;
	
	public SampleLoader(SoundPlayer player){
		this.player = player;
	}

	@Override
	public void run(){
		try {
			Vector chunks = new Vector();
			// Each chunk adds its full 4000 to length whatever read returns, so three chunks give
			// 12000 samples, with any unread slots left at zero.
			int length = 0;
			while(SoundPlayer.isActive(this.player)){
				try{
					if(SoundPlayer.startTime != 0){
						short[] pcm = new short[4000];
						SoundPlayer.trackOf(this.player).read(pcm, 0, pcm.length); 
						chunks.add(pcm);
						length += pcm.length;
					}	
					else {
						SoundPlayer.deactivate(this.player, false);
						break;
					}
				}
				catch(Exception e1){
					// a failed read is skipped and the loop tries again
				}
			}
			short[] sampleInput = new short[length];
			int count = 0;
			for(int i=0; i < chunks.size(); i++){
				for(int j=0; j < ((short[])chunks.get(i)).length; j++){
					sampleInput[count] = ((short[])chunks.get(i))[j];
					count++;
				}
			}
			SoundPlayer.playSamples(this.player, sampleInput, true);
		}
		catch (Exception e){

		}
	}
}
