/*
 * Chooses a shared device UI scale from the stored screen side lengths, copies it into scaledSize
 * and minScale, and refreshes the active session when an earlier positive scale changes.
 */
package unnamed;

public abstract class ScreenScaler extends BaseController {

    /** The display's long and short sides, in pixels. */
    public int longSide, shortSide;

    // Picks the UI scale from the screen resolution; mobile platforms use finer steps than desktop.
    public void applyScale() {
        float old = Device.getInfo().scale;
        // Any platform except Android and iOS takes this branch: a long side of 1700 or more gives
        // 3, otherwise 640x480 or larger gives 2.
        if (Host.current().getPlatform() != Host.Platform.Android && Host.current().getPlatform() != Host.Platform.iOS) {
            if (longSide < 1700) {
                if (longSide >= 640 && shortSide >= 480) {
                    Device.getInfo().scale = 2.0f;
                } else {
                    Device.getInfo().scale = 1.0f;
                }
            } else {
                Device.getInfo().scale = 3.0f;
            }
        } else if (longSide >= 2560 && shortSide >= 1440) {
            Device.getInfo().scale = 6.0f;
        } else if (longSide >= 1920 && shortSide >= 1200) {
            Device.getInfo().scale = 5.0f;
        } else if (longSide >= 1280 && shortSide >= 960) {
            Device.getInfo().scale = 4.0f;
        } else if (longSide >= 960 && shortSide >= 720) {
            Device.getInfo().scale = 3.0f;
        } else if (longSide >= 640 && shortSide >= 480) {
            Device.getInfo().scale = 2.0f;
        } else {
            Device.getInfo().scale = 1.0f;
        }
        // Caps the mobile tiers at 4, so 1920x1200 on iOS gives 5, stored as 4.
        if (Device.getInfo().scale > 4.0f) {
            Device.getInfo().scale = 4.0f;
        }
        // The cast cannot drop a fraction, since every chosen scale is whole.
        Device.getInfo().scaledSize = (int) Device.getInfo().scale;
        Device.getInfo().minScale = Device.getInfo().scale;
        // A prior scale of zero or less skips the refresh.
        if (old > 0 && Device.getInfo().scale != old) {
            Session.active.refresh();
        }

    }
}
