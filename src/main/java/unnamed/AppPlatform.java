package unnamed;

import java.awt.Desktop;
import java.net.URI;

/** The platform's services the menus use: opening a link in the system's browser. */
public class AppPlatform {

    public static AppPlatform current = new AppPlatform();

    public boolean openUrl(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
                return true;
            }
        } catch (Exception e) {
            Log.error(e);
        }
        return false;
    }
}
