package unnamed;

public class GlyphLayout
    extends GlyphBase
{
    @Override
    public int getKind()
    {
        // Kind is 4 only when rows is exactly 47, otherwise 3.
        return rows == 47 ? 4 : 3;
    }

    @Override
    public String getKey()
    {
        return getCacheLoader().key + "/" +
            getCacheLoader().key;
    }

}
