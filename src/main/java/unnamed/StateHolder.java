/*
 * Shows a row of labelled tabs inside a parent node and swaps that parent's component list to
 * match the chosen tab. Each constructor runs initCells or initButtons. These set position and
 * size, keep the shared ArgumentHolder whose labels and selectedIndex drive everything, and build
 * a Scroller, a PageScheduler and one empty bucket per label. Callers fill the buckets, then
 * selectTab moves nodes into item.components. update advances the scroller and scheduler, and
 * paint reads their state to place each label.
 */
package unnamed;

import java.util.Vector;

// A tab bar: one tab per label along x; each tab owns the nodes shown while it is chosen.
public class StateHolder extends BackgroundCacheLoader
{
   /**
    * One Vector per label, indexed like holder.labels, so any bucket index must lie in
    * 0..labels.length-1.
    */
   public Vector[] buckets;
   public Scroller scroller;
   /**
    * Parent node: its components receive the chosen bucket's nodes, and its x, y offset every
    * paint position.
    */
   public BackgroundCacheLoader item;
   /**
    * Shared holder; selectTab writes selectedIndex here, so every other user of the same object
    * sees the change.
    */
   public ArgumentHolder args;
   public PageScheduler scheduler;
   /**
    * Stays 21, because neither init method assigns it; their rowHeight argument goes to the
    * Scroller, whose itemSize paint uses.
    */
   public short rowHeight = (short)21;

   /**
    * Passes flag true, so the scheduler gets the (0, 0, 25, 4) variant.
    */
   public StateHolder(ArgumentHolder holder, int posX, int posY, int w, int h, int rowHeight, BackgroundCacheLoader item)
   {
      initCells(holder, posX, posY, w, h, rowHeight, item, true);
   }

   /** The owner ticks its tab bar: the list scrolls and the labels slide in. */
   @Override
   public void update()
   {
      scroller.tick();
      scheduler.update();
   }

   /**
    * Cancels any pending press before the scheduler lays out again.
    */
   public void resetState()
   {
      scroller.cancelPress();
      scheduler.layout();
   }

   public HitRegion getBounds()
   {
      return scroller.boundsOf(args.id, x, y, item);
   }

   /**
    * With 3 buckets, selectTab(1) removes the nodes of buckets 0, 1 and 2, then adds bucket 1's
    * nodes in order. selectedIndex is stored first, so an out-of-range index throws after it has
    * already changed.
    */
   public void selectTab(int index)
   {
      args.selectedIndex = index;
      // Removing the chosen bucket's nodes too keeps them from being added twice when the same tab
      // is selected again.
      for (int i = 0; i < buckets.length; i++) {
         for (int j = 0; j < buckets[i].size(); j++) {
            item.components.removeElement(buckets[i].elementAt(j));
         }
      }
      for (int k = 0; k < buckets[args.selectedIndex].size(); k++) {
         item.components.addElement(buckets[args.selectedIndex].elementAt(k));
      }
   }

   /**
    * Differs from initCells only in the Scroller width, which is taken from the width field minus
    * 5 rather than from w.
    */
   public final void initButtons(ArgumentHolder holder, int posX, int posY, int w, int h, int rowHeight, BackgroundCacheLoader item, boolean flag)
   {
      setPosition(posX, posY);
      setSize(w, h);
      this.item = item;
      args = holder;
      String[] labels = holder.labels;
      // the visible row count is computed but not used further
      int rows = labels.length * rowHeight;
	  // Example: 5 labels at rowHeight 20 give 100; with w 80, 100 > 76, so rows becomes 76/20 =
	  // 3.
	  if(rows>w-4){rows=(w-4)/rowHeight;}
	  else{rows=labels.length;}
      scroller = new Scroller((byte)0, 2, 2, width - 5, h - 3, rowHeight, labels.length);
      // flag false picks PageScheduler(0, 0, 0, 2, …) and true picks (0, 0, 25, 4, …), both sized
      // to the label count.
      scheduler = !flag ? (new PageScheduler(0, 0, 0, 2, (byte)7, holder.labels.length))
         : (new PageScheduler(0, 0, 25, 4, (byte)7, holder.labels.length));
      // New empty buckets, so running an init method again drops earlier entries.
      buckets = new Vector[holder.labels.length];
      for (int i = 0; i < buckets.length; i++) {
         buckets[i] = new Vector();
      }
   }

   /**
    * Detaches all bucket nodes from item.children but keeps them in their buckets, so
    * selectTab can attach them again.
    */
   public void clearBuckets()
   {
      for (int i = 0; i < buckets.length; i++) {
         for (int j = 0; j < buckets[i].size(); j++) {
            item.components.removeElement(buckets[i].elementAt(j));
         }
      }
   }

   public final void initCells(ArgumentHolder holder, int posX, int posY, int w, int h, int rowHeight, BackgroundCacheLoader item, boolean flag)
   {
      setPosition(posX, posY);
      setSize(w, h);
      this.item = item;
      args = holder;
      scroller = new Scroller((byte)0, 2, 2, w, h - 3, rowHeight, holder.labels.length);
      scheduler = !flag ? (new PageScheduler(0, 0, 0, 2, (byte)7, holder.labels.length))
         : (new PageScheduler(0, 0, 25, 4, (byte)7, holder.labels.length));
      buckets = new Vector[holder.labels.length];
      for (int i = 0; i < buckets.length; i++) {
         buckets[i] = new Vector();
      }
   }

   @Override
   public void paint(Canvas g)
   {
      // Saved so the caller's translation can be put back at the end.
      int oldX = g.translateX;
      int oldY = g.translateY;
      BackgroundCacheLoader widget = item;
      translateTo(g, widget.x + x, widget.y + y);
      ArgumentHolder holder = args;
      int labelCount = holder.labels.length;
      int lineHeight = scroller.itemSize;
      // Labels fit when their total extent is at most width - 4. Example: 4 tabs of 30 fit when
      // width ≥ 124, and the selected bar then starts at selectedIndex * 30 + 2.
      if (labelCount * lineHeight <= width - 4) {
         Draw.fillBar(g, 24, 0, holder.selectedIndex * lineHeight + 2, 2, lineHeight, 20);
         Draw.fillBar(g, 60, 0, 2, 2, width - 4, 20);
      }
      drawPanel(g, 0, 0, width, height, -1, 0, 0);
      rows: {
         // An idle scheduler with fitting labels uses drawBox. Otherwise drawBounds is used, and
         // overflowing labels get their bars drawn from offset 0.
         if (!scheduler.active) {
            int count = args.labels.length;
            Scroller renderer = scroller;
            if (count * renderer.itemSize <= width - 4) {
               BackgroundCacheLoader owner = item;
               int left = owner.x + x;
               short top = owner.y;
               renderer.drawBox(g, left, y + top, renderer.width, renderer.height);
               break rows;
            }
         }
         Scroller renderer = scroller;
         BackgroundCacheLoader owner = item;
         int left = owner.x + x;
         short top = owner.y;
         renderer.drawBounds(g, left, y + top, renderer.width, renderer.height);
         ArgumentHolder current = args;
         int count = current.labels.length;
         int tabHeight = scroller.itemSize;
         if (count * tabHeight > width - 4) {
            Draw.fillBar(g, 24, 0, current.selectedIndex * tabHeight, 0, tabHeight, 20);
            int total = args.labels.length;
            Draw.fillBar(g, 60, 0, 0, 0, scroller.itemSize * total, 20);
         }
      }
      int row = 0;
      Scroller renderer;
      while (true) {
         renderer = scroller;
         if (row >= renderer.itemCount) {
            break;
         }
         // Rows the scroller reports as hidden are skipped but still counted.
         if (renderer.isItemVisible(row)) {
            ArgumentHolder current = args;
            String text = current.labels[row];
            // The count suffix appears only for CountedTabScreen and only for positive counts. counts
            // must have an entry for every row.
            if (item instanceof CountedTabScreen) {
               short[] counts = current.values;
               if (counts != null && counts[row] > 0) {
                  text = text + " (" + (int) args.values[row] + ")";
               }
            }
            TextRenderer font;
            int textX;
            int textY;
            int color;
            // Text is centred on its tab. Example: step 30, row 2 gives textX 75; a pressed row
            // sits 1 px right and 1 px lower than a normal one.
            if (row == args.selectedIndex) {
               font = TextRenderer.defaultFont;
               int step = scroller.itemSize;
               textX = row * step + 1 + step / 2 - 1;
               textY = scheduler.getRowY(row) + 11 - 2;
               color = -2560;
            } else {
               Scroller rowRenderer = scroller;
               int baseY;
               if (row == rowRenderer.pressedIndex) {
                  font = TextRenderer.defaultFont;
                  int step = rowRenderer.itemSize;
                  textX = row * step + 1 + step / 2;
                  baseY = scheduler.getRowY(row) + 12;
               } else {
                  font = TextRenderer.defaultFont;
                  int step = rowRenderer.itemSize;
                  textX = row * step + 1 + step / 2 - 1;
                  baseY = scheduler.getRowY(row) + 11;
               }
               textY = baseY - 2;
               color = -1;
            }
            // Only colour differs: -2560 for the selected row and -1 for the others.
            TextRenderer.drawString(font, g, text, textX, textY, 2, color, -11184811);
         }
         row++;
      }
      // Same cases that took the drawBounds branch; the clip is reset to the full screen at origin
      // 0, 0.
      if (scheduler.active || args.labels.length * renderer.itemSize > width - 4) {
         translateTo(g, 0, 0);
         g.setClip(0, 0, Screen.current().width, Screen.current().height);
      }
      // restore the caller's translation
      translateTo(g, oldX, oldY);
   }

   /**
    * Sets the enabled state of each Button in any bucket, whether attached or not.
    */
   public void applyFlag(boolean flag)
   {
      // Only ItemListProvider and Button nodes change. The cast requires every bucket entry to be
      // a Node.
      for (int i = 0; i < buckets.length; i++) {
         for (int j = 0; j < buckets[i].size(); j++) {
            BackgroundCacheLoader node = (BackgroundCacheLoader)buckets[i].elementAt(j);
            if (node instanceof Button) {
               ((Button)node).setEnabled(flag);
            }
         }
      }
   }

   /**
    * No duplicate check; the node appears on screen only after the next selectTab.
    */
   public void addToBucket(BackgroundCacheLoader node, int index)
   {
      buckets[index].addElement(node);
   }

   /**
    * Appends every bucketed node in bucket order without clearing target.
    */
   public void collectAll(Vector target)
   {
      for (int i = 0; i < buckets.length; i++) {
         for (int j = 0; j < buckets[i].size(); j++) {
            target.addElement(buckets[i].elementAt(j));
         }
      }
   }

   /**
    * Appends; an element that is not a BackgroundCacheLoader throws ClassCastException partway
    * through.
    */
   public void fillBucket(Vector source, int index)
   {
      for (int i = 0; i < source.size(); i++) {
         buckets[index].addElement((BackgroundCacheLoader)source.elementAt(i));
      }
   }

   /**
    * Bottom edge of the bar.
    */
   public int getHeight() {return y + height;};

   /**
    * mode is ignored; this always runs initButtons with flag true.
    */
   public StateHolder(ArgumentHolder holder, int posX, int posY, int w, int h, int rowHeight, BackgroundCacheLoader item, int mode)
   {
      initButtons(holder, posX, posY, w, h, rowHeight, item, true);
   }

   /**
    * flag chooses the scheduler variant in initCells.
    */
   public StateHolder(ArgumentHolder holder, int posX, int posY, int w, int h, int rowHeight, BackgroundCacheLoader item, boolean flag)
   {
      initCells(holder, posX, posY, w, h, rowHeight, item, flag);
   }
}
