/*
 * Draws a scoreboard panel of up to six entries, each with an avatar, name and score. Avatars and
 * background are painted once into a static offscreen image, which is rebuilt only while rendered
 * is false. Each paint draws that image and then the text over it. update picks the row count,
 * capped at six, and resizes the panel, clearing rendered so the next paint rebuilds the image and
 * resizes the shared sprite board to match.
 */
package unnamed;

import java.util.Vector;

public class ItemListScreen extends BackgroundCacheLoader {
    /**
     * Static, so every instance shares one cached image, and each rebuild replaces it for all of
     * them.
     */
    public static Image image;
    /**
     * Row count used for the current size, compared in update to see whether a resize is needed.
     */
    public int count;
    /**
     * When false, the next paint rebuilds the cached image and resets the sprite board's size.
     */
    public boolean rendered;
    /** What the list was made with (it keeps it), and the left inset of its "empty" line. */
    public Object config;
    public int indent;

    public ItemListScreen(int x, int y, int width, int height, Object data) {
        setPosition(x, y);
        // The width becomes 100 when the screen scale is exactly 1.0, otherwise the given width;
        // the height starts at 32, the one-row minimum from update.
        this.setSize(Screen.get().scale() == 1.0F ? 100 : width, 32);
        this.config = data;

        rendered = false;
    }

    @Override
    public Vector createItems() {
        Vector list = new Vector();
        // With the sprite inactive no hit region exists, so the panel takes no clicks.
        if (!AppHolder.get().sprite.isActive()) {
            return list;
        }
        // One region covers the whole panel; its index 4000 is the only one onItemClick acts on.
        list.addElement(new HitRegion(4000, 0, 0, width, height, null, this));
        return list;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        if (item.index != 4000) {
            return;
        }
        context.push(new TabbedDialog(context));
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void paint(Canvas painter) {
        try {
            boolean wasRendered = rendered;
            int i = 0;
            if (!wasRendered) {
                rendered = true;

                // The previous image is handed to ImagePool.release before a new one replaces it.
                ImagePool.release(image);

                // The image is sized in scaled pixels, e.g. 100x32 at scale 2 gives 200x64.
                Canvas graphics = (image = Image.create(width * Screen.get().scale(),
                        height * Screen.get().scale())).surface;
                AppHolder.get();
                // last argument is an ARGB background colour
                AppHolder.fillBackground(graphics, this, 0, 0.0F, 0, -1278446549);

                // A failure while drawing avatars is logged, and the rest of the rebuild still
                // runs.
                try {
                    if (AppHolder.get().scoreBoard != null && AppHolder.get().scoreBoard.entries.size() != 0) {
                        // at most six rows are shown
                        for (int row = 0; row < AppHolder.get().scoreBoard.entries.size() && row < 6; row++) {
                            // Each avatar is 14 units square at x 5 and y row*15+3, all scaled;
                            // row 2 at scale 2 sits at y 63.
                            Image avatar = ImageCache.fetch(
                                    ((ScoreEntry) AppHolder.get().scoreBoard.entries.get(row)).getImageKey());
                            graphics.drawImage(avatar, 0, 0, avatar.width, avatar.height, 0,
                                    Screen.get().scale() * 5.0F,
                                    row * 15 * Screen.get().scale() + 3.0F,
                                    Screen.get().scale() * 14.0F,
                                    Screen.get().scale() * 14.0F,
                                    20);
                        }
                    }
                } catch (Exception e) {
                    Log.error(e);
                }

                ScoreBoard board = AppHolder.get().sprite;
                // The board is 14 units taller than this list.
                short boardHeight = (short) (height + 14);
                short boardWidth = width;
                // Size, animation targets and expanded size are all set to the panel size before
                // the display mode is applied.
                board.width = boardWidth;
                board.height = boardHeight;
                board.widthAnimation.start(boardWidth);
                board.heightAnimation.start(boardHeight);
                board.expandedWidth = boardWidth;
                board.expandedHeight = boardHeight;

                // Mode 2 closes the board and mode 1 opens it. Any other mode keeps the current
                // state, animating to full size if open or to zero if closed.
                byte mode = board.displayMode;
                if (mode == 2) {
                    board.setOpen(false);
                } else if (mode == 1) {
                    board.setOpen(true);
                } else if (board.open) {
                    board.widthAnimation.start(boardWidth);
                    board.heightAnimation.start(boardHeight);
                } else {
                    board.widthAnimation.start(0);
                    board.heightAnimation.start(0);
                }
                Screen.get().invalidated = false;
            }
            painter.drawImage(image, 0, 0);
            if (AppHolder.get().sprite.isActive()) {
                if (AppHolder.get().scoreBoard != null && AppHolder.get().scoreBoard.entries.size() != 0) {
                    // Text rows are 15 units apart, with the baseline 9 units down and x 22 to
                    // clear the avatar.
                    for (; i < AppHolder.get().scoreBoard.entries.size() && i < 6; i++) {
                        ScoreEntry entry = (ScoreEntry) AppHolder.get().scoreBoard.entries.get(i);
                        TextRenderer font;
                        StringBuilder builder;
                        // Only the first entry has the "c#yellow" markup placed before its name.
                        if (i == 0) {
                            font = TextRenderer.defaultFont;
                            builder = new StringBuilder();
                            builder.append("c#yellow");
                            builder.append(entry.name);
                            builder.append(" (");
                            builder.append(entry.score);
                            builder.append(")");
                        } else {
                            font = TextRenderer.defaultFont;
                            builder = new StringBuilder();
                            builder.append(entry.name);
                            builder.append(" (");
                            builder.append(entry.score);
                            builder.append(")");
                        }
                        TextRenderer.drawString(font, painter, builder.toString(), 22, i * 15 + 9, 0, -1, -10275328);
                    }
                    // Returning here skips the empty-list line.
                    return;
                }
                // Reached only when there is no score board or it has no entries.
                TextRenderer.drawString(TextRenderer.smallFont, painter, Labels.emptyList + " (0)", indent + 4, 8, 0, -7812062, 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void update() {
        // The size is capped at six rows, so 9 entries give 6 rows and a height of 96, while 1
        // entry gives 16, which is raised to the 32 minimum.
        int size = (AppHolder.get().scoreBoard != null ? AppHolder.get().scoreBoard.entries.size() : 0);

        if (size > 6) {
            size = 6;
        }

        // An unchanged count returns early, so the image is not rebuilt on every update.
        if (size == count) {
            return;
        }

        count = size;

        int newHeight = size * 16;
        if (newHeight < 32) {
            newHeight = 32;
        }

        setSize(width, newHeight);
        rendered = false;
    }
}
