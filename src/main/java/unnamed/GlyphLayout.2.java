package unnamed;

public class GlyphLayout extends TextLayoutBase {

   public void updateState() {
      try {
         if (stateCode == 72) {
            if (GameContext.getApp().title.length() > 0) {
               phase = 0;
            } else {
               phase = 6;
            }
         }
         if (getModel().defaultWidth <= 0) {
            getModel().defaultWidth = 100;
         }
         if (getModel().defaultHeight <= 0) {
            getModel().defaultHeight = 100;
         }
         // Phase 6 skips banner rotation and glyph pruning.
         if (phase != 6) {
            if (currentBanner != null) {
               if (currentBanner.overlaps(getRegion(), bannerOffset - offsetY + 2)) currentBanner = null;
            }
            if (Display.current().getFlags(28) != 4 || renderer.getSpacing().defaultWidth % 2 == 0) bannerIndex++;
            // Wraps to zero after the increment; an empty banner row still throws on the next
            // line, which the catch swallows.
            if (bannerIndex >= getModel().banners[phase].length) bannerIndex = 0;
            nextBanner = getModel().banners[phase][bannerIndex];
            // Walks backward so removing a glyph only shifts entries already visited.
            for (int i = glyphs.size() - 1; i >= 0; i--) {
               Glyph glyph = (Glyph) glyphs.elementAt(i);
               glyph.setOwner(this);
               if (glyph.shouldRemove()) glyphs.removeElement(glyph);
            }
         }
      } catch (Exception e) {
      }
   }
}
