package unnamed;

public class SheetTableSwapper extends BackgroundCacheLoader
{
   @Override
   public void compact()
   {
      super.compact();
      // move the pending sheet into its slot of the table, then clear it
      if (primaryEntries[0] != null)
      {
         Entry[] sheets = Registry.getInstance().getEntries(primaryEntries[0].group);
         Entry[] sheets1 = primaryEntries;
         Entry sheet = sheets1[0];
         // The sheet's slot must be a valid index into its group's array, or this throws
         // ArrayIndexOutOfBoundsException.
         sheets[sheet.index] = sheet;
         // A repeated call then finds nothing pending.
         sheets1[0] = null;
      }
   }
}
