/*
 * Declares a host contract that hands out the Android context, window, handler and window manager,
 * along with libGDX runnable queues, lifecycle listeners and configuration.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

public interface MenuHost extends BaseHost {
	public Context getContext();

	public Array<Runnable> getTasks();

	/**
	 * A SnapshotArray lets listeners be added or removed while it is being iterated.
	 */
	public SnapshotArray<LifecycleListener> getListeners();

	public OpenerOptions getConfig();

	public Array<Runnable> getDeferredTasks();

	public void setBusy(boolean busy);

	public Window getWindow();

	public Handler getHandler();

	public void setImmersiveMode(boolean enabled);
	
	public WindowManager getWindowManager();
	
	public void startActivity(Intent intent);
}
