package unnamed;

import java.util.Vector;

public class GlyphLayout extends LayoutElement
{
	public Vector Children = new Vector();

	public byte flags;
	
	public BasicBlock block;

	public short size;
	
	public GlyphLayout(byte mode, int size, int pw, int ph)
	{
		this.mode = mode;
		this.size = (short)size;
		
		initMetrics(pw, ph);
		applyCellSize(getCell().width, getCell().height);

		if( Rng.nextInt(2)==0 )
			align = (byte)3;
		else
			align = (byte)2;

		if (size == 28)
		{
			Children.addElement(new LayoutItem(182, 0, 0, -1));
		}

	}

	
	public void layoutGlyphs()
	{
		if(mode!=6)
		{
			// Mode 6 keeps its own height; otherwise a found entity's height replaces lineHeight,
			// and a failed lookup leaves it unchanged.
			XYEntity l = Entities.lookupEntity(lineBase, lineHeight);
			if(l != null) lineHeight = l.height;
		}
		
		initMetrics(lineBase, lineHeight);
	}
	

	@Override
	public int getTopOffset() 
	{
		// Half the padding, truncated: lineBase 40 and padding 5 give 38.
		return lineBase-extentPadding/2;
	}
	
	@Override
	public int getExtent() 
	{
		return lineHeight-lineGap;
	}

	@Override
	public int getLineHeight()
	{
		return lineHeight;
	}
	
	public Cell2 getCell()
	{
		return CellTable.get().cells[size];
	}
}
