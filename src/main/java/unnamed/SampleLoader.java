package unnamed;

import java.util.Vector;

public class SampleLoader implements Runnable {
	public Codec codec;
	
	public SampleLoader(Codec codec){
		this.codec = codec;
	}

	@Override
	public void run(){
		try {
			Vector v = new Vector();
			int length = 0;
			while(Codec.hasMoreData(this.codec)){
				try{
					// With no bytes pending, the stream is reset and decoding stops.
					if(AppHolder.current().pendingBytes != 0){
						short[] pcm = new short[4000];
						Codec.openDecoder(this.codec).decode(pcm, 0, pcm.length); 
						v.add(pcm);
						length += pcm.length;
					}	
					else {
						Codec.initStream(this.codec, false);
						break;
					}
				}
				catch(Exception e1){
					// a failed read is skipped and the loop tries again
				}
			}
			// Every chunk counts at its full 4000 shorts: three chunks make a 12000-sample buffer,
			// filled in order.
			short[] sampleInput = new short[length];
			int count = 0;
			for(int i=0; i < v.size(); i++){
				for(int j=0; j < ((short[])v.get(i)).length; j++){
					sampleInput[count] = ((short[])v.get(i))[j];
					count++;
				}
			}
			Codec.readSamples(this.codec, sampleInput, true);
		}
		catch (Exception e){

		}
	}
}
