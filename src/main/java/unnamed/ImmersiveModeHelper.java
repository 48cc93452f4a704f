/*
 * Keeps immersive mode on by listening for system UI visibility changes on the host window's decor
 * view and reapplying it on each change.
 */
package unnamed;

import android.view.View;

public class ImmersiveModeHelper {

    public void enable(final MenuHost host) {
        try {
            View decorView = host.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                	// Posted to the host handler instead of running inside the callback.
                	host.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                        	host.setImmersiveMode(true);
                        }
                    });
                }
            });
        } catch (Throwable e) {
        	// Any Throwable during setup is logged, not rethrown.
        	host.log("AndroidApplication", "Can't create OnSystemUiVisibilityChangeListener, unable to use immersive mode.", e);
        }
    }

}
