package unnamed;

public class MessageHandler extends BaseHandler {

    @Override
    public void handle(Command message, int backCaseId, int afterCaseId) {
        try {
            int code = message.code;
            Screen screen;
            Popup popup;
            if (code != 2001) {
                if (code != 2002) {
                    ReloadDialog dialog;
                    byte value;
                    switch (code) {
                        case 2907:
                            // a confirmed answer comes back here with code 2001
                            dialogs.showConfirm("Xác nhận tải lại?", 2001, this);
                            return;
                        case 2908:
                            // Both slots get the last index of their arrays and are read back
                            // through getByte, so TokenStore and the dialog receive the stored
                            // value, not the int computed here.
                            Resources.getBundle().put(26, tokenNames.length - 1);
                            Resources.getBundle().put(27, tokenValues.length - 1);
                            TokenStore.setValues(Resources.getBundle().getByte(26));
                            dialog = reloadDialog;
                            value = Resources.getBundle().getByte(27);
                            break;
                        case 2909:
                            // Resets both slots to index 0.
                            Resources.getBundle().put(26, 0);
                            Resources.getBundle().put(27, 0);
                            TokenStore.setValues(Resources.getBundle().getByte(26));
                            dialog = reloadDialog;
                            value = Resources.getBundle().getByte(27);
                            break;
                        case 2910:
                            // a confirmed answer comes back here with code 2002
                            dialogs.showConfirm("Xác nhận tải tất cả dữ liệu, có thể sẽ mất vài phút.?", 2002, this);
                            return;
                        default:
                            return;
                    }
                    dialog.open(value);
                    return;
                }
                // confirmed: reload all data
                Popup.partialReload = false;
                Popup.fullReload = true;
                Popup.confirmed = true;
                // The flags above stay set even when this return skips the popup.
                if (Screen.getInstance().currentPanel instanceof AppHolder) {
                    return;
                }
                screen = Screen.getInstance();
                popup = new Popup();
            } else {
                // confirmed: reload
                if (Screen.getInstance().currentPanel instanceof AppHolder) {
                    return;
                }
                // Set only after the AppHolder check, so nothing changes while that panel is
                // current.
                Popup.reloadRequested = true;
                screen = Screen.getInstance();
                popup = new Popup();
            }
            screen.show(popup);
        } catch (Exception ex) {
            ErrorLog.log(ex);
        }
    }
}
