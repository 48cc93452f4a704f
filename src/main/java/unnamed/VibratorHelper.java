/*
 * Looks up the system vibrator service once at construction and records whether a vibrator exists
 * and supports amplitude control, building game sonification audio attributes on Android Q and
 * later; the flags are only set inside the constructor.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;

public class VibratorHelper {
    public final Vibrator vibrator;
    /**
     * Stays null when no vibrator is found or the device runs below Android Q.
     */
    public AudioAttributes audioAttributes;
    public boolean hasVibrator = false;
    public boolean hasAmplitudeControl = false;
    public VibratorHelper(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            hasVibrator = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (vibrator.hasAmplitudeControl()) {
                    hasAmplitudeControl = true;
                }

                audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes
                                .CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .build();
            }
        }
    }
}
