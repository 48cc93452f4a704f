/*
 * Builds the label arrays for two quality settings from the current tier count, then checks the
 * selections stored in config slots 26 and 27 against those arrays. The arrays are filled first
 * because the range checks use their lengths.
 */
package unnamed;

public class QualityLabels extends QualityLabelBase
{
    public static void initQualityLabels()
    {
        // Both arrays start with one entry, so a tier count of one still gets a one-entry list.
        qualityLabels26 = new String[]
                { "Chất lượng thấp" };

        qualityLabels27 = new String[]
                { "Chất lượng thấp" };

        // Slot 26 gets two entries for any tier count of two or more.
        if (Settings.getTier().count >= 2)
            qualityLabels26 = new String[]
                    { "Chất lượng thấp", "Chất lượng cao" };

        // Slot 27 grows with the tier count: a count of 3 gives three entries, and a count of 4
        // adds a lower entry first, giving four.
        if (Settings.getTier().count == 2)

            qualityLabels27 = new String[]
                    { "Chất lượng thấp", "Chất lượng cao" };
        else if (Settings.getTier().count == 3)
            qualityLabels27 = new String[]
                    { "Chất lượng thấp", "Chất lượng vừa", "Chất lượng cao" };
        else if (Settings.getTier().count == 4)
            qualityLabels27 = new String[]
                    { "Chất lượng rất thấp", "Chất lượng thấp", "Chất lượng vừa", "Chất lượng cao" };




        // Reset out-of-range selections to a default quality level
        if (ArrConfig.getInstance().getByte(26) < 0
                || ArrConfig.getInstance().getByte(26) >= qualityLabels26.length)
        {
            // With one tier only index 0 exists; otherwise the setting is reset to index 1, the
            // second entry of slot 26's two-entry list.
            if (Settings.getTier().count == 1)
                ArrConfig.getInstance().setByte(26, 0);
            else
                ArrConfig.getInstance().setByte(26, 1);
        }
        // Slot 27 gets the same reset; for example, a stored 3 with a tier count of 3 (length 3)
        // is out of range and becomes 1.
        if (ArrConfig.getInstance().getByte(27) < 0
                || ArrConfig.getInstance().getByte(27) >= qualityLabels27.length)
        {
            if (Settings.getTier().count == 1)
                ArrConfig.getInstance().setByte(27, 0);
            else
                ArrConfig.getInstance().setByte(27, 1);
        }

    }
}
