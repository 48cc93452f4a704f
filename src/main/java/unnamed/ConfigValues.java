/*
 * Holds public setting fields and picks an integer for the state code, either parsed from
 * numberText or taken from fallbackValue.
 */
package unnamed;

public class ConfigValues
{

    public int limitLow;
    public int limitHigh;
    public int stateCode;
    public String nameText;
    public int marker;
    public int retryCount;
    public int offset;
    public String numberText;
    public int count;
    public String labelText;
    public int fallbackValue;

    public boolean isValidStateCode()
    {
        // Codes 1, 2, 10, 12 and 29 are the only valid ones.
        return stateCode == 1 || stateCode == 29 || stateCode == 2 || stateCode == 12 || stateCode == 10;
    }
    public int parseStateOrFallback()
    {
        try
        {
            // Only codes 12 and 10 parse numberText; a failed parse, such as "abc", is logged and
            // returns fallbackValue.
            return stateCode == 12 || stateCode == 10
                    ? Integer.parseInt(numberText)
                    : fallbackValue;
        }
        catch (Exception e)
        {
            Log.error(e);
            return fallbackValue;
        }
    }

    public int getFallbackValue()
    {
        return fallbackValue;
    }
}
