package unnamed;

import java.util.Vector;

public class FpsUpdatePrompt extends BaseScreen {

    public static boolean showingPrompt;

    public boolean promptDismissed = false;
    public GameSettings panel;
    public int s;
    public long t;

    public FpsUpdatePrompt(Context2 value) {
        this.context = value;
        // Width is rounded down to a multiple of 14 above 192, e.g. a 480 wide canvas gives (240 /
        // 14) * 14 + 192 = 430; the 26 high bar sits 4 pixels above the bottom edge.
        setSize((GameCanvas.getInstance().width - 240) / 14 * 14 + 192, 26);
        setPosition(GameCanvas.getInstance().width / 2 - width / 2, GameCanvas.getInstance().height - 30);
        (this.panel = new GameSettings(value)).setSize(width, height);
        this.panel.max = 2000;
        this.s = this.panel.getProgress();
        this.t = ProgressView.getTime();
    }

    public void setPromptDismissed(boolean value) {
        panel.promptDismissed = true;
    }

    @Override
    public void onUpdate(Snapshot2 s) {
        panel.update(s, originX, originY);
    }

    @Override
    public Vector createItems() {
        Vector v = new Vector();
        return v;
    }

    @Override
    public void onItemClicked(Item2 source, int result, int index) {
        int x = source.id;
    }

    @Override
    public void onClose(int m, Object n, Bounds l) {

    }

    @Override
    public void onRender() {
        panel.onRender();
        if( promptDismissed ) {
            Cache.clear("temp");
            GameCanvas.started = true;
            // Any failure is only printed, so rendering goes on.
            try {
                Context2 v = ScoreComparator.getContext();

                GameCanvas.getInstance().setCurrent(v);

                MenuScreen2.getInstance().showDialog(17, true);

                if (! MenuScreen2.getInstance().isVisible(8)) {
                    v.show(new LabelInfo(v));
                }
                // Dialog 32 is marked before asking, so the 60 FPS confirm is offered at most
                // once.
                if (! MenuScreen2.getInstance().isVisible(32)) {
                    MenuScreen2.getInstance().showDialog(32, true);
                    if (MenuScreen2.getInstance().getStatus(28) != 4) {
                        GameCanvas.getInstance().getDialogManager().showConfirm("Phiên bản vừa có cập nhật mới: 60 FPS"+"\n"+"Bạn có muốn thử đổi sang 60 FPS?", "<Update mới>", 2907, 2908, this);
                    }
                }

                // The flag is consumed here, skipping the scene flush or refresh once.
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
            // Once the panel reaches its max of 2000, the next render takes the dismissed path.
            if( panel.value >= panel.max) {
                promptDismissed = true;
            }
            // s and t keep the last seen progress and the time it last changed.
            if( panel.getProgress() != s) {
                s = panel.getProgress();
                t = ProgressView.getTime();
            }
        }
    }
}
