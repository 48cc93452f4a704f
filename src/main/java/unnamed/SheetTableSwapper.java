package unnamed;

public class SheetTableSwapper extends SheetTable
{
   @Override
   public void onSheetReady()
   {
      super.onSheetReady();
      // move the pending sheet into its slot of the table, then clear it
      if (pendingSheet[0] != null)
      {
         Sheet[] sheets = SheetManager.getInstance().getSheets(pendingSheet[0].group);
         Sheet[] sheets1 = pendingSheet;
         Sheet sheet = sheets1[0];
         // The sheet's slot must be a valid index into its group's array, or this throws
         // ArrayIndexOutOfBoundsException.
         sheets[sheet.slot] = sheet;
         // A repeated call then finds nothing pending.
         sheets1[0] = null;
      }
   }
}
