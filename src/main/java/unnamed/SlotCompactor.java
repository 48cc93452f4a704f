package unnamed;

public class SlotCompactor extends Base {


  @Override
  public void compactSlots() {

    // Runs first, so the restores below overwrite whatever it left at those indices.
    super.compactSlots();

    if (pending[0] != null) {
      // Uses the container's own array, unlike the shared array used for detached slots.
      Slot[] fullArr = ArrayHolder2.instance().slotArray(pending[0].container);
      Slot tSlot = pending[0];
      fullArr[tSlot.index] = tSlot;
      pending[0] = null;
    }
    // put every detached slot back at its own index and clear it here
    int targetIndex; Slot targetSlot;
    for (int s = 0; s < detached.length; ++s) {
      if (detached[s] != null) {
        targetSlot = detached[s];
        targetIndex = targetSlot.index;
        ArrayHolder2.instance().slots[targetIndex] = detached[s];
        detached[s] = null;
      }
    }
  }

}
