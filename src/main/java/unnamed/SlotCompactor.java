package unnamed;

public class SlotCompactor extends BackgroundCacheLoader {


  @Override
  public void compact() {

    // Runs first, so the restores below overwrite whatever it left at those indices.
    super.compact();

    if (primaryEntries[0] != null) {
      // Uses the container's own array, unlike the shared array used for secondaryEntries slots.
      Entry[] fullArr = Registry.getInstance().getEntries(primaryEntries[0].group);
      Entry tSlot = primaryEntries[0];
      fullArr[tSlot.index] = tSlot;
      primaryEntries[0] = null;
    }
    // put every secondaryEntries slot back at its own index and clear it here
    int targetIndex; Entry targetSlot;
    for (int s = 0; s < secondaryEntries.length; ++s) {
      if (secondaryEntries[s] != null) {
        targetSlot = secondaryEntries[s];
        targetIndex = targetSlot.index;
        Registry.getInstance().entries[targetIndex] = secondaryEntries[s];
        secondaryEntries[s] = null;
      }
    }
  }

}
