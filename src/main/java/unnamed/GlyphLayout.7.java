package unnamed;

public class GlyphLayout extends BaseLayout {

    @Override
    public void layout(Graphics g) {
        try {
            // Nothing is drawn when stage is 6 or Helpers.isHidden() is true.
            if (stage == 6 || Helpers.isHidden()) return;

            Chunk chunk = context().chunks[chunkIndex];
            // Kind 0x48 takes the chunk from the current selection's slot in the glyph table, with
            // the same chunkIndex.
            if (chunkKind == 0x48)
                chunk = chunkKind2.chunkAt().glyphTable[selection.current().slotIndex].chunks[chunkIndex];

            short bestCode = -1;
            short bestW = -1;

            for (int gi = 0; gi < chunk.glyphs.length; gi++) {
                short gx, gy, vb, vw;
                int va;
                if (chunkKind == 0x48) {
                    gx = chunk.glyphs[gi].code;
                    gy = Helpers.scale(chunk.glyphs[gi].size);
                    va = baseX + chunk.glyphs[gi].advance;
                    vb = baseY;
                    vw = chunk.glyphs[gi].width;
                } else if (!isHidden() && context().glyphStyle != 235 && chunkKind != 0x48) {
                    gx = chunk.glyphs[gi].code;
                    gy = Helpers.scale(chunk.glyphs[gi].size);
                    va = baseX + chunk.glyphs[gi].advance;
                    vb = baseY;
                    vw = chunk.glyphs[gi].width;
                } else {
                    gx = chunk.glyphs[gi].code;
                    gy = Helpers.scaleFlipped(chunk.glyphs[gi].size);
                    va = baseX - chunk.glyphs[gi].advance;
                    vb = baseY;
                    vw = chunk.glyphs[gi].width;
                }

                short[] rgba = renderer.drawGlyph(g, gx, gy, va, vb + vw, 0x21);

                // Remember the glyph whose drawn extent (rgba[1]) is the largest
                if (bestCode == -1) {
                    bestCode = chunk.glyphs[gi].code;
                }
                // The comparison is strict, so on a tie the earlier glyph stays best.
                if (bestW == -1 || rgba[1] > bestW) {
                    bestW = rgba[1];
                    bestCode = chunk.glyphs[gi].code;
                }
            }

            // Only shown from 2024-12-14 17:00 to 2025-01-14 17:00 (UTC)
            if (System.currentTimeMillis() >= 1734195600000L
                    && System.currentTimeMillis() <= 1736874000000L
                    && bestCode != -1) {
                // Rows with chunkIndex % 4 of 1 to 3 sit one pixel lower; e.g. baseY 100,
                // bestRGBA[1] 40 gives 94.6, cast to 94 at index 0 and 95 at index 1.
                int[] yPattern = {0, 1, 1, 1};
                short[] bestRGBA = renderer.measure(bestCode);

                // The label sits right of baseX normally and left of it when hidden.
                if (!isHidden()) {
                    short frame = Helpers.scaleFlipped((byte) 0);
                    double yA = baseY - bestRGBA[1] * 0.135;
                    int yB = (int) (yA + yPattern[chunkIndex % 4]);
                    renderer.drawText(g, 8367, frame, baseX + 5, yB, 0x21, 0.95f);
                } else {
                    short frame = Helpers.scale((byte) 0);
                    double yA = baseY - bestRGBA[1] * 0.135;
                    int yB = (int) (yA + yPattern[chunkIndex % 4]);
                    renderer.drawText(g, 8367, frame, baseX - 5, yB, 0x21, 0.95f);
                }
            }

            // Only shown from 2025-01-17 17:00 to 2025-02-20 03:00 (UTC)
            if (chunkKind != 110
                    && System.currentTimeMillis() >= 1737133200000L
                    && System.currentTimeMillis() <= 1740020400000L
                    && bestCode != -1) {
                int[] yPattern = {0, 1, 1, 1};
                short[] bestRGBA = renderer.measure(bestCode);

                if (!isHidden()) {
                    short frame = Helpers.scaleFlipped((byte) 0);
                    double yA = baseY - bestRGBA[1] * 0.145;
                    int yB = (int) (yA + yPattern[chunkIndex % 4]);
                    renderer.drawText(g, 2370, frame, baseX + 2, yB, 0x21, 1.0f);
                } else {
                    short frame = Helpers.scale((byte) 0);
                    double yA = baseY - bestRGBA[1] * 0.145;
                    int yB = (int) (yA + yPattern[chunkIndex % 4]);
                    renderer.drawText(g, 2370, frame, baseX - 2, yB, 0x21, 1.0f);
                }
            }

            if (chunkKind == 0x2f) {
                renderer.drawGlyph(g, 4139, 0, baseX + 30, baseY, 0x21);
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
