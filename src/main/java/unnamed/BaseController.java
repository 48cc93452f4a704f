package unnamed;

public abstract class BaseController extends AbstractController {

	public int gridSize() {
		// When width and height differ the size comes from height, otherwise from width.
		return (Screen.metrics().getWidth() != Screen.metrics().height) ? cellSize / Screen.metrics().height : cellSize / Screen.metrics().getWidth();
	}

	@Override
	public void reset() {
		paused = false;
		SoundManager sound = SoundManager.getInstance();
		sound.effectsEnabled = false;
		sound.musicEnabled = false;
		try {
			if (ArrConfig.getInstance().isSet(1)) sound.stopAll();
			// Items update from last to first.
			if (AppHolder.get().items.size() > 0) for (int i = AppHolder.get().items.size() - 1; i >= 0; i--)
			    ((Item) AppHolder.get().items.get(i)).update();
		} catch (Exception e) {
			// A failure is logged, not rethrown, and skips any items not yet updated; sound stays
			// disabled.
			Log.error(e);
		}
	}

	public abstract void setTile(int x, int y);

	public abstract void onKeyTyped(char key);

	public abstract void moveTo(int tx, int ty);

	public abstract void selectRow(int row);

	public abstract void selectColumn(int col);

	public abstract void handleGesture(Gesture gesture);

	public abstract void resize(int w, int h);

	public abstract void refresh();

	/** The length gridSize divides by the screen's side; paused is cleared by reset. */
	public int cellSize;
	public boolean paused;

	/** Whether the game is in play (ScreenUpdater tells it each tick): out of play the controller is paused. */
	public void setInPlay(boolean inPlay) {
		paused = !inPlay;
	}
}
