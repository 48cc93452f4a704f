package unnamed;

public class TaskSpec {
	public Queue queue;
	public Painter painter;
	public String label;
	public int count;
	public int timeout;

	public TaskSpec(Queue queue, String s, Painter painter, int count) {
		this.queue = queue;
		this.painter = painter;
		label = s;
		this.count = count;
		// Every spec starts with this fixed timeout; the constructor takes no value for it.
		timeout = 50;
	}
}
