package unnamed;

import java.util.Vector;

public class ItemListScreen extends Base {
    public static Image image;
    public int count;
    public boolean rendered;

    public ItemListScreen(int x, int y, int width, int height, ScreenConfig data) {
        setPosition(x, y);
        // At scale 1.0 the width is fixed at 100 and the argument is ignored.
        this.setSize(Config.get().getScale() == 1.0F ? 100 : width, 32);
        this.config = data;

        rendered = false;
    }

    @Override
    public Vector getItems() {
        Vector list = new Vector();
        // With the sprite inactive, the list has no selectable area.
        if (!AppHolder.get().sprite.isActive()) {
            return list;
        }
        // A single type-4000 item covers the whole list and is the only type onItemSelected acts
        // on.
        list.addElement(new Item3(4000, 0, 0, width, height, null, this));
        return list;
    }

    @Override
    public void onItemSelected(Item3 item, int x, int y) {
        if (item.type != 4000) {
            return;
        }
        AppHolder.get().openMenu(new MenuScreen2(AppHolder.get()));
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDraw(Painter painter) {
        try {
            boolean wasRendered = rendered;
            int i = 0;
            // The static background is rebuilt only after construction or a row-count change in
            // onLayout; other frames just blit it.
            if (!wasRendered) {
                rendered = true;

                // The old image is released before the next one is created in the same static
                // field.
                ImagePool.release(image);

                Item2 graphics = (image = Image.create(width * Config.get().getScale(),
                        height * Config.get().getScale())).graphics;
                AppHolder.get();
                // last argument is an ARGB background colour
                AppHolder.fillBackground(graphics, this, 0, 0.0F, 0, -1278446549);

                try {
                    if (AppHolder.get().scoreBoard != null && AppHolder.get().scoreBoard.entries.size() != 0) {
                        // at most six rows are shown
                        for (int row = 0; row < AppHolder.get().scoreBoard.entries.size() && row < 6; row++) {
                            Image avatar = ImageCache.get(
                                    ((ScoreEntry) AppHolder.get().scoreBoard.entries.get(row)).getImageKey());
                            ImageRenderer.drawScaled(graphics, avatar.graphics, 0, 0, avatar.width, avatar.height,
                                    Config.get().getScale() * 5.0F,
                                    row * 15 * Config.get().getScale() + 3.0F,
                                    Config.get().getScale() * 14.0F,
                                    Config.get().getScale() * 14.0F,
                                    Item2.BlendMode.SourceOver);
                        }
                    }
                } catch (Exception e) {
                    Log.error(e);
                }

                Sprite sprite = AppHolder.get().sprite;
                // The sprite is 14 units taller than this list.
                short spriteHeight = (short) (height + 14);
                short spriteWidth = width;
                sprite.width = spriteWidth;
                sprite.height = spriteHeight;
                sprite.widthAnimation.setValue(spriteWidth);
                sprite.heightAnimation.setValue(spriteHeight);
                sprite.expandedWidth = spriteWidth;
                sprite.expandedHeight = spriteHeight;

                // Mode 2 forces closed and mode 1 forces open; any other mode keeps the current
                // open state.
                byte mode = sprite.displayMode;
                if (mode == 2) {
                    sprite.setOpen(false);
                } else if (mode == 1) {
                    sprite.setOpen(true);
                } else if (sprite.open) {
                    sprite.widthAnimation.setValue(spriteWidth);
                    sprite.heightAnimation.setValue(spriteHeight);
                } else {
                    sprite.widthAnimation.setValue(0);
                    sprite.heightAnimation.setValue(0);
                }
                Config.get().needsRepaint = false;
            }
            painter.drawImage(image, 0, 0);
            if (AppHolder.get().sprite.isActive()) {
                if (AppHolder.get().scoreBoard != null && AppHolder.get().scoreBoard.entries.size() != 0) {
                    for (; i < AppHolder.get().scoreBoard.entries.size() && i < 6; i++) {
                        ScoreEntry entry = (ScoreEntry) AppHolder.get().scoreBoard.entries.get(i);
                        TextFont font;
                        StringBuilder builder;
                        // Only the top entry gets the "c#yellow" prefix.
                        if (i == 0) {
                            font = TextFont.normal;
                            builder = new StringBuilder();
                            builder.append("c#yellow");
                            builder.append(entry.name);
                            builder.append(" (");
                            builder.append(entry.score);
                            builder.append(")");
                        } else {
                            font = TextFont.normal;
                            builder = new StringBuilder();
                            builder.append(entry.name);
                            builder.append(" (");
                            builder.append(entry.score);
                            builder.append(")");
                        }
                        TextFont.drawString(font, painter, builder.toString(), 22, i * 15 + 9, 0, -1, -10275328);
                    }
                    return;
                }
                TextFont.drawString(TextFont.small, painter, Labels.emptyList + " (0)", indent + 4, 8, 0, -7812062, 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLayout() {
        int size = (AppHolder.get().scoreBoard != null ? AppHolder.get().scoreBoard.entries.size() : 0);

        if (size > 6) {
            size = 6;
        }

        // count starts at 0, so an empty board returns here and keeps the constructor's height of
        // 32.
        if (size == count) {
            return;
        }

        count = size;

        // Rows take 16 units each, with a floor of 32: 3 rows give 48, while 1 row gives 16 and is
        // raised to 32.
        int newHeight = size * 16;
        if (newHeight < 32) {
            newHeight = 32;
        }

        setSize(width, newHeight);
        // Forces onDraw to rebuild the cached background at the new size.
        rendered = false;
    }
}
