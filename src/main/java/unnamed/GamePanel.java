package unnamed;

import java.util.Vector;

/**
 * Panel with a text input and two buttons.
 */
public class GamePanel extends BasePanel {

    public Settings settings;

	/**
	 * The text input of this panel.
	 */
    public ButtonItem inputItem;

    /**
     * Constructs this panel and adds its input and buttons.
     */
    public GamePanel(Context2 f, Settings settings) {
        panelType = 2;
        context = f;
        closing = false;
        this.settings = settings;
        // Size must be set before the buttons, whose positions use width and height: with 180x112
        // both sit at y 77.
        setSize(180,
                112);

        inputItem = addInputItem(10,
                40, 100, "", this, 0);
        // Ids 1001 and 1002 must match the cases in onAction.
        addButton(26,
                height
                        - 35,
                Texts.SUBMIT_LABEL,
                this, 1001, -8);
        // Right-aligned: 180 - 86 puts this button at x 94.
        addButton(width
                        - 86,
                height
                        - 35,
                Texts.BACK_LABEL,
                this, 1002, -8);
    }

    /**
     * Return the vector of menu item objects
     */
    @Override
    public Vector getItems() {
        // The base items are built but not used here
        super.getItems();
        Vector items = new Vector<>();

        // Add our items
        items.addElement(new Bounds(0, 0, 0,
                width,
                height,
                itemStyle,
                this));

        return items;
    }

	/**
	 * Perform actions based on button events.
	 */
	@Override
	public void onAction(Bounds bounds, int i, int i1) {
		int id = bounds.id;

		// Any other id is ignored.
		switch (id) {
			// Submit button pressed
			case 1001:
				// A failure in reset or handleInput goes to ErrorHandler and the panel stays open.
				try {
					// pass on the input only if it is not blank
					if (inputItem.getText()
					        .trim().length() != 0) {
						GameController.reset();
						// The untrimmed text is passed on; trimming only serves the blank check.
						GameController.handleInput(inputItem.getText());
					}
				} catch (Exception e) {
					ErrorHandler.handle(e);
				}
				break;
			// Back button pressed
			case 1002:
				close();
				break;
		}
	}

    /**
     * Handle any paint command of the panel: fills the background
     * and draws the title.
     */
    @Override
    public void paint(Painter g) {
        fillRect(g,
                0, 0,
                width,
                height,
                80, 55, 56);

        TextRenderer.drawString(TextRenderer.DEFAULT,
                g,
                Texts.TITLE,
                10, 25, 0, -1, -16777216);
    }

    /**
     * Does nothing for this panel.
     */
    @Override
    public void onExit() {

    }

    /**
     * Does nothing for this panel.
     */
    @Override
    public void onEvent(int key, Object value, EventSource g) {

    }
}
