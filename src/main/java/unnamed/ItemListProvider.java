/*
 * Polls a pending request on each update and, depending on its code, either paces resends to the
 * dispatcher or handles a connection wait for code 942. The inherited lastReset and hasPendingFlag
 * fields hold the timing and are cleared once nothing is pending, so the next request starts
 * fresh.
 */
package unnamed;

public class ItemListProvider extends BaseItemProvider {
    @Override
    public void update() {
        // Nothing runs while ready or busy, including the setting-driven send at the end.
        if (!ready && !busy) {
            if (hasPending()) {
                short s = code;
                if (s != 57 && s != 58 && s != 49 && s != 244) {
                    if (s == 942) {
                        try {
                            // A zero lastReset marks the first pass for this request; later passes
                            // use the count-based wait below.
                            if (lastReset == 0L) {
                                Connection.getState();
                                if (!Connection.isOpen()) {
                                    lastReset = Clock.now();
                                    GameContext.instance().reset(Messages.notOpen);
                                    return;
                                }
                                GameContext.instance().count = lastReset = Clock.now();
                                // recent text is still fresh: close without resending
                                if (Connection.text.length() > 0
                                  && Clock.now() - Connection.timeout < 30000L) {
                                    Connection.close(false);
                                    return;
                                }
                                Connection.text = "";
                                Codec packetData = Codec.encode((byte) -34);
                                packetData.setEnabled(false);
                                packetData.reset();
                            }
                            else if (GameContext.instance().count > 0L) {
                                // Example: 1500 ms after count was set, with an active state and a
                                // BaseHandler target, the slow-response notice fires; past 10000
                                // ms, or with another target, all state is cleared.
                                long diff = Clock.now() - GameContext.instance().count;
                                if (diff <= 10000L && GameContext.instance().target instanceof BaseHandler) {
                                    if (diff > 1000L && Connection.getState().active) {
                                        GameContext.instance().notifyListener(Messages.slowResponse, -3407617);
                                    }
                                }
                                else {
                                    Connection.getState().clearAll();
                                }
                            }
                        }
                        catch (Exception ignored) {
                        }
                    }
                }
                else if (lastReset == 0L) {
                    // For codes 57, 58, 49 and 244, the first pass only records the time; the flag
                    // is set after 400 ms, then resends go out at most once per 60 ms.
                    lastReset = Clock.now();
                }
                else if (!hasPendingFlag) {
                    if (Clock.now() - lastReset > 400L) {
                        hasPendingFlag = true;
                    }
                }
                else if (Clock.now() - lastReset > 60L) {
                    lastReset = Clock.now();
                    Dispatcher.sendTo(tag, host, this);
                }
                // Runs on every pending pass, whatever the code.
                Dispatcher.read(tag, host);
            }
            else {
                if (GameContext.instance().count > 0L
                  && code == 942) {
                    Connection.getState().clearAll();
                }
                // Restarts both the first-pass branch for 942 and the resend delay.
                lastReset = 0L;
                hasPendingFlag = false;
            }
            if (Settings.flags[5]) {
                // Sends on every update while this setting is on, outside the pacing above.
                Dispatcher.sendTo(tag, host, this);
            }
        }
    }

}
