/*
 * Holds a job's texts, flags and three position values, starting the positions at -1 and keeping
 * the BatchRunner it was built with.
 */
package unnamed;

public class BatchJob
{
	public BatchRunner batchRunner;

	public short flags;
	
	// -1 until set
	public int index, offset, lastIndex;

	public String title;
	public String subtitle;
	
	public String description;
	public String summary;
	
	public BatchJob(BatchRunner batchRunner)
	{
		this.batchRunner = batchRunner;
		index = -1;
		offset = -1;
		lastIndex = -1;
	}
}
