package unnamed;

public class TitleScreen extends BaseScreen {

	public String[] labels;

	public TitleScreen(String title, ComponentStack context) {

		this.context = context;

		this.setSize(240, 150);
		this.resizable = false;
		this.addButton(Texts.BUTTON_LABEL, 100);
		this.initLabels();

		// Wrapped 40 pixels narrower than the box, so the text starts at x 10 and keeps a margin
		// on both sides.
		labels = Renderer.layout(Renderer.FONT, title, boxWidth - 40);
	}

	@Override
	public void onShow() {

		new Packet((byte) -89).send();
		AppHolder.getScheduler().text = "";
	}

	@Override
	public void onPaint(DrawSurface canvas) {

		drawLabel(canvas, boxX, boxY, boxWidth, boxHeight, Texts.FRAME_TITLE,
				(byte) 2, resizable);

		drawHeader(canvas, 6, 33, boxWidth - 12, boxHeight - 48, -11,
				55, 56);

		// lines are centred vertically, 12 pixels apart
		for (int i = 0; i < labels.length; i++) {
			// With 3 lines, y runs from half the height minus 6 to half the height plus 18.
			Renderer.drawText(Renderer.FONT, canvas, labels[i], 10,
					getHeight() / 2 - labels.length * 6 + i * 12 + 12, 0,
					0xffffffff, 0xff000000);
		}
	}

	@Override
	public void onAction(Bounds bounds, int x, int y) {
		switch (bounds.id) {

		// Same id the constructor gave its button.
		case (100):

			goBack();
			break;
		}
	}

	@Override
	public void onEvent(int type, Object data, EventContext context) {}

	@Override
	public void onDestroy() {}
}
