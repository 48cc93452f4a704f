/*
 * Declares the platform services the game relies on: tagged logging at four levels, listener
 * registration, task posting, a clock, and the libGDX application type.
 */
package unnamed;

import com.badlogic.gdx.Application.ApplicationType;

public interface GamePlatform {

	void error(String tag, String message, Throwable throwable);

	void warn(String tag, String message, Throwable throwable);

	void log(String tag, String message);

	void addListener(Listener listener);

	ApplicationType getType();

	Handle handle();

	int size();

	void debug(String tag, String message);

	void post(Runnable task);

	Clock clock();
}
