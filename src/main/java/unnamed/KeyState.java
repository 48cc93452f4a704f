/*
 * Tracks key input for a fixed set of 21 key slots, folding several key codes onto one slot in
 * press() and release(). onKey() stamps the press time and marks the slot in both flag arrays.
 * checkTimeout() is meant to run once per tick: it wipes the per-tick flags and, while a press
 * time is still recorded, replays the last code so a held key keeps firing. release() zeroes that
 * timestamp, which ends the repeat. Typed characters go into a FIFO queue that nextCode() exposes
 * one at a time through pendingCode.
 */
package unnamed;

import java.util.Vector;

/**
 * 按键状态：把键码映射到 21 个按键位，并记录长按与字符输入队列。
 * 数字键 '1' - '9'（49 - 57）对应按键位 1 - 9，其他键码映射到相同的按键位。
 */
public class KeyState {

    /**
     * 待取出的键码，Integer.MIN_VALUE 表示没有。
     */
    public int pendingCode;

    /**
     * 本轮按下的键码。
     */
    public int currentCode;

    /**
     * 最近一次按下的键码，长按时用于重复触发。
     */
    public int lastCode;

    /**
     * 最近一次按键的时间，0 表示当前没有长按计时。
     */
    public long lastPressTime;

    /**
     * 本轮按下的按键位，每次 checkTimeout 时清除。
     */
    public boolean[] downFlags = new boolean[21];

    /**
     * 保持按下的按键位，松开时清除。
     */
    public boolean[] heldFlags = new boolean[21];

    /**
     * Cleared by release().
     */
    public boolean active = false;

    /**
     * Holds the char values from enqueue() as boxed Integers, oldest first; nextCode() removes
     * from the front.
     */
    public Vector queue = new Vector();

    public KeyState() {
        // Starts every code field at Integer.MIN_VALUE and the press timer at 0, the "nothing
        // pending / no hold" states the other methods test for.
        reset();
    }

    /**
     * 若没有待取出的键码，则从字符队列中取出下一个。
     */
    public int nextCode() {
        // A queued code is pulled only while the slot is empty, so repeated calls keep returning
        // the same code until reset() or a caller sets pendingCode back to Integer.MIN_VALUE; on
        // an empty queue the sentinel itself is returned.
        if (pendingCode == Integer.MIN_VALUE && queue.size() > 0) {
            pendingCode = ((Integer) queue.remove(0)).intValue();
        }
        return pendingCode;
    }

    public void reset() {
        clearDown();
        clearSeen();
        pendingCode = Integer.MIN_VALUE;
        lastCode = Integer.MIN_VALUE;
        currentCode = Integer.MIN_VALUE;
        lastPressTime = 0;
    }

    /**
     * 清除本轮按下标记；按住超过 500 毫秒时重复触发最近一次按键。
     */
    public void checkTimeout() {
        try {
            // Clearing first means a repeat produced just below survives until the next call,
            // giving exactly one tick of down state per repeat.
            clearDown();
            // lastPressTime is not advanced here, so once the threshold is passed every call
            // repeats: pressed at 1000 and checked at 1600, 600 >= 500 and lastCode fires again on
            // each later tick until release().
            if (lastPressTime != 0 &&
                    Clock.now() - lastPressTime >= 500) {
                press(lastCode);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed so a failing tick does not stop the caller's
            // loop.
            Log.error(e);
        }
    }

    public void enqueue(char c) {
        // The char is widened to its int value, so it lands in the same code space that press()
        // uses.
        queue.add(Integer.valueOf(c));
    }

    public final void clearDown() {
        for (int i = 0; i < downFlags.length; i++) {
            downFlags[i] = false;
        }
        // currentCode is per-tick like downFlags, so it is reset together with them.
        currentCode = Integer.MIN_VALUE;
    }

    public final void clearSeen() {
        for (int i = 0; i < heldFlags.length; i++) {
            heldFlags[i] = false;
        }
    }

    /**
     * Clears only the held state; downFlags are left for clearDown() to wipe on the next tick.
     */
    public void release(int code) {
        lastPressTime = 0;
        active = false;
        // Codes 15 to 20 are used directly as slot indexes and end here, before the switch.
        if (code < heldFlags.length && code >= 15) {
            heldFlags[code] = false;
            return;
        }
        // Each code clears the same slot that press() sets for it; codes with no slot only stop
        // the timer and drop the active flag.
        switch (code) {
            case 49:
                heldFlags[1] = false;
                break;
            case 50:
            case -1:
            case -11:
            case -38:
                heldFlags[2] = false;
                break;
            case 51:
                heldFlags[3] = false;
                break;
            case 52:
            case -3:
            case -13:
                heldFlags[4] = false;
                break;
            case 53:
            case -5:
            case 0:
            case -16:
            case 10:
                heldFlags[5] = false;
                break;
            case 54:
            case -4:
            case -14:
                heldFlags[6] = false;
                break;
            case 55:
                heldFlags[7] = false;
                break;
            case 56:
            case -2:
            case -12:
            case -39:
                heldFlags[8] = false;
                break;
            case 57:
                heldFlags[9] = false;
                break;
            case 42:
                heldFlags[10] = false;
                break;
            case 35:
                heldFlags[11] = false;
                break;
            case -6:
            case -21:
                heldFlags[12] = false;
                break;
            case -7:
            case -22:
                heldFlags[13] = false;
                break;
            case -15:
                heldFlags[14] = false;
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                heldFlags[code] = false;
                break;
            default:
                break;
        }
    }

    public final void press(int code) {
        // Both fields are set even for codes with no slot, so checkTimeout() replays whatever code
        // came last.
        currentCode = code;
        lastCode = code;
        switch (code) {
            case 49:
                downFlags[1] = true;
                heldFlags[1] = true;
                break;
            case 50:
            case -1:
            case -11:
            case -38:
                downFlags[2] = true;
                heldFlags[2] = true;
                break;
            case 51:
                downFlags[3] = true;
                heldFlags[3] = true;
                break;
            case 52:
            case -3:
            case -13:
                downFlags[4] = true;
                heldFlags[4] = true;
                break;
            case 53:
            case -5:
            case 0:
            case -16:
            case 10:
                downFlags[5] = true;
                heldFlags[5] = true;
                break;
            case 54:
            case -4:
            case -14:
                downFlags[6] = true;
                heldFlags[6] = true;
                break;
            case 55:
                downFlags[7] = true;
                heldFlags[7] = true;
                break;
            case 56:
            case -2:
            case -12:
            case -39:
                downFlags[8] = true;
                heldFlags[8] = true;
                break;
            case 57:
                downFlags[9] = true;
                heldFlags[9] = true;
                break;
            case 42:
                downFlags[10] = true;
                heldFlags[10] = true;
                break;
            case 35:
                downFlags[11] = true;
                heldFlags[11] = true;
                break;
            case -6:
            case -21:
                downFlags[12] = true;
                heldFlags[12] = true;
                break;
            case -7:
            case -22:
                downFlags[13] = true;
                heldFlags[13] = true;
                break;
            case -15:
                downFlags[14] = true;
                heldFlags[14] = true;
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                // Only 15 to 20 reach here, keeping the index inside the 21-element arrays.
                downFlags[code] = true;
                heldFlags[code] = true;
                break;
            default:
                break;
        }
    }

    public void onKey(int code) {
        // Stamping the time before press() starts the hold timer that checkTimeout() measures
        // against.
        lastPressTime = Clock.now();
        press(code);
    }
}
