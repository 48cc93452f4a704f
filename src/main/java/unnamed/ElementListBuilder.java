package unnamed;

public class ElementListBuilder extends BaseElementList {

    @Override
    public int kind() {
        return 2;
    }

    public void rebuild() {
        short direction = keyCode;

        // Types 273..275 pick a random delay every 20 ticks while idle
        if (direction >= 273 && direction <= 275
                && GameContext.get().timerValue % 20 == 0
                && pendingDelay == 0
                && Screen.isReady()) {
            pendingDelay = Screen.createDelay(10, 100);
        }

        // While a delay is pending, each call only counts it down. Frame advance and element
        // placement are skipped.
        int delay = pendingDelay;
        if (delay > 0) {
            delay--;
            pendingDelay = delay;
        } else {
            // Fires two frames before the cycle ends. With limitValue 30 it fires when the counter
            // reaches 28.
            if (++frameCounter == limitValue - 2 && keyCode == 328) {
                AppHolder.instance().items.add(new ElementListBuilder(327, xPosition, yPosition, 25));
            }

            // Read before the loop, so a limit raised below takes effect on the next call.
            int length = limitValue;
            // Wrap the frame counter and use up one repetition
            if (length > 0 && frameCounter >= length) {
                frameCounter = 0;
                int remaining = scrollOffset;
                if (remaining > 0) {
                    remaining--;
                    scrollOffset = (byte) remaining;
                }
            }

            for (int i = 0; i < elements().entries.length; i++) {
                int width = elements().entries[i].offsetX;
                int height = elements().entries[i].offsetY;
                Snapshot2 config = overrideSnapshot;
                if (config != null) {
                    float scale = config.scale;
                    width = (int) (width * scale);
                    height = (int) (height * scale);
                }

                // Mirror the horizontal offset when the flag is set
                Pixmap element;
                if (hasSpace) {
                    element = new Pixmap(elements().entries[i].topIndex, xPosition - width, yPosition + height, overrideSnapshot);
                } else {
                    element = new Pixmap(elements().entries[i].topIndex, xPosition + width, yPosition + height, overrideSnapshot);
                }

                element.visible = hasSpace;
                element.label = pendingLabel;

                if (frameCounter == elements().entries[i].triggerFrame) {
                    pendingItems.addElement(element);
                }

                // The cycle stretches to cover each element's frames past its index. Index 3 with
                // 10 frames raises the limit to 13.
                if (element.frames().entries.length + i > limitValue) {
                    limitValue = element.frames().entries.length + i;
                }

                if (elements().size > 2) {
                    element.width = (byte) (elements().size - 2);
                }
            }

            // The queue is cleared either way, so elements queued once repetitions reach zero are
            // dropped.
            if (scrollOffset != 0) {
                AppHolder.instance().layers.addAll(pendingItems);
            }
            pendingItems.clear();
        }
    }
}
