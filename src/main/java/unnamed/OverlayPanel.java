package unnamed;

import javax.swing.JPanel;

/**
 * The prompt's panel that lays the hint label over the text field: its children overlap, so
 * Swing must paint them all.
 */
public class OverlayPanel extends JPanel {

    public final PromptDialog dialog;

    public OverlayPanel(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean isOptimizedDrawingEnabled() {
        return false;
    }
}
