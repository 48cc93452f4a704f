/*
 * Mutable holder of text, label, description, id and integer counters, without logic.
 */
package unnamed;

public class RecordInfo {
	public String text;
	
	public String label;

	public int position;
	public String description;
	public long id;
	
	public int count;
	
	public int index;
	
}
