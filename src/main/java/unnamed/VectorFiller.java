/*
 * Turns each short code in codes into an Item loaded from Source.open().entries and appends it to
 * the caller's Vector; each method sets a different mix of pos, extra, flag, weight and enabled on
 * every item. Every method walks codes from last to first, so items arrive in reverse array order,
 * and any exception silently ends the walk.
 */
package unnamed;

import java.util.Vector;

public class VectorFiller {

  // indices into Source.open().entries
  public short[] codes;

  public void addIndexed(Vector container, int position, int indent) {
    // A null codes, a code outside the bounds of entries or a failing load throws here and is
    // swallowed, so items added before it stay in the Vector and the caller gets no signal.
    try {
      // The walk runs in reverse, so with codes {4, 9}, entry 9 is appended before entry 4.
      for (int i = codes.length - 1; i >= 0; --i) {
        short code = codes[i];
        Item item = Source.open().entries[code].load();
        item.pos = position;
        item.extra = indent;
        container.addElement(item);
      }
    } catch (Exception ignored) {
    }
  }

  public void addIndexedFlag(Vector container, int position, boolean flag, int indent) {
    try {
      for (int i = codes.length - 1; i >= 0; --i) {
        short code = codes[i];
        Item item = Source.open().entries[code].load();
        item.pos = position;
        item.flag = flag;
        item.extra = indent;
        container.addElement(item);
      }
    } catch (Exception ignored) {
    }
  }

  public void addDefaults(Vector container) {
    try {
      for (int i = codes.length - 1; i >= 0; --i) {
        short code = codes[i];
        Item item = Source.open().entries[code].load();
        item.pos = 0;
        // extra is set to Integer.MIN_VALUE here and in every method that takes no indent
        // argument.
        item.extra = Integer.MIN_VALUE;
        container.addElement(item);
      }
    } catch (Exception ignored) {
    }
  }

  public void addWeighted(Vector container, float weight) {
    try {
      for (int i = codes.length - 1; i >= 0; --i) {
        short code = codes[i];
        Item item = Source.open().entries[code].load();
        item.pos = 0;
        item.weight = weight;
        item.extra = Integer.MIN_VALUE;
        container.addElement(item);
      }
    } catch (Exception ignored) {
    }
  }

  public void addEnabled(Vector container, boolean enabled) {
    try {
      for (int i = codes.length - 1; i >= 0; --i) {
        short code = codes[i];
        Item item = Source.open().entries[code].load();
        item.pos = 0;
        item.flag = enabled;
        // The enabled parameter goes into flag, and the item's enabled field is always set to
        // true.
        item.enabled = true;
        item.extra = Integer.MIN_VALUE;
        container.addElement(item);
      }
    } catch (Exception ignored) {
    }
  }

  public void addPositioned(Vector container, int position, boolean enabled) {
    try {
      for (int i = codes.length - 1; i >= 0; --i) {
        short code = codes[i];
        Item item = Source.open().entries[code].load();
        item.pos = position;
        item.flag = enabled;
        item.extra = Integer.MIN_VALUE;
        container.addElement(item);
      }
    } catch (Exception ignored) {
    }
  }
}
