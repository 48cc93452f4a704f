/*
 * Holds a settings screen's state: label arrays, four choice widgets starting null, their buttons
 * and selection indices, with no logic.
 */
package unnamed;

public class SettingsScreen extends BackgroundCacheLoader {

    /**
     * Not initialised here, so both stay null until assigned.
     */
    public static String[] OPTION_LABELS;
    public static String[] VALUE_LABELS;

    /**
     * The parenthesised timings are display text only.
     */
    public static String[] LATENCY_LABELS  = {
            "Chậm (35ms)", "Vừa (30ms)", "Mặc định (28ms)", "Nhanh (25ms)", "Mượt (60 FPS)"
    };

    public static String[] JUMP_FLY_LABELS = {
            "Bay", "Nhảy(Thấp) + Bay", "Nhảy(Vừa) + Bay", "Nhảy(Cao) + Bay"
    };

    // ═══════════════════════════════════════════════════════════════════════════
    //  STATE — Choice Widgets
    // ═══════════════════════════════════════════════════════════════════════════

    public ChoiceWidget keyChoice        = null;
    public ChoiceWidget latencyChoice    = null;
    public ChoiceWidget frameRateChoice  = null;
    public ChoiceWidget jumpFlyChoice    = null;

    /**
     * Starts at -1, outside any array index.
     */
    public int selectedIndex = -1;

    public Button toggleWidget;

    public Button latencyBuffer, frameRateBuffer, jumpFlyBuffer, keyBuffer;
    public int latencyIndex, frameRateIndex;
}
