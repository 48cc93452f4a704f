package unnamed;

import java.util.Vector;

/**
 * A node of the float layout tree (the role of a scene2d group): position and size, parent, the
 * Callback at its root, and children. FlagWidget lays itself out on it.
 */
public class WidgetBase implements Refresher {
	public float x, y, width, height;
	public WidgetBase parent;
	public Callback callback;
	public final Vector<WidgetBase> children = new Vector<>();

	/** The root of a tree, with the size children that fill it take. */
	public static class Callback {
		public final WidgetBase root = new WidgetBase();
		public float width, height;

		public Callback(float width, float height) {
			this.width = width;
			this.height = height;
			root.callback = this;
		}

		public WidgetBase getRoot() {
			return root;
		}

		public float getWidth() {
			return width;
		}

		public float getHeight() {
			return height;
		}
	}

	public void addChild(WidgetBase child) {
		children.add(child);
		child.parent = this;
		child.callback = callback;
		refresh();
	}

	public WidgetBase getParent() {
		return parent;
	}

	public Callback getCallback() {
		return callback;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/** Sets the size; a change asks for layout again. */
	public void setSize(float width, float height) {
		if (this.width == width && this.height == height) return;
		this.width = width;
		this.height = height;
		refresh();
	}

	/** The deepest node at (x, y), given in this node's coordinates, or null. */
	public WidgetBase hit(float x, float y, boolean def) {
		for (int i = children.size() - 1; i >= 0; i--) {
			WidgetBase child = children.get(i);
			WidgetBase hit = child.hit(x - child.x, y - child.y, def);
			if (hit != null) return hit;
		}
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public void update(Frame frame, float alpha) {
		for (WidgetBase child : children) child.update(frame, alpha);
	}

	public void performLayout() {
	}

	public void refresh() {
	}

	public float getMinX() {
		return 0;
	}

	public float getMinY() {
		return 0;
	}

	// LayoutSize's size getters: minimum, preferred and maximum width and height.
	public float getMinWidth() {
		return getMinX();
	}

	public float getMinHeight() {
		return getMinY();
	}

	public float getPrefWidth() {
		return 0;
	}

	public float getPrefHeight() {
		return 0;
	}

	public float getMaxWidth() {
		return 0;
	}

	public float getMaxHeight() {
		return 0;
	}

	public void validate() {
		performLayout();
	}
}
