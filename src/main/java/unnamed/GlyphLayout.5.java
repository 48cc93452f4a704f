package unnamed;

public class GlyphLayout extends LayoutBase { 

	public void layoutGlyphs(GlyphCanvas canvas, float scaleFactor) {
		try
		{
			// Mode 6 skips everything, including the banner below.
			if(mode==6) return;

			// Glyphs are drawn only while Util.isReady() is false; the banner check after this
			// block runs either way.
			if(!Util.isReady())
			{
					Chunk chunk = getLayout().chunks[chunkIndex];
					// code 72 takes the chunk from the session's current layout instead
					if(this.code == 72) {chunk = Stage.get().layouts[Session.instance().layoutIndex].chunks[chunkIndex];}

					for(int idx = 0; idx < chunk.glyphs.length; idx++) {
						short x; short y; int px; int py;
								if(this.code == 72) {
									x = chunk.glyphs[idx].x;
									y = Util.encode(chunk.glyphs[idx].y); 
									// The cast truncates toward zero, e.g. baseX 100, advance 10,
									// scale 1.5 gives px 115.
									px = this.baseX + (int)(chunk.glyphs[idx].advance * scaleFactor);
									py = this.baseY + (int)(chunk.glyphs[idx].height * scaleFactor); 
								}
								else if(isReady() || getLayout().flags==235 || this.code==72) {
									// mirrored layout: glyphs run leftwards from baseX
									x = chunk.glyphs[idx].x;
									y = Util.encodeAlt(chunk.glyphs[idx].y); 
									// Same numbers here give px 85.
									px = this.baseX - (int)(chunk.glyphs[idx].advance * scaleFactor);
									py = this.baseY + (int)(chunk.glyphs[idx].height * scaleFactor); 
								}
								else {
									x = chunk.glyphs[idx].x;
									y = Util.encode(chunk.glyphs[idx].y);
									px = this.baseX + (int)(chunk.glyphs[idx].advance * scaleFactor);
									py = this.baseY + (int)(chunk.glyphs[idx].height * scaleFactor); 
								}

					GlyphDrawer.draw(canvas, x,  y,  px,  py, 33, scaleFactor);  
				}
					// Drawn once, after all glyphs of the chunk.
					if(code==47) {
					GlyphDrawer.drawLine(canvas,  4139, 0, this.baseX+30, this.baseY, 33);
					}
			}
			if(Stage.get().screen instanceof OverlayScreen && this.banner!=null ) this.banner.render(canvas);
		}
		catch (Exception e) {
		}
	}

}
