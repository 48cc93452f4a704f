package unnamed;

public class ShortLookup
{
    public short[][] table;

    public ShortLookup()
    {
        table = new short[3][];
    }

    /**
     * Returns the first-row entry for the derived level plus an angelPower bonus.
     */
    public static short lookup(int index, byte m, byte oreLevelMining, byte oreLevelSalv, int angelPower, int column)
    {
        int level = oreLevelSalv;

        if (oreLevelMining != 0)
        {
            // A nonzero mining level overrides the salvage level: with oreLevelMining 3, m of 1
            // gives 2 and any other m gives 7.
            level = m == 1 ? (oreLevelMining - 1) : (oreLevelMining + 4);
        }

        // A positive column is kept as given; only zero or negative falls back to the derived level.
        if (column <= 0)
        {
            column = level;
        }

        // Add a bonus depending on which threshold angelPower reaches
        if (angelPower >= 18)
        {
            column += 60;
        }
        else if (angelPower >= 17)
        {
            column += 50;
        }
        else if (angelPower >= 16)
        {
            column += 40;
        }
        else if (angelPower >= 14)
        {
            column += 30;
        }
        else if (angelPower >= 12)
        {
            column += 20;
        }
        else if (angelPower >= 8)
        {
            column += 10;
        }

        // Clamp to the last column of the first row
        int value = (LookupRegistry.getInstance().lookups[index].table[0].length <= column ? LookupRegistry.getInstance().lookups[index].table[0].length - 1 : column);
        return LookupRegistry.getInstance().lookups[index].table[0][value];
    }
}
