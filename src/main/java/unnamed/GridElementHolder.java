package unnamed;

import java.util.Vector;

public class GridElementHolder extends GridWidget {

    public short weight;
    public int offset;

    public byte stateA = -1;
    public boolean dirty;

    public byte stateB = -1;
    public int size;

    public Vector items = new Vector<>();
    public Vector entries = new Vector<>();
    public ElementEntry currentEntry;

    public int currentIndex = 0;

    public GridElementHolder(int x, int y, int width)
    {
        // Passes 1 as the fourth argument to init, after the position and the width.
        init(x,y,width,1);
    }

    @Override
    public int getHeight()
    {
        // Integer division drops the remainder, so a padding of 5 subtracts 2.
        return totalHeight - padding / 2;
    }

    public void reset()
    {
        // Only stateB and the two vectors are reset; stateA, dirty, currentEntry and currentIndex
        // keep their values.
        stateB = -1;

        items.clear();
        entries.clear();
    }

}
