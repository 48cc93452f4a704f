package unnamed;

public class DispatchTask implements Runnable {

	public DispatchTask(Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public Dispatcher dispatcher;

	@Override
	public void run() {
		// Runs the static dispatch on the dispatcher given at construction.
		Dispatcher.dispatch(dispatcher);
	}
}
