/*
 * Tests FlagWidget layout. performLayout runs layoutChildren again whenever a pass calls
 * markReady, up to six passes, but does nothing when the widget is already laid out. An enabled
 * widget is sized to its parent, or to the stage at top level, and the root's hit test returns the
 * child under a point. All widgets hang off a root reached through a WidgetBase.Callback stage of
 * 100x50.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class FlagWidgetTest {
	/** Counts its layout passes; asks for another pass while again is set. */
	static class Counting extends FlagWidget {
		int passes;
		boolean again;

		@Override
		public void layoutChildren() {
			passes++;
			if (again) markReady();
		}
	}

	@Test
	public void layoutRepeatsWhileChildrenAskAgainUpToSixPasses() {
		WidgetBase.Callback stage = new WidgetBase.Callback(100, 50);
		Counting once = new Counting(), again = new Counting();
		again.again = true;
		stage.root.addChild(once);
		stage.root.addChild(again);
		// The second performLayout finds nothing to redo, so only one pass runs.
		once.performLayout();
		once.performLayout();
		assertEquals(1, once.passes);
		again.performLayout();
		// This widget asks again on every pass, and the passes stop at six.
		assertEquals(6, again.passes);
		Counting inner = new Counting();
		inner.again = true;
		again.addChild(inner);
		// Even with again set, validate on a widget inside another widget runs a single pass.
		inner.validate();
		assertEquals(1, inner.passes);
	}

	@Test
	public void enabledWidgetFillsItsParentOrTheStage() {
		WidgetBase.Callback stage = new WidgetBase.Callback(100, 50);
		Counting top = new Counting(), child = new Counting();
		top.enabled = child.enabled = true;
		stage.root.addChild(top);
		// At the top level, an enabled widget takes the stage's size of 100x50.
		top.performLayout();
		assertEquals(100, top.width, 0);
		assertEquals(50, top.height, 0);
		WidgetBase panel = new WidgetBase();
		panel.setSize(30, 20);
		stage.root.addChild(panel);
		panel.addChild(child);
		// Inside a 30x20 panel, the enabled child takes the panel's width of 30 after a single
		// pass.
		child.update(null, 1);
		assertEquals(30, child.width, 0);
		assertEquals(1, child.passes);
		assertSame(child, stage.root.hit(5, 5, true));
		// Point (200, 5) lies outside the 100 px stage, so the hit test finds nothing.
		assertNull(stage.root.hit(200, 5, true));
	}
}
