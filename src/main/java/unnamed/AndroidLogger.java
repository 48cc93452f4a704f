package unnamed;

import android.util.Log;

/**
 * AndroidLogger is an implementation of Logger for the Android platform.
 * It uses Android's Log class.
 */
public class AndroidLogger implements Logger {

    /**
     * An informational message with a throwable.
     *
     * @param tag   message tag
     * @param msg   message
     * @param throwable throwable to log
     */
    @Override
    public void info(String tag, String msg, Throwable throwable) {
        // Android appends throwable's stack trace to msg and writes both at INFO priority.
        Log.i(tag, msg, throwable);
    }

    /**
     * An error message with a throwable.
     *
     * @param tag   message tag
     * @param msg   message
     * @param throwable throwable to log
     */
    @Override
    public void error(String tag, String msg, Throwable throwable) {
        // Written at ERROR priority with throwable's stack trace appended, so it still shows when INFO
        // output is filtered out.
        Log.e(tag, msg, throwable);
    }

    /**
     * An informational message.
     *
     * @param tag message tag
     * @param msg message
     */
    @Override
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * An error message.
     *
     * @param tag message tag
     * @param msg message
     */
    @Override
    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void warn(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }

    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

}
