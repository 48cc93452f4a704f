/*
 * Plays a music track on construction when config flag 0 is set; poll stops and closes it once
 * pollInterval (5000 ms) has passed since startTime, which must be in System.currentTimeMillis
 * terms.
 */
package unnamed;

public class MusicPlayer 
{
    public ValueReader reader;
    public short level;
    public long startTime;
    public BackgroundCacheLoader[] loaders;
    public long pollInterval;
    public int index;

    public MusicPlayer(short level, long startTime, BackgroundCacheLoader[] loaders, int index) 
    {
    		this.level = level;
    		this.startTime = startTime;
    		this.loaders = loaders;
    		this.pollInterval = 5000L;
    		this.index = index;
	    // Runs last, after index is set, because the track choice reads it.
	    playTrack();    
    }
    public void release()
    {
    	ValueReader current = reader;
    	if (current != null)
    	{
    		current.stop();
    		reader.close();
    	}
    }
    public void playTrack() 
    {
        try 
        {
	            // When flag 0 is clear or loading fails, reader is not set here, so on a first
	            // call release finds null and does nothing.
	            if(ArrConfig.getInstance().isSet(0)) 
	            {
	            	// index 7 uses its own track, every other index shares one
	            	int trackNumber = index == 7 ? 28 : 26;
	                this.reader = Channels.pool.newSound(new ChunkSource(AssetPaths.audioDir + "music" + trackNumber + ".mp3"));
	                this.reader.play();
	            }
        } catch (Exception e) 
        {
        		Log.error(e);
        }
    }
    
    public short getLevel() 
    {
        return level;
    }
    public boolean poll() 
    {
        // With startTime 1000 and now 6000, 5000 >= 5000 counts as expired; every later poll calls
        // release again.
        boolean expired = System.currentTimeMillis() - startTime >= pollInterval;
        if (expired)
        {
        	release();
        }
        return expired;
    }
}
