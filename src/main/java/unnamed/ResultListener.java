/*
 * Callback interface passing a request code, result code and Intent to implementers.
 */
package unnamed;

import android.content.Intent;

public interface ResultListener {
    void onResult(int requestCode, int resultCode, Intent data);
}
