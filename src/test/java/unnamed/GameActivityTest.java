/*
 * Runs GameActivity under Robolectric and checks how it joins the game core to the Android
 * platform, through the view, system services, audio, GL, input, tasks, lifecycle and activity
 * results. Each test starts from an activity that start builds and sets up, and start also empties
 * the static calls list. The nested shadows, screens and listeners append to calls. Tests then
 * assert on the count and order of those entries to see which platform calls were made.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.net.Uri;
import android.opengl.GLES30;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.badlogic.gdx.LifecycleListener;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * It is static so that shadow classes, which Robolectric creates itself, and static nested
	 * screens can reach it. Clearing it in start makes every count begin at zero.
	 */
	static final List<String> calls = new ArrayList<String>();
	ActivityController<GameActivity> controller;
	GameActivity activity;

	@Before
	public void start() {
		calls.clear();
		// setup takes the activity through create, start, resume and visible, so each test begins
		// with onCreate's work done.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void onCreateStartsTheCoreWhoseFramesTheViewShows() {
		assertSame(activity, activity.urlOpener.host);
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, activity.audio.audioTrack.getPlayState());
		assertSame(activity.view, activity.findViewById(android.R.id.content).getRootView().findFocus());
		assertTrue(GameContext.getInstance().current.top() instanceof FpsUpdatePrompt);
		// Moves the main looper's clock on by 40 ms so that posted frame work runs before the view
		// is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		activity.view.draw(new android.graphics.Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		// the loading bar's frame, somewhere in the bottom rows
		int x = activity.canvas.width / 2, y = activity.canvas.height - 1;
		// Scans up from the bottom row at the horizontal centre and stops at the first pixel that
		// is not opaque black. It checks at most 39 rows. With a height of 320, y ends no lower
		// than 280.
		while (y > activity.canvas.height - 40 && activity.canvas.target.getRGB(x, y) == 0xFF000000) {
			y--;
		}
		assertNotEquals(0xFF000000, activity.canvas.target.getRGB(x, y));
		// The pixel the core drew must appear unchanged in the bitmap the view draws from.
		assertEquals(activity.canvas.target.getRGB(x, y), ((GameActivity.GameView) activity.view).bitmap.getPixel(x, y));
	}

	@Test
	public void urlOpenerStartsAViewIntent() {
		assertTrue(activity.urlOpener.open("https://example.com/a"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/a"), intent.getData());
		// From an activity context the intent is started without FLAG_ACTIVITY_NEW_TASK.
		assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	/**
	 * Returns the application context, so the URL opener starts its intent from a context that is
	 * not an activity.
	 */
	public static class AppContextActivity extends GameActivity {
		@Override
		public Context getContext() {
			return getApplicationContext();
		}
	}

	@Test
	public void urlOpenerAddsNewTaskOutsideAnActivityAndAnswersFalseWithoutOne() {
		AppContextActivity host = Robolectric.buildActivity(AppContextActivity.class).setup().get();
		assertTrue(host.urlOpener.open("https://example.com/b"));
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		// With checkActivities(true), startActivity throws when no activity resolves the intent.
		// open is then expected to catch this and answer false.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertFalse(activity.urlOpener.open("https://example.com/c"));
	}

	@Test
	public void clipboardHoldsText() {
		// Goes straight through the wrapped ClipboardManager field.
		activity.clipboard.clipboard.setPrimaryClip(ClipData.newPlainText("code", "AB12"));
		assertEquals("AB12", activity.clipboard.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void vibratorHelperAnswersWithAndWithoutAmplitudeControl() {
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		shadowOf(vibrator).setHasAmplitudeControl(true);
		// The helper reads the vibrator's abilities when it is built, so a new helper is made
		// after each shadow change.
		VibratorHelper helper = new VibratorHelper(activity);
		assertTrue(helper.hasVibrator && helper.hasAmplitudeControl);
		assertNotNull(helper.audioAttributes);
		shadowOf(vibrator).setHasAmplitudeControl(false);
		helper = new VibratorHelper(activity);
		assertTrue(helper.hasVibrator);
		assertFalse(helper.hasAmplitudeControl);
		shadowOf(vibrator).setHasVibrator(false);
		helper = new VibratorHelper(activity);
		// With no vibrator, both flags read false and no audio attributes are created.
		assertFalse(helper.hasVibrator || helper.hasAmplitudeControl);
		assertNull(helper.audioAttributes);
	}

	@Test
	public void immersiveModeIsAppliedAgainWhenSystemUiChanges() {
		View decor = activity.getWindow().getDecorView();
		assertEquals(GameActivity.IMMERSIVE_FLAGS, decor.getSystemUiVisibility());
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
		// The listener does not restore the flags at once. They come back only after the main
		// looper runs what the listener posted.
		assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(GameActivity.IMMERSIVE_FLAGS, decor.getSystemUiVisibility());
	}

	@Test
	public void immersiveModeFailureIsLogged() {
		// Built with new, outside the activity lifecycle, so the logger is assigned directly
		// before enable runs. A null window makes enable throw inside, and the
		// NullPointerException is expected under the AndroidApplication tag.
		GameActivity host = new GameActivity() {
			@Override
			public Window getWindow() {
				return null;
			}
		};
		host.logger = new AndroidLogger();
		new ImmersiveModeHelper().enable(host);
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("AndroidApplication").get(0);
		assertTrue(item.throwable instanceof NullPointerException);
	}

	/**
	 * Shadows AudioTrack's short write to accept at most 64 samples per call and to record each
	 * call and sample. When error is nonzero, every call after the first returns it.
	 */
	@Implements(AudioTrack.class)
	public static class PartialTrack extends ShadowAudioTrack {
		static final List<Short> samples = new ArrayList<Short>();
		static int error;

		@Implementation
		protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
			// Fails the test once calls holds more than ten entries, which stops a write loop that
			// never ends.
			if (calls.size() > 10) {
				throw new AssertionError("the write loop does not end");
			}
			calls.add("write " + offset + " " + size);
			// calls.size() is read after this call's entry is added, so only the first write
			// succeeds and every later one returns the error.
			if (error != 0 && calls.size() > 1) {
				return error;
			}
			// The 64-sample cap forces the caller to loop. For example, 140 samples go in as 64,
			// 64 and 12, which matches the three calls expected below.
			int count = Math.min(size, 64);
			for (int i = 0; i < count; i++) {
				samples.add(data[offset + i]);
			}
			return count;
		}
	}

	@Test
	@Config(shadows = PartialTrack.class)
	public void audioWritesEverySampleAndSetsVolume() {
		short[] data = new short[150];
		for (int i = 0; i < data.length; i++) {
			data[i] = (short) i;
		}
		PartialTrack.samples.clear();
		PartialTrack.error = 0;
		// Writes data[10..149]. A last recorded sample of 149 shows the offset moved forward
		// correctly across the partial writes.
		activity.audio.write(data, 10, 140);
		assertEquals(3, calls.size());
		assertEquals(140, PartialTrack.samples.size());
		assertEquals(Short.valueOf((short) 149), PartialTrack.samples.get(139));
		activity.audio.setVolume(0.25f);
		// The volume is read back from the track's right-channel field by reflection.
		assertEquals(0.25f, (Float) ReflectionHelpers.getField(activity.audio.audioTrack, "mRightVolume"), 0f);
	}

	@Test
	@Config(shadows = PartialTrack.class)
	public void audioStopsOnAnErrorCodeAndAfterClose() {
		PartialTrack.error = AudioTrack.ERROR_INVALID_OPERATION;
		activity.audio.write(new short[100], 0, 100);
		// The first write succeeds and the second returns the error code, after which write must
		// stop, leaving exactly two calls.
		assertEquals(2, calls.size());
		activity.audio.close();
		assertEquals(AudioTrack.STATE_UNINITIALIZED, activity.audio.audioTrack.getState());
		// After close the track is uninitialized, and write must make no further native call.
		activity.audio.write(new short[100], 0, 100);
		assertEquals(2, calls.size());
	}

	@Test
	public void loggerPassesTagMessageAndThrowableOn() {
		Exception failure = new Exception("gone");
		activity.logger.error("Net", "fail", failure);
		activity.logger.info("Net", "connected");
		// A warning with a null throwable is still logged.
		activity.logger.warn("Net", "slow", null);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Net");
		assertEquals(Log.ERROR, logs.get(0).type);
		assertEquals("fail", logs.get(0).msg);
		assertSame(failure, logs.get(0).throwable);
		assertEquals(Log.INFO, logs.get(1).type);
		assertEquals("connected", logs.get(1).msg);
		assertEquals(Log.WARN, logs.get(2).type);
	}

	/**
	 * Replaces the static GLES30 methods that the GL adapter forwards to with ones that only
	 * record their names and arguments.
	 */
	@Implements(GLES30.class)
	public static class RecordingGles30 {
		@Implementation
		protected static void glBindVertexArray(int vao) {
			calls.add("bind " + vao);
		}

		@Implementation
		protected static void glGenVertexArrays(int n, IntBuffer arrays) {
			calls.add("gen " + n);
		}

		@Implementation
		protected static void glDeleteVertexArrays(int n, IntBuffer arrays) {
			calls.add("delete " + n);
		}

		@Implementation
		protected static void glTexImage3D(int target, int level, int internalformat, int width, int height,
				int depth, int border, int format, int type, java.nio.Buffer data) {
			calls.add("texImage3D buffer");
		}

		@Implementation
		protected static void glTexImage3D(int target, int level, int internalformat, int width, int height,
				int depth, int border, int format, int type, int offset) {
			calls.add("texImage3D offset " + offset);
		}
	}

	@Test
	@Config(shadows = RecordingGles30.class)
	public void glAdapterCallsGles30() {
		IntBuffer ids = IntBuffer.allocate(2);
		activity.gl.genVertexArrays(2, ids);
		activity.gl.bindVertexArray(5);
		activity.gl.deleteVertexArrays(2, ids);
		activity.gl.texImage3D(GLES30.GL_TEXTURE_3D, 0, GLES30.GL_RGBA, 1, 1, 1, 0, GLES30.GL_RGBA,
				GLES30.GL_UNSIGNED_BYTE, ByteBuffer.allocate(4));
		// A null buffer is expected to reach the offset overload with offset 0, as the last
		// recorded entry shows.
		activity.gl.texImage3D(GLES30.GL_TEXTURE_3D, 0, GLES30.GL_RGBA, 1, 1, 1, 0, GLES30.GL_RGBA,
				GLES30.GL_UNSIGNED_BYTE, null);
		assertEquals("[gen 2, bind 5, delete 2, texImage3D buffer, texImage3D offset 0]", calls.toString());
	}

	/**
	 * A screen with one hit region, index 3. Its click handler records the index and the local
	 * coordinates it receives.
	 */
	static class ButtonScreen extends BackgroundCacheLoader {
		@Override
		public Vector createItems() {
			Vector items = new Vector();
			items.addElement(new HitRegion(3, 0, 0, 100, 50, null, this));
			return items;
		}

		@Override
		public void onItemClick(HitRegion item, int x, int y) {
			calls.add("click " + item.index + " at " + x + "," + y);
		}
	}

	@Test
	public void touchOnTheViewClicksTheTopScreensRegion() {
		ButtonScreen screen = new ButtonScreen();
		screen.setPosition(200, 100);
		GameContext.getInstance().current.push(screen);
		View view = activity.view;
		// Maps canvas point 250,120 into view pixels. With the screen at 200,100 this is local
		// point 50,20, and rounding when the point is scaled back allows 49 or 19.
		float vx = view.getWidth() * 250f / activity.canvas.width, vy = view.getHeight() * 120f / activity.canvas.height;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, vx, vy, 0));
		assertEquals(1, calls.size());
		assertTrue(calls.get(0), calls.get(0).matches("click 3 at (49|50),(19|20)"));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, vx, vy, 0));
		// resetInput between the press and the release drops the press, so the release clicks
		// nothing.
		activity.input.resetInput();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, vx, vy, 0));
		assertEquals(1, calls.size());
	}

	@Test
	public void touchMovingOnAListDragsIt() {
		GridScreen picker = new GridScreen(100, 100, 0, GameContext.getInstance().current);
		GameContext.getInstance().current.push(picker);
		View view = activity.view;
		float sx = view.getWidth() / (float) activity.canvas.width, sy = view.getHeight() / (float) activity.canvas.height;
		// sx and sy map canvas pixels to view pixels, so the touch lands at canvas point 150,170
		// at any view size.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150 * sx, 170 * sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150 * sx, 130 * sy, 0));
		// dragged up two rows of 20
		assertEquals(2, picker.grid.scrollIndex);
		// Lifts the finger to end the drag. Nothing is checked after it.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150 * sx, 130 * sy, 0));
	}

	@Test
	public void inputRulesForKeysListenersAndBusy() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back is not consumed until catching it is turned on.
		assertFalse(activity.input.onKey(activity.view, KeyEvent.KEYCODE_BACK, back));
		activity.input.setCatchBackKey(true);
		assertTrue(activity.input.isCatchBackKey());
		assertTrue(activity.input.onKey(activity.view, KeyEvent.KEYCODE_BACK, back));
		activity.input.setKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				calls.add("key " + keyCode);
				return true;
			}
		});
		// The event is a back event but the keyCode argument is menu (82). The listener records
		// the argument, and its true answer is passed on.
		assertTrue(activity.input.onKey(activity.view, KeyEvent.KEYCODE_MENU, back));
		activity.input.clearListeners();
		assertFalse(activity.input.onKey(activity.view, KeyEvent.KEYCODE_MENU, back));
		assertEquals("[key 82]", calls.toString());
		// While busy, the view refuses the touch and the input does not mark itself touched.
		activity.setBusy(true);
		assertFalse(activity.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
		assertFalse(activity.input.touched);

	}

	@Test
	public void postedTasksRunOnceInTheNextFrame() {
		// Tasks added to this list are run by the frame loop. After 40 ms of looper time the task
		// has run exactly once.
		activity.getTasks().add(new Runnable() {
			@Override
			public void run() {
				calls.add("task");
			}
		});
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		assertEquals("[task]", calls.toString());
	}

	@Test
	public void lifecycleListenersFollowTheActivity() {
		activity.getListeners().add(new LifecycleListener() {
			public void pause() { calls.add("pause"); }
			public void resume() { calls.add("resume"); }
			public void dispose() { calls.add("dispose"); }
		});
		// Pause, resume, pause, stop, destroy. The listener sees both pauses and the resume,
		// dispose on destroy, and nothing for stop.
		controller.pause().resume().pause().stop().destroy();
		assertEquals("[pause, resume, pause, dispose]", calls.toString());
	}

	@Test
	public void activityResultReachesTheResultListener() {
		Intent pick = new Intent(Intent.ACTION_PICK);
		activity.startActivityForResult(pick, 7);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
		// The result handler logs the request code and result code. RESULT_OK is -1.
		assertEquals("result 7: -1", ShadowLog.getLogsForTag("GameActivity").get(0).msg);
	}

	@Test
	public void asThePlatformItIsAndroidAndRunsPostedTasksOnTheMainThread() throws Exception {
		GamePlatform platform = activity;
		assertEquals(com.badlogic.gdx.Application.ApplicationType.Android, platform.getType());
		final Thread[] ran = new Thread[1];
		// Posts from a worker thread. The task waits in the activity's queue (size 1) until the
		// main looper runs it on the main thread.
		Thread worker = new Thread(() -> platform.post(() -> ran[0] = Thread.currentThread()));
		worker.start();
		worker.join();
		assertEquals(1, activity.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		assertSame(Looper.getMainLooper().getThread(), ran[0]);
	}
}
