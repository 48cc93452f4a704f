/*
 * A loading progress bar that draws a full-screen background image, then a framed, filled bar with
 * a percentage label. Progress is value out of total, which starts at 400. On each tick, update()
 * moves value toward half of total by itself and moves it faster while running is set. Once
 * running or at total, it clears the LoadingContext's pendingRestart. advance() steps value by one
 * but holds it at 99%.
 */
package unnamed;

import java.util.Vector;

public class ProgressView extends BackgroundCacheLoader {

  public boolean running;

  public int value, total;

  @Override
  public Vector createItems() {
    return new Vector();
  }

  @Override
  public void onItemClick(HitRegion item, int i, int action) {
  }

  public ProgressView(ScreenStack context) {
    this.context = context;
    // The width grows in whole steps of 14 pixels with the screen width. For example, a screen 480
    // wide gives (240/14)*14 = 238, so the bar is 430 wide.
    this.setSize(192 + (Screen.metrics().width - 240) / 14 * 14, 26);
    this.setPosition(Screen.metrics().width / 2 -
                width / 2,
                Screen.metrics().height - 35);
    value = 0;
    total = 400;
  }

  // Scales n by the current progress, never above n or below 0.
  public final int scaledAmount(int n) {
    int amount = 0;
    try {
      // Multiplying before dividing keeps precision in integer math. For example, value 200 of 400
      // with n 360 gives 180. A zero total throws and is caught, which leaves amount at 0.
      int value = this.value * n / this.total;
      amount = value <= n
          ? value
          : n;
    }
    catch (Exception e) {
    }
    // A negative value gives a negative amount, which is clamped to 0 here.
    return amount >= 0
        ? amount
        : 0;
  }

  public int getProgress() {
    // Integer percentage, so value 133 of 400 shows 33.
    return 100 * value / total;
  }

  @Override
  public void paint(Canvas canvas) {
    canvas.save();
    // The background fills the screen, so it is placed from the screen's corner.
    translateTo(canvas, 0, 0);
    Image bar = LoadingContext.barImage;
    if (bar != null) {
      float width = bar.width;
      float height = bar.height;
      float centerX = Screen.metrics().width / 2;
      float centerY = Screen.metrics().height / 2;
      float screenWidth = Screen.metrics().width;
      float scaledWidth = Screen.metrics().scale() * screenWidth;
      float screenHeight = Screen.metrics().height;

      canvas.drawImage(bar, 0.0F, 0.0F, width, height, 0, centerX, centerY,
                       scaledWidth, Screen.metrics().scale() * screenHeight, 3);
    }
    drawBar(canvas, x, y);
  }

  // Steps forward but stays below 99% until the work is done.
  public void advance() {
    int n = ++value;
    int n1 = total;
    // With total 400, the cap is 396, so repeated calls stop there.
    if (n > n1 * 99 / 100) {
      value = n1 * 99 / 100;
    }
  }

  // Creeps on its own up to half; moves in larger steps while running.
  @Override
  public void update() {
    int n = value;
    int n1 = total;

    // Below half of total (200 of 400), each tick adds one regardless of running.
    if (n < n1 / 2) {
      n = n + 1;
      value = n;
    }
    int n2 = value;

    // This tests the value before the running step, so reaching the total clears pendingRestart on the
    // following tick.
    if (n2 >= n1) {
      ScreenStack overlay = context;
      if (overlay instanceof LoadingContext) {
        ((LoadingContext)overlay).pendingRestart = null;
      }
    }
    else {
      if (running) {
        // Each running tick adds a twentieth of total, so 20 when total is 400.
        value = n2 + n1 / 20;

        ScreenStack overlay = context;
        if (overlay instanceof LoadingContext) {
          ((LoadingContext)overlay).pendingRestart = null;
        }
      }
      // Clamps the running step so value never passes total.
      if (value > n1) {
        value = n1;
      }
    }
  }

  public void drawBar(Canvas canvas, int x, int y) {
    canvas.save();
    // Centers the bar vertically on y by half the default font height.
    translateTo(canvas, x, y - TextRenderer.defaultFont.height / 2);
    canvas.setColor(0xff000000);
    canvas.fillRect(38.0F, 13.0F, width - 70,
                  ImageUtil.getHeight(Resources.progressFill));
    Image fill = Resources.progressFill;
    int fillWidth = ImageUtil.getWidth(fill);
    int fillHeight = ImageUtil.getHeight(Resources.progressFill);
    // The fill spans width minus 70 starting at x 38, matching the black backing drawn above it.
    float f = scaledAmount(width - 70);
    canvas.drawImage(fill, 0, 0, fillWidth, fillHeight, 0, 38, 13, Screen.metrics().scale() * f, Resources.progressFill.height, 20);

    Image frame = Resources.progressFrame;
    int edgeX = ImageUtil.getWidth(frame) - 1;
    int frameHeight = ImageUtil.getHeight(Resources.progressFrame);
    int frameWidth = ImageUtil.getWidth(Resources.progressFrame);
    float middleWidth = width - ImageUtil.getWidth(Resources.progressFrame) * 2;
    // Stretches the frame's last pixel column across the middle, between the two end caps.
    canvas.drawImage(frame, edgeX, 0, 1, frameHeight, 0, frameWidth, 0, Screen.metrics().scale() * middleWidth, Resources.progressFrame.height, 20);

    Image start = Resources.progressFrame;
    canvas.drawRegion(start, 0.0F, 0.0F, start.width, start.height, 0, 0.0F, 0.0F, 20);

    Image end = Resources.progressFrame;
    canvas.drawRegion(end, 0.0F, 0.0F, end.width, end.height, -360, width, 0.0F, 24);

    TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.progressLabel + getProgress() + "%", width / 2, 19, 2, 0xff00ffff);
  }

  @Override
  public void onEvent(int page, Object selected,
                               HitRegion item) {
  }
}
