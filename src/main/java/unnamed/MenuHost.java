package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

/**
 * What a menu needs from its host: Android context, window and handler, plus task queues,
 * listeners and config.
 */
public interface MenuHost extends BaseHost {
	public Context getContext();

	public TaskQueue<Runnable> getTasks();

	public ListenerList<MenuListener> getListeners();

	public Config getConfig();

	public TaskQueue<Runnable> getDeferredTasks();

	public void setBusy(boolean busy);

	public Window getWindow();

	public Handler getHandler();
	
	public WindowManager getWindowManager();
	
	public void startActivity(Intent intent);
}
