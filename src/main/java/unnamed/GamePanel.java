package unnamed;

import java.util.Vector;

/**
 * Panel with a text input and two buttons.
 */
public class GamePanel extends BackgroundCacheLoader {

    public Settings settings;

	/**
	 * The text input of this panel.
	 */
    public Button inputField;

    /** The bare panel that subclasses lay out themselves. */
    public GamePanel() {
    }

    /**
     * Constructs this panel and adds its input and buttons.
     */
    public GamePanel(ScreenStack stack, Settings settings) {
        kind = 2;
        context = stack;
        flag = false;
        this.settings = settings;
        // Size must be set before the buttons, whose positions use width and height: with 180x112
        // both sit at y 77.
        setSize(180,
                112);

        inputField = createButton(10,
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
    public Vector createItems() {
        // The base items are built but not used here
        super.createItems();
        Vector items = new Vector<>();

        // Add our items
        items.addElement(new HitRegion(0, 0, 0,
                width,
                height,
                null,
                this));

        return items;
    }

	/**
	 * Perform actions based on button events.
	 */
	@Override
	public void onItemClick(HitRegion bounds, int i, int i1) {
		int id = bounds.index;

		// Any other id is ignored.
		switch (id) {
			// Submit button pressed
			case 1001:
				// A failure in reset or handleInput goes to ErrorHandler and the panel stays open.
				try {
					// pass on the input only if it is not blank
					if (inputField.getText()
					        .trim().length() != 0) {
						GameController.reset();
						// The untrimmed text is passed on; trimming only serves the blank check.
						GameController.handleInput(inputField.getText());
					}
				} catch (Exception e) {
					Log.error(e);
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
    public void paint(Canvas g) {
        drawPanel(g,
                0, 0,
                width,
                height,
                80, 55, 56);

        TextRenderer.drawString(TextRenderer.defaultFont,
                g,
                Texts.TITLE,
                10, 25, 0, -1, -16777216);
        // the buttons and fields over the dialog
        paintComponents(g);
    }

    /** Centres the panel on the screen. */
    public void centerPanel() {
        setPosition((Screen.metrics().width - width) / 2, (Screen.metrics().height - height) / 2);
    }

    /**
     * Does nothing for this panel.
     */
    public void onExit() {

    }

    /**
     * Does nothing for this panel.
     */
    @Override
    public void onEvent(int key, Object value, HitRegion g) {

    }
}
