package unnamed;

import java.util.Vector;
import java.util.function.Function;

/**
 * The runner a BatchJob belongs to; BatchJob keeps only the reference. Its choices are (name,
 * value) pairs; the name it runs under is its label, and output takes the value chosen for it.
 */
public class BatchRunner {
	public Vector items = new Vector();
	public Function<String, ?> output;
	public String label;

	/** The runner's name holder: the runner itself, whose label is its current name. */
	public static BatchRunner resolveName(BatchRunner runner) {
		return runner;
	}

	public String getLabel() {
		return label;
	}
}
