/*
 * Loads the gdx native library unless ready or running is set.
 */
package unnamed;

import com.badlogic.gdx.utils.SharedLibraryLoader;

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
		
		SharedLibraryLoader loader = new SharedLibraryLoader();
		
		loader.load("gdx");
		
		// Set only after a successful load, so a thrown failure allows retries.
		ready = true;
	}
}
