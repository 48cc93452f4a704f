/*
 * Settings panel that reads quality levels 26 and 27 from the shared ArrConfig and answers clicks
 * by the index of the clicked region. Codes 2908 and 2909 set both levels to the highest or lowest
 * option and reopen both selectors with the stored values. Codes 2907 and 2910 ask for
 * confirmation, and the answer returns as 2001 or 2002, which sets Popup's static reload flags and
 * pushes a Popup. Message 8001 is logged only while the panel is disabled.
 */
package unnamed;

public class QualityPanel extends BackgroundCacheLoader {

    /** The options of settings 26 (map quality) and 27 (character quality). */
    public String[] firstOptions, secondOptions;
    /** The selectors of settings 26, 27, 28 and 31, in screen order. */
    public ChoiceWidget firstChoice, secondChoice, thirdChoice, fourthChoice;
    /** Locked until a quality change asks for a reload. */
    public Button reloadButton;
    /** The payloads logged while disabled, and the logs registered. */
    public final PayloadLog logger = new PayloadLog();
    /**
     * Each handled 8001 event adds the same logger again, so one PayloadLog can appear here many
     * times.
     */
    public final java.util.Vector registered = new java.util.Vector();

    {
        // The returned instance is not kept; the option arrays are read after this call.
        ArrConfig.getInstance();
        firstOptions = QualityLabels.qualityLabels26;
        secondOptions = QualityLabels.qualityLabels27;
    }

    /**
     * Appends each string in call order to an unbounded Vector.
     */
    public static class PayloadLog {
        public final java.util.Vector lines = new java.util.Vector();

        public void log(String s) {
            lines.addElement(s);
        }
    }

    public void register(PayloadLog log) {
        registered.addElement(log);
    }

    /*
     * Logs the payload and registers the logger for message 8001 while disabled.
     */
    public void onEvent(int what, Object payload,
            HitRegion responseContainer) {
        // Other message codes, and any message while enabled, are ignored.
        if (!enabled && what == 8001) {
            // A null payload throws NullPointerException here.
            logger.log(payload.toString());
            register(logger);
        }
    }

    @Override
    public void onItemClick(HitRegion message, int backCaseId, int afterCaseId) {
        try {
            // 2907 to 2910 start an action, and 2001 and 2002 are confirmed answers to the
            // showConfirm calls below.
            int code = message.index;
            ScreenStack screen;
            Popup popup;
            if (code != 2001) {
                if (code != 2002) {
                    ChoiceWidget dialog;
                    byte value;
                    switch (code) {
                        case 2907:
                            // a confirmed answer comes back here with code 2001
                            context.showConfirm("Xác nhận tải lại?", 2001, this);
                            return;
                        case 2908:
                            // Stores the last index of each list, for example 2 for a three-entry
                            // list, which selects the final label.
                            ArrConfig.getInstance().setByte(26, firstOptions.length - 1);
                            ArrConfig.getInstance().setByte(27, secondOptions.length - 1);
                            firstChoice.open(ArrConfig.getInstance().getByte(26));
                            dialog = secondChoice;
                            value = ArrConfig.getInstance().getByte(27);
                            break;
                        case 2909:
                            // Index 0 selects the first label in each list.
                            ArrConfig.getInstance().setByte(26, 0);
                            ArrConfig.getInstance().setByte(27, 0);
                            firstChoice.open(ArrConfig.getInstance().getByte(26));
                            dialog = secondChoice;
                            value = ArrConfig.getInstance().getByte(27);
                            break;
                        case 2910:
                            // a confirmed answer comes back here with code 2002
                            context.showConfirm("Xác nhận tải tất cả dữ liệu, có thể sẽ mất vài phút.?", 2002, this);
                            return;
                        default:
                            return;
                    }
                    // Shared by 2908 and 2909, so the second selector shows the stored setting 27.
                    dialog.open(value);
                    return;
                }
                // confirmed: reload all data
                Popup.partialReload = false;
                // These flags are set before the Popup check, so they stay set even when a Popup
                // is already on top and none is pushed.
                Popup.fullReload = true;
                Popup.confirmed = true;
                if (context.top() instanceof Popup) {
                    return;
                }
                screen = context;
                popup = new Popup();
            } else {
                // confirmed: reload
                if (context.top() instanceof Popup) {
                    return;
                }
                // In this branch the flag is set only after the check, so an existing Popup leaves
                // it untouched.
                Popup.reloadRequested = true;
                screen = context;
                popup = new Popup();
            }
            // Pushes a new Popup onto the context stack.
            screen.push(popup);
        } catch (Exception ex) {
            // The exception is logged and not rethrown.
            Log.error(ex);
        }
    }
}
