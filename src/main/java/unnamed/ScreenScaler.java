package unnamed;

public abstract class ScreenScaler implements Controller {

    /** The display's long and short sides, in pixels. */
    public int screenSize, shortSide;

    // Picks the UI scale from the screen resolution; mobile platforms use finer steps than desktop.
    public void applyScale() {
        float old = Screen.metrics().uiScale;
        if (Host.current().getPlatform() != Host.Platform.Android && Host.current().getPlatform() != Host.Platform.iOS) {
            if (screenSize < 1700) {
                if (screenSize >= 640 && shortSide >= 480) {
                    Screen.metrics().uiScale = 2.0f;
                } else {
                    Screen.metrics().uiScale = 1.0f;
                }
            } else {
                // Desktop sizes of 1700 or more get 3 whatever the short side.
                Screen.metrics().uiScale = 3.0f;
            }
        } else if (screenSize >= 2560 && shortSide >= 1440) {
            Screen.metrics().uiScale = 6.0f;
        } else if (screenSize >= 1920 && shortSide >= 1200) {
            Screen.metrics().uiScale = 5.0f;
        } else if (screenSize >= 1280 && shortSide >= 960) {
            Screen.metrics().uiScale = 4.0f;
        } else if (screenSize >= 960 && shortSide >= 720) {
            Screen.metrics().uiScale = 3.0f;
        } else if (screenSize >= 640 && shortSide >= 480) {
            Screen.metrics().uiScale = 2.0f;
        } else {
            Screen.metrics().uiScale = 1.0f;
        }
        // Caps every result at 4, so the mobile 5 and 6 tiers also end as 4.
        if (Screen.metrics().uiScale > 4.0f) {
            Screen.metrics().uiScale = 4.0f;
        }
        // Every tier is whole, so the cast is exact: 3.0 gives 3.
        Screen.metrics().scaleLevel = (int) Screen.metrics().uiScale;
        Screen.metrics().minScale = Screen.metrics().uiScale;
        // A first pass (old of 0 or less) sets the scale without refreshing.
        if (old > 0 && Screen.metrics().uiScale != old) {
            Session.active.refresh();
        }

    }
}
