/*
 * Registers small Sequence tables by type and plays them through effects on the shared Scene. A
 * FigureEffect follows an owner block, an ItemListLayout sequencer spawns mirrored parts and uses
 * up its repeats, FigureEffect anchors are checked against a NamedBlock, and TileSprites drift
 * across the view and re-enter. Sequence.table and the Scene singleton are shared between tests,
 * so the tests overwrite the entries 900 to 902 they need and clear scene.blocks when they finish.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class EffectsTest {
	/**
	 * Shorthand for a sequence step: x and y offsets, the type of the sequence it spawns, and the
	 * frame on which that part starts.
	 */
	static Sequence.Step step(int x, int y, int type, int frame) {
		return new Sequence.Step(x, y, type, frame);
	}

	@Test
	public void effectFollowsItsOwnerAndSpawnsParticlesOnTheirFrame() {
		Sequence.table.put(900, new Sequence(4, new Sequence.Step[] {step(10, 0, 901, 0), step(-5, 3, 901, 2)}));
		Sequence.table.put(901, new Sequence(0, new Sequence.Step[] {step(0, 0, 1, 0), step(0, 0, 1, 0)}));
		ScaledBlock owner = new ScaledBlock();
		owner.x = 100;
		owner.y = 200;
		owner.height = 40;
		owner.scale = 1.5f;
		FigureEffect fx = new FigureEffect();
		fx.type = 900;
		fx.anchor = 109;
		fx.owner = fx.host = owner;
		Scene scene = Scene.getInstance();
		scene.blocks.add(fx);
		// The first update puts the effect at the owner's top, 200 - 40 = 160. The step-0 part
		// appears at 100 + 10 * 1.5 = 115, so its offset is scaled by the owner, and it is handed
		// to the scene on layer 2.
		scene.update();
		assertEquals(100, fx.x);
		assertEquals(160, fx.y);
		assertEquals(1, scene.handed.size());
		Particle p = (Particle) scene.handed.get(0);
		assertEquals(115, p.x);
		assertEquals(2, p.drawLayer);
		assertEquals(3, fx.duration);
		// Moving the owner 10 px moves the existing particle with it, from 115 to 125.
		owner.x = 110;
		scene.update();
		assertEquals(125, p.x);
		// The third update reaches frame 2 and spawns the second step's part. Its offset (-5, 3)
		// is scaled by 1.5 around the owner's new position, giving about (103, 164).
		scene.update();
		assertEquals(2, fx.particles.size());
		Particle q = (Particle) fx.particles.get(1);
		assertEquals(103, q.x);
		assertEquals(164, q.y);
		Canvas g = new Canvas(200, 200);
		// After three more paint and update rounds, the first particle's two-step sequence has run
		// out and the particle is removed from the effect.
		for (int i = 0; i < 3; i++) {
			scene.paint(g);
			scene.update();
		}
		assertFalse(fx.particles.contains(p));
		scene.blocks.clear();
	}

	@Test
	public void sequencerSpawnsMirroredPartsAndUsesUpItsRepeats() {
		Sequence.table.put(902, new Sequence(0, new Sequence.Step[] {step(10, 0, 901, 0)}));
		Sequence.table.put(901, new Sequence(0, new Sequence.Step[] {step(0, 0, 1, 0), step(0, 0, 1, 0)}));
		ItemListLayout il = new ItemListLayout();
		il.type = 902;
		il.originX = 100;
		il.originY = 50;
		il.scaledHost = new ElementEntry();
		il.scaledHost.scale = 1.5f;
		il.facingLeft = true;
		il.repeats = 2;
		Scene scene = Scene.getInstance();
		scene.blocks.add(il);
		// Facing left mirrors the part's x offset around the origin, 100 - 10 * 1.5 = 85, and
		// flips the part.
		scene.update(); // step 0: the part that starts at step 0 shows
		assertEquals(1, il.liveParticles.size());
		Particle m = (Particle) il.liveParticles.get(0);
		assertEquals(85, m.x);
		assertTrue(m.flipped);
		assertEquals(2, il.stepTotal);
		scene.update();
		scene.update(); // step 2 ends the sequence: one repeat used, the step count restarts
		assertEquals(1, il.repeats);
		assertEquals(-1, il.step);
		scene.blocks.clear();
	}

	@Test
	public void anchorsOnTheOwner() {
		NamedBlock owner = new NamedBlock();
		owner.x = 100;
		owner.y = 200;
		owner.height = 40;
		owner.nameLabel.text = "";
		FigureEffect fx = new FigureEffect();
		// With an empty name label the effect sits at y 146; once the name "Bob" is set it sits 10
		// px higher, at 136.
		fx.anchor = 112;
		fx.update(owner);
		assertEquals(146, fx.y);
		owner.nameLabel.text = "Bob";
		fx.update(owner);
		assertEquals(136, fx.y);
		fx.anchor = 170;
		fx.update(owner);
		// Anchor 170 puts the effect halfway up the 40 px owner, at 200 - 20 = 180.
		assertEquals(180, fx.y);
		fx.anchor = 98;
		owner.state = 2;
		owner.facing = 2;
		// With anchor 98, state 2 and facing 2, the effect goes 12 px right of the owner and
		// flips. With flipLocked set it stays flipped even when the facing turns to 3, and x moves
		// to 12 px left.
		fx.update(owner);
		assertEquals(112, fx.x);
		assertTrue(fx.flipped);
		fx.flipLocked = true;
		owner.facing = 3;
		fx.update(owner);
		assertEquals(88, fx.x);
		assertTrue(fx.flipped);
	}

	@Test
	public void driftingSpriteMovesAndReenters() {
		TileSprite s = new TileSprite(2, 3, 1, 1, 2, 3, 100, 50);
		// The constructor places the sprite at (404, -25); each update then moves it 3 px left, to
		// 401.
		assertEquals(404, s.data.x);
		assertEquals(-25, s.data.y);
		s.update();
		assertEquals(401, s.data.x);
		s.data.x = -1000; // gone past the left edge: moves ahead count steps
		s.update();
		assertEquals(-1000 + 3 * 269 - 3, s.data.x);
		TileSprite cloud = new TileSprite(8, 2, 1, 0, 0, 0, 300, 200);
		// The cloud's horizontal step is picked from 1 to 2, so the test checks the position
		// against stepX rather than a fixed number.
		assertTrue(cloud.stepX >= 1 && cloud.stepX <= 2);
		cloud.data.setFrame(20, 30);
		Scene scene = Scene.getInstance();
		scene.blocks.add(cloud);
		scene.update();
		assertEquals(20 - cloud.stepX, cloud.data.x);
		Canvas g = new Canvas(60, 60);
		scene.paint(g);
		// A non-zero alpha at (20, 35) shows the cloud is drawn near its frame position after
		// moving 1 or 2 px left.
		assertNotEquals(0, g.target.getRGB(20, 35) >>> 24);
		cloud.data.x = -20; // its right edge (-6) left the view: it comes back at rangeX + 100
		scene.update();
		// On re-entry the x is 300 + 100 and the y is picked anywhere in the 200 px range.
		assertEquals(400, cloud.data.x);
		assertTrue(cloud.data.y >= 0 && cloud.data.y < 200);
		scene.blocks.clear();
		// The nine-argument constructor gives mode 8, count 95 and a vertical step from 9 to 13.
		TileSprite far = new TileSprite(2, 0, 0, 0, 0, 0, 10, 20, 30);
		assertEquals(8, far.mode);
		assertEquals(95, far.count);
		assertTrue(far.stepY >= 9 && far.stepY <= 13);
	}
}
