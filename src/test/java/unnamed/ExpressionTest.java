/*
 * Tests the nodes of Expression: a node evaluated with a null action gives 0, and a plain Action
 * supplies its primary and secondary fields. A LayoutSize action supplies its min, pref and max
 * sizes. It also checks Constant's text and value, and the limit on how many actions ActionHistory
 * keeps.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExpressionTest {
	/**
	 * Its six sizes return 1 to 6, so each node's result shows which getter it reads.
	 * FIRST_PRIMARY should read min width (1) and THIRD_SECONDARY max height (6).
	 */
	static class Sized extends Action implements LayoutSize {
		public float getMinWidth() { return 1; }
		public float getMinHeight() { return 2; }
		public float getPrefWidth() { return 3; }
		public float getPrefHeight() { return 4; }
		public float getMaxWidth() { return 5; }
		public float getMaxHeight() { return 6; }
		public void validate() {}
	}

	@Test
	public void nodesReadTheActionsValues() {
		assertEquals(0f, Expression.ZERO.evaluate(null), 0);
		assertEquals(0f, Expression.FIRST_PRIMARY.evaluate(null), 0);
		Action a = new Action();
		a.primary = 7;
		a.secondary = 9;
		// On a plain Action, both the FIRST and THIRD nodes read the same two fields: secondary
		// gives 9 and primary gives 7.
		assertEquals(9f, Expression.FIRST_SECONDARY.evaluate(a), 0);
		assertEquals(7f, Expression.THIRD_PRIMARY.evaluate(a), 0);
		Expression[] nodes = {Expression.FIRST_PRIMARY, Expression.FIRST_SECONDARY, Expression.SECOND_PRIMARY, Expression.SECOND_SECONDARY, Expression.THIRD_PRIMARY, Expression.THIRD_SECONDARY};
		for (int i = 0; i < 6; i++) assertEquals(i + 1f, nodes[i].evaluate(new Sized()), 0);
		assertEquals("2.5", new Expression.Constant(2.5f).toString());
		assertEquals(2.5f, new Expression.Constant(2.5f).evaluate(a), 0);
	}

	@Test
	public void historyKeepsTheLast101Actions() {
		ActionHistory h = new ActionHistory();
		Action[] all = new Action[102];
		// 102 actions are added, but only 101 are kept; the oldest is dropped, so the list now
		// starts with all[1].
		for (int i = 0; i < 102; i++) h.add(all[i] = new Action());
		assertEquals(101, h.actions.size());
		assertSame(all[1], h.actions.get(0));
	}
}
