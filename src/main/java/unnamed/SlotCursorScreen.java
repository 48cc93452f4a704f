package unnamed;

import java.util.Vector;

public class SlotCursorScreen
    extends  Base
{
    private void resetCursor( Cursor c , int modePage )
    {
        // Every slot index becomes -1 before the cursor moves.
        for ( int i = 0; i < slots.length; i++ )
        {
            slots[i].index = -1;
        }

        c.position = modePage;
    }

    @Override
    public Vector getVisibleItems()
    {
        Vector v = super.getVisibleItems();

        // Only mode 0 appends slot items, after the base class items.
        if ( getMode() == 0 )
        {
            for ( int i = 0; i < slots.length; i++ )
            {
                // slot item codes start at 1001
                v.addElement( slots[i].buildItem( i + 1001 , this ) );
            }
        }

        return v;
    }

};
