/*
 * Looks up the system clipboard service once from the given Context and keeps it in a final field.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHolder {
  /**
  * The clipboard.
  */
  public final ClipboardManager clipboard;
  
  public ClipboardHolder(Context context) {
    this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
  }
}
