/*
 * Builds GlyphLayout figures from FigureTemplate entries and checks how they are created, how they
 * step through frames, and how phase and name depend on the player's name. It also checks drawing
 * on the shared Scene, scaled layout, and labels and kinds. figure() changes the static template
 * for the given size, and tests change Scene fields and setting 28. clear() therefore empties the
 * scene's blocks and sets 28 back to 0 after every test.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class FigureTest {
	@After
	public void clear() {
		Scene.getInstance().blocks.clear();
		ArrConfig.getInstance().setByte(28, 0);
	}

	/**
	 * The template is 20x40 with one banner that cycles chunks 0, 1 and 2. Only chunk 1 carries a
	 * glyph, part 8, so a figure draws something only while on chunk 1. Every figure is placed at
	 * (50, 60).
	 */
	static GlyphLayout figure(int size, int code) {
		FigureTemplate t = FigureTemplate.templates[size];
		t.width = 20;
		t.height = 40;
		t.banners = new int[][] {{0, 1, 2}};
		t.chunks = new Chunk[] {new Chunk(), new Chunk(), new Chunk()};
		t.chunks[1].glyphs = new Chunk.Part[] {new Chunk.Part(8, 0, 10, 0)};
		GlyphLayout f = new GlyphLayout((byte) 0, size, 0, 0);
		f.chunkKind = code;
		f.setPosition(50, 60);
		return f;
	}

	/**
	 * Returns the top byte of the ARGB pixel; 0 means nothing was drawn at that point.
	 */
	static int alpha(Canvas g, int x, int y) {
		return g.target.getRGB(x, y) >>> 24;
	}

	@Test
	public void newFigureTakesItsTemplateAndAFacing() {
		GlyphLayout f = figure(28, 0);
		assertEquals(1, f.children.size());
		assertTrue(((ShortcutEntry) f.children.get(0)).isSpecialKey());
		assertTrue(f.align == 2 || f.align == 3);
		assertEquals(40, f.height);
		f.lineBase = 40;
		f.extentPadding = 5;
		assertEquals(38, f.getTopOffset());
		// Size 28 gives the figure a special-key child, but size 5 gives it none.
		assertEquals(0, figure(5, 0).children.size());
	}

	@Test
	public void updateStepsThroughTheFramesOfItsPhase() {
		GlyphLayout f = figure(3, 0);
		int[] seen = new int[4];
		for (int i = 0; i < 4; i++) {
			f.update();
			seen[i] = f.chunkIndex;
		}
		// Four updates walk the banner 1, 2, 0, 1: the index wraps after the third chunk.
		assertArrayEquals(new int[] {1, 2, 0, 1}, seen);
		// at 60 FPS (setting 28 is 4) the frame moves on even ticks only
		ArrConfig.getInstance().setByte(28, 4);
		Screen.metrics().tickCount = 1;
		f.update();
		assertEquals(1, f.chunkIndex);
		Screen.metrics().tickCount = 2;
		f.update();
		assertEquals(2, f.chunkIndex);
		// the player's own copy (72) shows only while the player has a name
		f.chunkKind = 72;
		AppHolder.get().playerName = "";
		f.updateState();
		// Kind 72 with an empty player name puts the figure in phase 6; once a name is set the
		// phase is 0, and the name becomes the layout name.
		assertEquals(6, f.phase);
		AppHolder.get().playerName = "An";
		f.updateState();
		assertEquals(0, f.phase);
		assertEquals("An", f.layoutName());
		// an effect whose loops ran out is dropped from the figure
		FigureEffect fx = new FigureEffect();
		f.glyphs.add(fx);
		f.update();
		assertSame(f, fx.owner);
		assertTrue(f.glyphs.isEmpty());
	}

	@Test
	public void figureDrawsItsPartsAndNameLabelOnTheGameView() {
		GlyphLayout f = figure(4, 2);
		f.runText = "Bob";
		f.lineStep = 40;
		f.align = 2;
		Scene scene = Scene.getInstance();
		scene.blocks.add(f);
		scene.update();
		Canvas g = new Canvas(120, 100);
		scene.paint(g);
		assertNotEquals(0, alpha(g, 60, 55)); // part 8 (14x14) centred at x 60, bottom at y 60
		assertEquals(0, alpha(g, 40, 55));
		assertEquals(0x80, alpha(g, 25, 7)); // the half-dark backdrop at y 0..22 (baseY - lineStep + 2 - 7 - 26)
		f.align = 3;
		g = new Canvas(120, 100);
		scene.paint(g);
		assertNotEquals(0, alpha(g, 40, 55)); // mirrored: left of the feet
		// Kind 235 draws no half-dark backdrop.
		f.chunkKind = 235;
		g = new Canvas(120, 100);
		scene.paint(g);
		assertEquals(0, alpha(g, 25, 7));
		// While the scene is hidden, painting draws none of the figure.
		scene.hidden = true;
		g = new Canvas(120, 100);
		scene.paint(g);
		assertEquals(0, alpha(g, 40, 55));
		scene.hidden = false;
		// the player's own copy (72): the style cell and its name, and the focus marker above
		f.chunkKind = 72;
		f.lineStep = 0;
		scene.glyphStyle = 8;
		scene.screen = f;
		g = new Canvas(120, 100);
		f.drawGlyphs(g);
		assertNotEquals(0, alpha(g, 45, 52));
		// The focus marker above the figure is drawn in opaque 0xFFFFE000 at (50, 27).
		assertEquals(0xFFFFE000, g.target.getRGB(50, 27));
		scene.screen = null;
	}

	@Test
	public void scaledLayoutPlacesPartsByAdvance() {
		GlyphLayout f = figure(7, 47);
		f.chunkIndex = 1;
		f.setPosition(100, 60);
		f.align = 2;
		Canvas g = new Canvas(200, 100);
		f.layoutGlyphs(g, 1.5f);
		assertNotEquals(0, alpha(g, 115, 55)); // advance 10 at scale 1.5
		assertEquals(0, alpha(g, 85, 55));
		assertNotEquals(0, alpha(g, 130, 57)); // kind 47's extra part at baseX + 30
		f.align = 3;
		g = new Canvas(200, 100);
		f.layoutGlyphs(g, 1.5f);
		assertNotEquals(0, alpha(g, 85, 55));
		// Phase 6 stops the part from being drawn.
		f.phase = 6;
		g = new Canvas(200, 100);
		f.layoutGlyphs(g, 1.5f);
		assertEquals(0, alpha(g, 85, 55));
	}

	@Test
	public void namesAndKinds() {
		GlyphLayout f = figure(6, 47);
		f.getLabel().name = "A";
		assertEquals("A/A", f.label());
		assertEquals("A/A", f.getKey());
		assertEquals(4, f.getKind());
		f.ascent = 10;
		f.descent = 5;
		assertEquals(12, f.height());
		assertEquals("A", f.layoutName());
		// The hex string is read as RRGGBBAA and returned as AARRGGBB, so "00000080" becomes
		// 0x80000000.
		assertEquals(0x80000000, Colors.fromHex("00000080"));
		ShortcutEntry e = new ShortcutEntry(5, 1, 2, new EntrySet());
		assertEquals(1, e.mode);
		assertFalse(e.isSpecialKey());
		assertNull(e.getLabel());
	}
}
