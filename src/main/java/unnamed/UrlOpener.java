package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.net.NetJavaImpl;

public class UrlOpener implements UriHandler {

    public final MenuHost host;

    public NetJavaImpl net;

    public UrlOpener(MenuHost host, OpenerOptions options) {
        this.host = host;
        // The net client is built once, from options.maxNetThreads, so options must not be null.
        net = new NetJavaImpl(options.maxNetThreads);
    }


    /**
     * Returns false only when no activity can handle the view intent; any other exception from
     * starting it reaches the caller.
     */
    @Override
    public boolean open(String url) {
        Uri urlUri = Uri.parse(url);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, urlUri);
            // Starting an activity from a non-Activity context needs a new task.
            if (!(host.getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            host.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
