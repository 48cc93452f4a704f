package unnamed;

import java.util.Vector;

public class SlotCursorScreen
    extends  BackgroundCacheLoader
{
    private void resetCursor( ProgressRenderer c , int modePage )
    {
        // Every slot index becomes -1 before the cursor moves.
        for ( int i = 0; i < slots.length; i++ )
        {
            slots[i].clickedIndex = -1;
        }

        c.clickedIndex = modePage;
    }

    @Override
    public Vector createItems()
    {
        Vector v = super.createItems();

        // Only mode 0 appends slot items, after the base class items.
        if ( getMode() == 0 )
        {
            for ( int i = 0; i < slots.length; i++ )
            {
                // slot item codes start at 1001
                v.addElement( slots[i].boundsAt( i + 1001 , this ) );
            }
        }

        return v;
    }

};
