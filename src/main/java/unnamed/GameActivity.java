/*
 * Other threads hand work to the main thread through post, which appends to tasks under that
 * list's lock; frame moves the list into deferredTasks under the same lock and runs the moved
 * tasks outside it, so a task that posts again is run in the next frame. The frame Runnable
 * reposts itself after each frame. onResume starts that chain and onPause removes it, so frames
 * run only between the two. Lifecycle listeners in listeners hear each resume, pause and destroy.
 * onCreate must start the core before it creates GameView, whose fields take their size from the
 * canvas.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * The Android start: the Activity the Android host calls. It creates the Android backend parts,
 * starts the game core the desktop start starts (Main.startCore) and, while it is resumed, runs
 * the frames on its handler: the posted tasks, then the core's frame, which the game view shows.
 */
public class GameActivity extends Activity implements MenuHost, GamePlatform {

	/**
	 * setImmersiveMode applies these flags together to hide the status and navigation bars, or
	 * replaces them all with SYSTEM_UI_FLAG_VISIBLE.
	 */
	public static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	public final OpenerOptions options = new OpenerOptions();
	/**
	 * Guarded by its own monitor in post, size and frame, since post may be called from any
	 * thread.
	 */
	public final Array<Runnable> tasks = new Array<Runnable>();
	/**
	 * Scratch list that frame refills each time, so the lock on tasks is held only while copying.
	 */
	public final Array<Runnable> deferredTasks = new Array<Runnable>();
	public final SnapshotArray<LifecycleListener> listeners = new SnapshotArray<LifecycleListener>(LifecycleListener.class);
	public Handler handler;
	public AndroidLogger logger;
	public UrlOpener urlOpener;
	public ClipboardHolder clipboard;
	public VibratorHelper vibrator;
	public ImmersiveModeHelper immersiveMode;
	public AudioTrackOutput audio;
	public GlAdapter gl;
	public AndroidInput input;
	public ResultListener resultListener;
	public Canvas canvas;
	public View view;

	/**
	 * The next run is posted 16 ms after this frame ends, so the period is 16 ms plus the frame's
	 * own time: a 4 ms frame repeats every 20 ms, 50 frames a second.
	 */
	public final Runnable frame = new Runnable() {
		@Override
		public void run() {
			frame();
			handler.postDelayed(this, 16);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Host.current().platform = Host.Platform.Android;
		// Bound to the main looper, so frames and posted tasks all run on the UI thread.
		handler = new Handler(Looper.getMainLooper());
		logger = new AndroidLogger();
		urlOpener = new UrlOpener(this, options);
		clipboard = new ClipboardHolder(this);
		vibrator = new VibratorHelper(this);
		audio = new AudioTrackOutput(44100, false);
		gl = new GlAdapter();
		input = new AndroidInput();
		resultListener = new ResultListener() {
			@Override
			public void onResult(int requestCode, int resultCode, Intent data) {
				logger.info("GameActivity", "result " + requestCode + ": " + resultCode);
			}
		};
		// Must come before new GameView(), whose field initializers read canvas.width and
		// canvas.height.
		canvas = Main.startCore();
		view = new GameView();
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.setOnTouchListener(input);
		view.setOnKeyListener(input);
		view.setOnGenericMotionListener(input);
		setContentView(view);
		// Focus is needed for the key listener to receive key events.
		view.requestFocus();
		immersiveMode = new ImmersiveModeHelper();
		immersiveMode.enable(this);
		setImmersiveMode(true);
	}

	/**
	 * One frame: the tasks posted since the last frame run, each once; then the core's frame.
	 */
	public void frame() {
		// Tasks posted while the copied ones run go into tasks and wait for the next frame.
		synchronized (tasks) {
			deferredTasks.clear();
			deferredTasks.addAll(tasks);
			tasks.clear();
		}
		for (int i = 0; i < deferredTasks.size; i++) {
			deferredTasks.get(i).run();
		}
		Main.frame(canvas);
		// Schedules GameView.onDraw, which copies the frame the core just drew.
		view.invalidate();
	}

	/** Shows the frame the canvas drew, scaled to the view. */
	public class GameView extends View {
		/**
		 * Both buffers are sized from the canvas once, when the view is built, and every onDraw
		 * reuses them.
		 */
		public final Bitmap bitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888);
		final int[] pixels = new int[canvas.width * canvas.height];

		GameView() {
			super(GameActivity.this);
		}

		@Override
		protected void onDraw(android.graphics.Canvas g) {
			// Row stride is canvas.width. The null source rect in drawBitmap stretches the whole
			// bitmap over the view, so a 480x320 canvas on a 1920x1080 view scales by 4 across and
			// 3.375 down.
			canvas.target.getRGB(0, 0, canvas.width, canvas.height, pixels, 0, canvas.width);
			bitmap.setPixels(pixels, 0, canvas.width, 0, 0, canvas.width, canvas.height);
			g.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// begin returns a snapshot, so a listener may add or remove listeners during the loop
		// without disturbing it; n is read once.
		LifecycleListener[] items = listeners.begin();
		for (int i = 0, n = listeners.size; i < n; i++) {
			items[i].resume();
		}
		listeners.end();
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		// Since frame reposts itself, removing the pending post ends the chain until onResume
		// posts it again.
		handler.removeCallbacks(frame);
		input.resetInput();
		LifecycleListener[] items = listeners.begin();
		for (int i = 0, n = listeners.size; i < n; i++) {
			items[i].pause();
		}
		listeners.end();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		LifecycleListener[] items = listeners.begin();
		for (int i = 0, n = listeners.size; i < n; i++) {
			items[i].dispose();
		}
		listeners.end();
		input.release();
		audio.close();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null is allowed here and simply drops the result.
		if (resultListener != null) {
			resultListener.onResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void setImmersiveMode(boolean enabled) {
		getWindow().getDecorView().setSystemUiVisibility(enabled ? IMMERSIVE_FLAGS : View.SYSTEM_UI_FLAG_VISIBLE);
	}

	@Override
	public void setBusy(boolean busy) {
		// While busy the input adapter is disabled, so touches and keys are not handed to the
		// game.
		input.setEnabled(!busy);
	}

	@Override
	public void log(String tag, String message, Throwable exception) {
		logger.info(tag, message, exception);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Array<Runnable> getTasks() {
		return tasks;
	}

	@Override
	public SnapshotArray<LifecycleListener> getListeners() {
		return listeners;
	}

	@Override
	public OpenerOptions getConfig() {
		return options;
	}

	@Override
	public Array<Runnable> getDeferredTasks() {
		return deferredTasks;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	// GamePlatform: the Android backend's logging, lifecycle, kind and main-thread tasks.

	@Override
	public void error(String tag, String message, Throwable throwable) {
		logger.error(tag, message, throwable);
	}

	@Override
	public void warn(String tag, String message, Throwable throwable) {
		logger.warn(tag, message, throwable);
	}

	@Override
	public void log(String tag, String message) {
		logger.info(tag, message);
	}

	@Override
	public void debug(String tag, String message) {
		logger.debug(tag, message);
	}

	/** The listener hears resume as onStart, pause as onPause and destroy as onFinish. */
	@Override
	public void addListener(final Listener listener) {
		listeners.add(new LifecycleListener() {
			public void resume() {
				listener.onStart();
			}

			public void pause() {
				listener.onPause();
			}

			public void dispose() {
				listener.onFinish();
			}
		});
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public Handle handle() {
		return new Handle(this);
	}

	/** The tasks posted and not yet run. */
	@Override
	public int size() {
		// Same monitor as post and frame, so the count never sees a half-finished copy.
		synchronized (tasks) {
			return tasks.size;
		}
	}

	/** Runs the task on the main thread, at the start of the next frame. */
	@Override
	public void post(Runnable task) {
		synchronized (tasks) {
			tasks.add(task);
		}
	}

	@Override
	public Clock clock() {
		return new Clock();
	}
}
