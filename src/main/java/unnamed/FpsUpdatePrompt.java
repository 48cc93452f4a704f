/*
 * Shows a progress bar near the bottom of the screen and, once the bar's value reaches its total
 * or setPromptDismissed(true) is called, hands the display to the main ScreenStack and runs
 * startup steps. update drives everything: it ticks the panel and records progress changes until
 * dismissal, then on each later call clears the "temp" cache, sets config flags, may push an
 * options screen or show a confirm dialog, and settles the scene manager.
 */
package unnamed;

import java.util.Vector;

public class FpsUpdatePrompt extends BackgroundCacheLoader {

    public static boolean showingPrompt;

    public boolean promptDismissed = false;
    public ProgressView panel;
    public int lastProgress;
    public long lastProgressTime;

    public FpsUpdatePrompt(ScreenStack stack) {
        this.context = stack;
        // The width beyond 240 is rounded down to a multiple of 14, so a 480-wide screen gives
        // 240/14*14 + 192 = 430.
        setSize((GameContext.getInstance().width - 240) / 14 * 14 + 192, 26);
        // Centered horizontally; sitting 30 above the bottom with height 26 leaves a 4 pixel gap.
        setPosition(GameContext.getInstance().width / 2 - width / 2, GameContext.getInstance().height - 30);
        (this.panel = new ProgressView(stack)).setSize(width, height);
        // update treats value reaching this total as completion.
        this.panel.total = 2000;
        this.lastProgress = this.panel.getProgress();
        this.lastProgressTime = Clock.now();
    }

    public void setPromptDismissed(boolean value) {
        promptDismissed = value;
    }

    @Override
    public void paint(Canvas g) {
        panel.drawBar(g, x, y);
    }

    @Override
    public Vector createItems() {
        Vector v = new Vector();
        return v;
    }

    @Override
    public void onItemClick(HitRegion source, int result, int index) {
    }

    @Override
    public void onEvent(int m, Object n, HitRegion l) {

    }

    @Override
    public void update() {
        panel.update();
        if( promptDismissed ) {
            ResourceCache.invalidate("temp");
            GameContext.started = true;
            try {
                ScreenStack v = GameContext.getInstance().main;

                GameContext.getInstance().setCurrent(v);

                ArrConfig.getInstance().setFlag(17, true);

                if (! ArrConfig.getInstance().isSet(8)) {
                    v.push(new LoadOptionsScreen(v));
                }
                if (! ArrConfig.getInstance().isSet(32)) {
                    // The flag is set before the confirm is shown, so the confirm appears at most
                    // once while the flag stays set.
                    ArrConfig.getInstance().setFlag(32, true);
                    if (ArrConfig.getInstance().getByte(28) != 4) {
                        v.showConfirm("Phiên bản vừa có cập nhật mới: 60 FPS"+"\n"+"Bạn có muốn thử đổi sang 60 FPS?", 2907, this);
                    }
                }

                // The static flag is consumed here: one dismissal clears it instead of touching
                // SceneManager.
                if( showingPrompt) {
                    showingPrompt = false;
                } else {
                    if( SceneManager.getInstance().pendingScreen != null) {
                        SceneManager.getInstance();
                        SceneManager.flush();
                        SceneManager.getInstance().pendingScreen = null;
                    } else {
                        SceneManager.getInstance().refresh();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Using >= means a value that overshoots the total still ends the wait.
            if( panel.value >= panel.total) {
                promptDismissed = true;
            }
            // lastProgress and lastProgressTime keep the last seen progress and the time it last changed.
            if( panel.getProgress() != lastProgress) {
                lastProgress = panel.getProgress();
                lastProgressTime = Clock.now();
            }
        }
    }
}
