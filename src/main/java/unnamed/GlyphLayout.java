/*
 * GlyphLayout draws a figure built from the FigureTemplate that size selects, plus text labels
 * above it. Each update calls updateState, which sets phase for kind 72, steps bannerIndex through
 * the cell's banner row for the current phase and prunes finished effects. It then copies the
 * chosen banner entry into chunkIndex, which layout and the scaled layoutGlyphs use to pick the
 * chunk whose glyphs they draw. paint runs layout and then drawGlyphs, which stacks labels, the
 * current screen's layout and the banner upward from baseY. Phase 6 suppresses banner stepping and
 * every glyph-drawing path.
 */
package unnamed;

import java.util.Vector;

/**
 * Layout that draws the labels above a glyph and, while it is the
 * current screen, the shared layout of that screen.
 */
public class GlyphLayout extends FigureBase
{
	/**
	 * Holds extra entries; the constructor adds one ShortcutEntry, and only when size is 28.
	 */
	public Vector children = new Vector();

	public byte flags;
	
	public BasicBlock block;

	/**
	 * Index into FigureTemplate.templates, read by getCell; the constructor narrows the int
	 * argument to short.
	 */
	public short size;
	
	/**
	 * Metrics come from pw and ph first; applyCellSize then takes the cell's dimensions. align is
	 * set once here to 2 or 3 with equal chance, and update copies it into facing on every tick.
	 */
	public GlyphLayout(byte mode, int size, int pw, int ph)
	{
		this.phase = mode;
		this.size = (short)size;
		
		initMetrics(pw, ph);
		applyCellSize(getCell().width, getCell().height);

		if( MathUtils.random.nextInt(2)==0 )
			align = (byte)3;
		else
			align = (byte)2;

		if (size == 28)
		{
			children.addElement(new ShortcutEntry(182, 0, 0, -1));
		}

	}

	
	/**
	 * Outside phase 6 the lookup may replace lineHeight with the found entity's height; in phase
	 * 6, or when nothing is found, metrics are rebuilt from the current values.
	 */
	public void layoutGlyphs()
	{
		if(phase!=6)
		{
			XYEntity l = Entities.lookupEntity(lineBase, lineHeight);
			if(l != null) lineHeight = l.height;
		}
		
		initMetrics(lineBase, lineHeight);
	}
	

	@Override
	public int getTopOffset() 
	{
		// Integer division rounds odd padding down; e.g. lineBase 50 and extentPadding 7 give 50 -
		// 3 = 47.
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
	
	public FigureTemplate getCell()
	{
		return FigureTemplate.templates[size];
	}



   /**
    * Any exception is swallowed, so a failure partway leaves the earlier steps applied.
    */
   public void updateState() {
      try {
         // Kind 72 chooses the phase from the session name: phase 0 when it is non-empty, phase 6
         // when it is empty.
         if (chunkKind == 72) {
            if (AppHolder.get().playerName.length() > 0) {
               phase = 0;
            } else {
               phase = 6;
            }
         }
         // These writes go into the template object shared through the static array, so every
         // layout using that template sees the 100 default.
         if (getCell().width <= 0) {
            getCell().width = 100;
         }
         if (getCell().height <= 0) {
            getCell().height = 100;
         }
         if (phase != 6) {
            if (currentBanner != null) {
               if (currentBanner.overlaps(getRegion(), bannerOffset - offsetY + 2)) currentBanner = null;
            }
            // When config byte 28 is 4 the index advances only on even ticks, half the usual rate.
            if (ArrConfig.getInstance().getByte(28) != 4 || Screen.metrics().tickCount % 2 == 0) bannerIndex++;
            // Wraps at the row's end; with three banners the index runs 0, 1, 2, 0.
            if (bannerIndex >= getCell().banners[phase].length) bannerIndex = 0;
            nextBanner = getCell().banners[phase][bannerIndex];
            // Walking backwards keeps removals from shifting elements that have not been visited
            // yet.
            for (int i = glyphs.size() - 1; i >= 0; i--) {
               FigureEffect glyph = (FigureEffect) glyphs.elementAt(i);
               glyph.setOwner(this);
               if (glyph.shouldRemove()) glyphs.removeElement(glyph);
            }
         }
      } catch (Exception e) {
      }
   }


	/** Kind 72 takes the name from the current session; every other kind takes the font cache's fallback name. */
	@Override
	public String layoutName() {
		return chunkKind == 72 ? AppHolder.get().playerName : this.getLabel().name;
	}



    @Override
    public void drawGlyphs(Canvas canvas) {
        // Nothing is drawn, banner included, for these early returns.
        if (glyphState().chunkKind == 0xEB || GameContext.current().hidden) return;
        if (defaultKind == 4 || defaultKind == 6) return;

        // y starts just above the figure and each drawn item moves it upward; e.g. baseY 100 and
        // lineStep 20 give 82, then 75 after the box step. Kinds below 2 draw no labels.
        int y = baseY - lineStep + 2;

        // Labels, chosen by the label mode.
        if (chunkKind >= 2) {
            // 0x48 is 72, the kind that updateState and layoutName also treat specially.
            if (chunkKind == 0x48) {
                y -= 10;
                Assets.drawRegion(canvas, GameContext.current().glyphStyle, 0, centerX, y, 3);
                y -= 10;
                TextRenderer.drawString(TextRenderer.titleFont, canvas, glyphState().runText, centerX, y, 2, 0xFF01F7FA, 0xFF000000);
            } else {
                y -= 7;
                canvas.color = Colors.fromHex("00000080");
                // The box is 60 by 22, centered on centerX and spanning y-26 to y-4.
                canvas.fillRect(centerX - 30, y - 26, 60, 22);

                // With a non-empty label, runText goes 10 above the box step and the label 10
                // higher; otherwise runText alone goes 15 above it.
                if (glyphState().label.length() > 0) {
                    y -= 10;
                    TextRenderer.drawString(TextRenderer.defaultFont, canvas, glyphState().runText, centerX, y, 2, 0xFFFFFFFF);

                    // Secondary label above the first one.
                    if (glyphState().label.length() > 0) {
                        y -= 10;
                        TextRenderer.drawString(TextRenderer.defaultFont, canvas, glyphState().label, centerX, y, 2, 0xFFFFF600);
                    }
                } else {
                    y -= 15;
                    TextRenderer.drawString(TextRenderer.defaultFont, canvas, glyphState().runText, centerX, y, 2, 0xFFFFFFFF);
                }
            }
        }

        // This layout is the current screen: draw the screen's layout above it.
        if (GameContext.current().screen != null && GameContext.current().screen.equals(this)) {
            // Placed 12 above wherever the labels left y, so it always sits topmost.
            y -= 12;
            GameContext.current().layout.setPosition(centerX, y);
            GameContext.current().layout.draw(canvas, 0, 0);
        }

        // Hand off to banner state object.
        if (bannerHolder != null) bannerHolder.show(canvas);
    }



	@Override
	public int height() {
        // Integer division halves descent; e.g. ascent 10 and descent 5 give 12.
        return ascent + (descent / 2);
    }

	/**
	 * returns the font name twice, separated by a slash
	 */
	@Override
	public String label() {
		return getLabel().name + "/" + getLabel().name;
	}



    @Override
    public void layout(Canvas g) {
        try {
            if (phase == 6 || Helpers.isHidden()) return;

            // chunkIndex is the banner entry that update copied from nextBanner.
            Chunk chunk = getCell().chunks[chunkIndex];
            // Kind 0x48 takes the chunk from the player's own look (its template), with
            // the same chunkIndex.
            if (chunkKind == 0x48)
                chunk = FigureTemplate.templates[AppHolder.get().playerLook].chunks[chunkIndex];

            short bestCode = -1;
            short bestHeight = -1;

            for (int gi = 0; gi < chunk.glyphs.length; gi++) {
                short code, transform, partY, offsetY;
                int partX;
                // Kind 0x48 never mirrors. Other kinds mirror when facing left or when the cell's
                // flags are 235, using scaleFlipped and stepping left by advance instead of right.
                if (chunkKind == 0x48) {
                    code = chunk.glyphs[gi].code;
                    transform = Helpers.scale(chunk.glyphs[gi].size);
                    partX = baseX + chunk.glyphs[gi].advance;
                    partY = baseY;
                    offsetY = chunk.glyphs[gi].width;
                } else if (!isFacingLeft() && getCell().flags != 235 && chunkKind != 0x48) {
                    code = chunk.glyphs[gi].code;
                    transform = Helpers.scale(chunk.glyphs[gi].size);
                    partX = baseX + chunk.glyphs[gi].advance;
                    partY = baseY;
                    offsetY = chunk.glyphs[gi].width;
                } else {
                    code = chunk.glyphs[gi].code;
                    transform = Helpers.scaleFlipped(chunk.glyphs[gi].size);
                    partX = baseX - chunk.glyphs[gi].advance;
                    partY = baseY;
                    offsetY = chunk.glyphs[gi].width;
                }

                // The glyph's width field is added to baseY as a vertical offset; the returned
                // array's second element is the drawn extent compared below.
                short[] partSize = renderer.drawPart(g, code, transform, partX, partY + offsetY, 0x21);

                // Remember the glyph whose drawn extent (partSize[1]) is the largest
                if (bestCode == -1) {
                    bestCode = chunk.glyphs[gi].code;
                }
                // Strict > keeps the earliest glyph on ties; heights 30, 40, 40 leave the second
                // glyph's code.
                if (bestHeight == -1 || partSize[1] > bestHeight) {
                    bestHeight = partSize[1];
                    bestCode = chunk.glyphs[gi].code;
                }
            }

            // Only shown from 2024-12-14 17:00 to 2025-01-14 17:00 (UTC)
            if (System.currentTimeMillis() >= 1734195600000L
                    && System.currentTimeMillis() <= 1736874000000L
                    && bestCode != -1) {
                // Rows with chunkIndex % 4 of 1 to 3 sit one pixel lower; e.g. baseY 100,
                // bestSize[1] 40 gives 94.6, cast to 94 at index 0 and 95 at index 1.
                int[] yPattern = {0, 1, 1, 1};
                // Positioned from the measured size of the tallest glyph rather than the drawn
                // extent.
                short[] bestSize = renderer.measure(bestCode);

                // The label sits right of baseX normally and left of it when facing left.
                if (!isFacingLeft()) {
                    // The frame pairing is opposite to the glyph loop: the flipped frame is used
                    // when not facing left.
                    short frame = Helpers.scaleFlipped((byte) 0);
                    double yA = baseY - bestSize[1] * 0.135;
                    int yB = (int) (yA + yPattern[chunkIndex % 4]);
                    renderer.drawScaled(g, 8367, frame, baseX + 5, yB, 0x21, 0.95f);
                } else {
                    short frame = Helpers.scale((byte) 0);
                    double yA = baseY - bestSize[1] * 0.135;
                    int yB = (int) (yA + yPattern[chunkIndex % 4]);
                    renderer.drawScaled(g, 8367, frame, baseX - 5, yB, 0x21, 0.95f);
                }
            }

            // Only shown from 2025-01-17 17:00 to 2025-02-20 03:00 (UTC)
            if (chunkKind != 110
                    && System.currentTimeMillis() >= 1737133200000L
                    && System.currentTimeMillis() <= 1740020400000L
                    && bestCode != -1) {
                // Unlike the first window this one skips kind 110, uses factor 0.145, a 2-pixel
                // side offset and full scale; baseY 100 with height 40 gives 94.2, cast to 94 at
                // index 0 and 95 at index 1.
                int[] yPattern = {0, 1, 1, 1};
                short[] bestSize = renderer.measure(bestCode);

                if (!isFacingLeft()) {
                    short frame = Helpers.scaleFlipped((byte) 0);
                    double yA = baseY - bestSize[1] * 0.145;
                    int yB = (int) (yA + yPattern[chunkIndex % 4]);
                    renderer.drawScaled(g, 2370, frame, baseX + 2, yB, 0x21, 1.0f);
                } else {
                    short frame = Helpers.scale((byte) 0);
                    double yA = baseY - bestSize[1] * 0.145;
                    int yB = (int) (yA + yPattern[chunkIndex % 4]);
                    renderer.drawScaled(g, 2370, frame, baseX - 2, yB, 0x21, 1.0f);
                }
            }

            // 0x2f is 47, the kind getKind reports as 4; this part is drawn 30 right of baseX with
            // no transform, whichever way the figure faces.
            if (chunkKind == 0x2f) {
                renderer.drawPart(g, 4139, 0, baseX + 30, baseY, 0x21);
            }

        } catch(Exception e) {
            // A failing glyph stops the rest of this frame's parts, and the trace is printed.
            e.printStackTrace();
        }
    }


    @Override
    public int getKind()
    {
        // Kind is 4 only when chunkKind is exactly 47, otherwise 3.
        return chunkKind == 47 ? 4 : 3;
    }

    @Override
    public String getKey()
    {
        // Builds the same string as label(), so a layout's key and label match.
        return getLabel().name + "/" +
            getLabel().name;
    }

 

	/**
	 * Scaled variant of layout: advance and width are multiplied by scaleFactor and truncated,
	 * e.g. advance 3 at 0.5 gives 1. The tallest-glyph search and the timed parts are not drawn
	 * here.
	 */
	public void layoutGlyphs(Canvas canvas, float scaleFactor) {
		try
		{
			// Phase 6 returns before the banner check as well.
			if(phase==6) return;

			// Glyphs are drawn only while the game view is not hidden; the banner check after this
			// block runs either way.
			if(!Helpers.isHidden())
			{
					Chunk chunk = getCell().chunks[chunkIndex];
					// code 72 takes the chunk from the session's current layout instead
					if(this.chunkKind == 72) {chunk = FigureTemplate.templates[AppHolder.get().playerLook].chunks[chunkIndex];}

					for(int idx = 0; idx < chunk.glyphs.length; idx++) {
						short code; short transform; int px; int py;
								if(this.chunkKind == 72) {
									code = chunk.glyphs[idx].code;
									transform = Helpers.scale(chunk.glyphs[idx].size); 
									px = this.baseX + (int)(chunk.glyphs[idx].advance * scaleFactor);
									py = this.baseY + (int)(chunk.glyphs[idx].width * scaleFactor); 
								}
								else if(isFacingLeft() || getCell().flags==235 || this.chunkKind==72) {
									// mirrored layout: glyphs run leftwards from baseX
									code = chunk.glyphs[idx].code;
									transform = Helpers.scaleFlipped(chunk.glyphs[idx].size); 
									px = this.baseX - (int)(chunk.glyphs[idx].advance * scaleFactor);
									py = this.baseY + (int)(chunk.glyphs[idx].width * scaleFactor); 
								}
								else {
									code = chunk.glyphs[idx].code;
									transform = Helpers.scale(chunk.glyphs[idx].size);
									px = this.baseX + (int)(chunk.glyphs[idx].advance * scaleFactor);
									py = this.baseY + (int)(chunk.glyphs[idx].width * scaleFactor); 
								}

					renderer.drawScaled(canvas, code,  transform,  px,  py, 33, scaleFactor);  
				}
					if(chunkKind==47) {
					renderer.drawPart(canvas,  4139, 0, this.baseX+30, this.baseY, 33);
					}
			}
			// Runs even while the view is hidden, but only when the scene is covered.
			if(Scene.getInstance().isCovered() && this.bannerHolder!=null ) this.bannerHolder.show(canvas);
		}
		catch (Exception e) {
		}
	}

    /** The game view's tick: state and frame, the position effects follow, then the effects. */
    @Override
    public void update() {
        updateState();
        // updateState must run first so chunkIndex takes this tick's banner entry.
        chunkIndex = nextBanner;
        setPosition(baseX, baseY);
        facing = align;
        for (int i = 0; i < glyphs.size(); i++) {
            ((FigureEffect) glyphs.elementAt(i)).update(this);
        }
    }

    @Override
    public void paint(Canvas g) {
        // Glyph parts are drawn before the labels, so the labels and banner land on top.
        layout(g);
        drawGlyphs(g);
    }
}
