package unnamed;

public class GdxLauncher {
	public static boolean running;
	
	public static boolean ready;

	public synchronized static void launch() {
		if (ready) {
			return;
		}
		
		if (running) {
			return;
		}
		
		GdxBootstrap bootstrap = new GdxBootstrap();
		
		bootstrap.start("gdx");
		
		// Set only after start returns, so a throwing start leaves a retry possible.
		ready = true;
	}
}
