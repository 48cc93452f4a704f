package unnamed;

/** A stepper of a SignalState: its owner, kind and seed table; closed when its screen goes. */
public class BitStepper {
	public SignalState owner;
	public byte kind;
	public int[] table;
	public boolean closed;

	public BitStepper(SignalState owner, byte kind, int[] table) {
		this.owner = owner;
		this.kind = kind;
		this.table = table;
	}

	public void close() {
		closed = true;
	}
}
