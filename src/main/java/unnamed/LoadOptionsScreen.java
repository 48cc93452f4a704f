/*
 * Builds a load-options panel on top of OptionsScreen. It sizes the panel, adds a title label,
 * four choice selectors preselected from stored setting texts, and four action buttons that report
 * to this screen as listener. The third selector and the reload button start locked. The first
 * three stored texts are copied into fields at the end of construction.
 */
package unnamed;

public class LoadOptionsScreen extends OptionsScreen {

    /** Game speed (setting 28) and movement (setting 31) options. */
    public String[] thirdOptions = SettingsScreen.LATENCY_LABELS, fourthOptions = SettingsScreen.JUMP_FLY_LABELS;
    public Button titleLabel, bestQualityButton, lightestButton, fullLoadButton;
    /**
     * Copies of setting texts 26, 27 and 28, taken when the screen is built.
     */
    public String firstValue, secondValue, thirdValue;

    public LoadOptionsScreen(ScreenStack context) {
        this.context = context;
        initComponents();
        setSize(230,
                220);
        (titleLabel = addLabel(15,
                height
                - 25,
                TextRenderer.defaultFont,
                101)).label = Strings.getInstance()
                .getLabel(8);

        // Four option selectors stacked in one column
        // Selectors sit 25 apart at x 90 (y 40, 65, 90, 115), each 120 wide, with list length
        // taken from its array and model ids 200 to 203.
        firstChoice = addChoice(90,
                40, 120, firstOptions.length, new ChoiceModel(200, firstOptions), this, 0);
        secondChoice = addChoice(90,
                65, 120, secondOptions.length, new ChoiceModel(201, secondOptions), this, 0);
        thirdChoice = addChoice(90,
                90, 120, thirdOptions.length, new ChoiceModel(202, thirdOptions), this, 0);
        fourthChoice = addChoice(90,
                115, 120, fourthOptions.length, new ChoiceModel(203, fourthOptions), this, 0);
        // Each selector starts on the entry matching the stored text for its setting: 26, 27, 28
        // and 31 in order.
        firstChoice.select(Strings.getInstance()
                .getText(26));
        secondChoice.select(Strings.getInstance()
                .getText(27));
        thirdChoice.select(Strings.getInstance()
                .getText(28));
        // The game speed selector shows its stored value but starts locked.
        thirdChoice.setLocked(true);
        fourthChoice.select(Strings.getInstance()
                .getText(31));

        // The first three buttons share y = height/2 + 30 and step left by 65 from x = width/2 +
        // 40, giving width/2 + 40, width/2 - 25 and width/2 - 90.
        reloadButton = addButton(width
                / 2 + 40,
                height
                / 2 - 20 + 50, "T\u1ea3i L\u1ea1i", this, 2907, -8);
        bestQualityButton = addButton(width
                / 2 + 40 - 65,
                height
                / 2 - 20 + 50, "Ch\u1ec9nh \u0111\u1eb9p nh\u1ea5t", this, 2908, -8);
        lightestButton = addButton(width
                / 2 + 40 - 65 - 65,
                height
                / 2 - 20 + 50, "Ch\u1ec9nh nh\u1eb9 nh\u1ea5t", this, 2909, -8);
        // Same x as lightestButton but 25 lower, at height/2 + 55.
        fullLoadButton = addButton(width
                / 2 + 40 - 65 - 65,
                height
                / 2 - 20 + 25 + 50, "T\u1ea3i \u0111\u1ea7y \u0111\u1ee7", this, 2910, -8);
        // Reload starts locked, after all four buttons exist.
        reloadButton.setLocked(true);

        // These reads come after the selectors are built and locked.
        firstValue = Strings.getInstance()
                .getText(26);
        secondValue = Strings.getInstance()
                .getText(27);
        thirdValue = Strings.getInstance()
                .getText(28);
    }
}
