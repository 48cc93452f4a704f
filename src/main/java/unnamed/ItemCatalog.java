/*
 * Shows one chosen label in a 20-pixel box and opens a scrolling list of all labels below or above
 * it. setup measures the labels, sizes the popup and shortens labels too wide for the box.
 * createItems returns hit regions whose negative indices route clicks through onItemClick.
 * Clicking the box expands the list and builds the Scroller on first use; clicking a row starts a
 * short countdown, after which update writes the row into the ArgumentHolder, collapses and
 * optionally calls the listener. The selection is shared between the holder's selectedIndex and
 * the Scroller's clickedIndex.
 */
package unnamed;

import java.util.Vector;

public class ItemCatalog extends BackgroundCacheLoader {

    /**
     * Stays null until the list is first expanded (or rebuilt by a later setup); clickedIndex
     * holds the row picked but not yet applied.
     */
    public Scroller cursor;
    public int visibleRows;
    // ticks left before a picked entry is applied and the list closes
    public int closeDelay;
    public int preferredWidth;
    /**
     * Labels as drawn in the closed box, shortened with an ellipsis when wider than maxWidth - 30;
     * the open list draws the full labels.
     */
    public String[] names;
    public ArgumentHolder arguments;
    /**
     * Header row plus all visible rows plus one pixel, e.g. 5 rows of 20 gives 5 * 20 + 20 + 1 =
     * 121.
     */
    public int popupHeight;
    public boolean expanded;
    public int rowHeight = 20;
    public short arrowImage = 12;
    public int selected = -1;
    public int maxWidth;
    public boolean notifyOnChange;
    // 0 opens the list downwards, 1 upwards
    public int direction;

    /**
     * The cursor is still null here, so setup only measures labels and sizes the widget; the
     * Scroller is built on the first expanding click.
     */
    public ItemCatalog(
        int posX, int posY, int maxWidth, int rows, ArgumentHolder values,
        BackgroundCacheLoader listener, int direction, boolean notify
    ) {
        setPosition(posX, posY);

        this.listener = listener;

        this.maxWidth = maxWidth;
        this.notifyOnChange = notify;
        this.direction = direction;

        setup(values, rows);
    }

    /**
     * Smaller of preferredWidth and maxWidth; since setup raises preferredWidth to at least
     * maxWidth, this yields maxWidth once setup has run.
     */
    public int displayWidth() {
        return this.preferredWidth > this.maxWidth ? this.maxWidth : this.preferredWidth;
    }

    @Override
    public Vector createItems() {
        // Returning null instead of an empty vector means no regions at all while disabled or
        // hidden.
        if (this.disabled || this.hidden) return null;

        Vector pages = new Vector();

        HitRegion boxItem;
        
        if (!this.expanded) {
            // Closed: one region with index -1000 covers the 20-pixel box, so any click there
            // opens the list.
            boxItem = new HitRegion(
                -1000, 0, 0, this.displayWidth(), 20, null, this
            );
        } else {
            HitRegion headerItem = new HitRegion(
                -1001, 0, 0, this.displayWidth(), 20, null, this
            );

            pages.addElement(headerItem);

            Scroller activeCursor = this.cursor;
            short left = activeCursor.x;
            short top = activeCursor.y;

            // The list region uses the Scroller's own bounds, which have a negative top when the
            // list opens upwards.
            boxItem = new HitRegion(
                -1002,
                left, top,
                left + activeCursor.width, top + activeCursor.height,
                activeCursor, this
            );
        }

        pages.addElement(boxItem);
        return pages;
    }

    public void setup(ArgumentHolder args, int rows) {
        this.visibleRows = rows;
        int height = this.rowHeight;

        this.popupHeight = rows * height + height + 1;
        
        this.arguments = args;
        this.names = new String[args.labels.length];
        
        for (int i = 0; i < args.labels.length; i++) {
            int textWidth = Font.getWidth(Font.defaultFont, args.labels[i]);
            // 30 pixels are reserved beside the text, matching the maxWidth - 30 limit used for
            // shortening.
            int rowWidth = textWidth + 30;
            
            if (rowWidth > this.preferredWidth) {
                this.preferredWidth = rowWidth;
            }

            if (textWidth > this.maxWidth - 30) {
                // Only the first line returned by wrapText at the allowed width is kept, then an
                // ellipsis is appended.
                this.names[i] = Font.wrapText(Font.defaultFont, args.labels[i], this.maxWidth - 30)[0] + "...";
            } else {
                this.names[i] = args.labels[i];
            }
        }
        
        if (this.preferredWidth < this.maxWidth) {
            this.preferredWidth = this.maxWidth;
        }
        
        // Setup always leaves the list closed.
        this.collapse();
        Scroller prevCursor = this.cursor;

        if (prevCursor != null) {
            // The old Scroller's picked row is carried over and overwrites the holder's
            // selectedIndex, so a rebuild keeps the row the user last picked.
            int selectedRow = prevCursor.clickedIndex;
            
            // The widget is sized to the full popup so the Scroller's height can be computed from
            // this.height.
            this.setSize(this.preferredWidth, this.popupHeight);
            
            if (this.direction == 0) {
                // Opening downwards, rows start just below the 20-pixel header plus one pixel;
                // with height 121 and rowHeight 20 the list area is 121 - 20 - 1 = 100, i.e. five
                // rows.
                this.cursor = new Scroller((byte) 1,
                    0, 21,
                    this.width,
                    this.height - this.rowHeight - 1, this.rowHeight,
                    args.labels.length
                );
            } else if (this.direction == 1) {
                short top = this.height;
                // Opening upwards, the list starts popupHeight above the box: with height 121 its
                // top is 21 - 121 = -100 and its height 100, ending just above the box.
                this.cursor = new Scroller((byte) 1,
                    0, 21 - top,
                    this.width,
                    top - this.rowHeight - 1, this.rowHeight,
                    args.labels.length
                );
            }

            args.selectedIndex = selectedRow;
            this.cursor.setScrollIndex(selectedRow);
            this.cursor.clickedIndex = args.selectedIndex;
        }
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        // Clicks are ignored while a picked row is waiting to be applied, so a second click cannot
        // replace it mid-countdown.
        if (this.disabled || this.hidden || this.closeDelay > 0) return;

        try {
            switch (item.index) {
                case -1002:
                    if (item.cursor.clickedIndex >= 0) {
                        // The row is not applied here; update counts these four ticks down, then
                        // applies and closes.
                        this.closeDelay = 4;
                    }
                    Screen.getInstance().repaint();
                    break;
                case -1001:
                    this.collapse();
                    break;
                case -1000:
                    this.expanded = true;

                    this.setSize(this.preferredWidth, this.popupHeight);
                    
                    if (this.cursor == null) {
                        if (this.direction == 0) {
                            this.cursor = new Scroller((byte) 1,
                                0, 21,
                                this.width,
                                this.height - this.rowHeight - 1, this.rowHeight,
                                this.arguments.labels.length
                            );
                        } else if (this.direction == 1) {
                            short top = this.height;
                            this.cursor = new Scroller((byte) 1,
                                0, 21 - top,
                                this.width,
                                top - this.rowHeight - 1, this.rowHeight,
                                this.arguments.labels.length
                            );
                        }
                    }

                    Scroller activeCursor = this.cursor;
                    int lineIndex = activeCursor.scrollIndex;
                    
                    if (lineIndex >= 0) {
                        if (lineIndex < this.arguments.labels.length) {
                            int current = this.arguments.selectedIndex;
                            int visibleNodes = this.visibleRows;

                            // scroll only when the selection is outside the visible window
                            if (lineIndex > visibleNodes / 2 + current + 1 || lineIndex < current - (visibleNodes / 2 + 1)) {
                                // Example: visibleRows 5 and selection 10 give 5 / 2 + 1 = 3, so
                                // the list scrolls back only when the scroll index is above 13 or
                                // below 7.
                                activeCursor.setScrollIndex(this.arguments.selectedIndex);
                            }
                        } else {
                            // A scroll index past the last label or below zero always snaps back
                            // to the selection.
                            activeCursor.setScrollIndex(this.arguments.selectedIndex);
                        }
                    } else {
                        activeCursor.setScrollIndex(this.arguments.selectedIndex);
                    }

                    // Marks the current selection as the highlighted row, discarding any row
                    // picked before the list last closed.
                    this.cursor.clickedIndex = this.arguments.selectedIndex;

                    Screen.getInstance().repaint();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    public void setSelectedIndex(int index) {
        this.arguments.selectedIndex = index;
    }

    @Override
    public void paint(Canvas g) {
        if (this.hidden) return;

        short size = this.arrowImage;

        // The panel stops 18 pixels short of the box width, leaving room for the arrow drawn at
        // the right edge.
        drawPanel(g, 0, 0, this.displayWidth() - 18, 20, 14, 67, 67);

        int i = 0;
        if (this.hasOption(0)) {
            g.setProgress(30);
        }

        int angle;
        if (this.direction == 0) {
            // The arrow is drawn unrotated for a downward list and turned 180 degrees for an
            // upward one.
            angle = 0;
            Assets.drawRegion(g, size, angle, this.displayWidth(), 2.0F, 24);
        } else if (this.direction == 1) {
            angle = 180;
            Assets.drawRegion(g, size, angle, this.displayWidth(), 2.0F, 24);
        }
        g.flush();

        ArgumentHolder args = this.arguments;
        int index = args.selectedIndex;

        // Nothing is drawn in the box while the selection is negative or out of range.
        if (index >= 0 && index < args.labels.length) {
            if (this.disabled) {
                Font.drawString(Font.defaultFont, g, this.names[index], 5, 9, 0, -3089954, 0);
            } else {
                Font.drawString(Font.defaultFont, g, this.names[index], 5, 9, 0, -1, -16777216);
            }
        }

        if (this.expanded) {
            Scroller box = this.cursor;
            // Background for the whole list area, drawn before clipping to the Scroller so it is
            // not cut.
            Draw.fillBar(g, -16, 0, box.x, box.y, box.width, box.height);

            this.beginClip(g, this.cursor);

            for (; i < this.arguments.labels.length; i++) {
                if (this.cursor.isItemVisible(i)) {
                    Scroller rowCursor = this.cursor;
                    if (i == rowCursor.clickedIndex) {
                        int height = rowCursor.itemSize;
                        // Rows sit at i * itemSize in the clipped list's coordinates; the picked
                        // row gets a highlight bar.
                        Draw.fillBar(g, -7, 0, 0, i * height, rowCursor.width, height);
                    }

                    Scroller textCursor = this.cursor;
                    int textX;
                    int height;
                    int textY;
                    if (i == textCursor.pressedIndex) {
                        // A pressed row's text shifts one pixel right and down.
                        textX = 6;
                        height = textCursor.itemSize;
                        textY = i * height + 1;
                    } else {
                        textX = 5;
                        height = textCursor.itemSize;
                        textY = i * height;
                    }
                    Font.drawString(Font.defaultFont, g, this.arguments.labels[i], textX, textY + height / 2, 0, -1, -11184811);
                }
            }

            Scroller barCursor;
            int y;
            if (this.direction == 0) {
                barCursor = this.cursor;
                // The scroll bar offset depends on the direction: 30 above scrollPos when opening
                // downwards, 10 when opening upwards.
                y = barCursor.scrollPos - 30;
            } else {
                barCursor = this.cursor;
                y = barCursor.scrollPos - 10;
            }

            barCursor.drawScrollBarAt(g, -15, y);

            this.endClip(g);
        }
    }

    @Override
    public void update() {
        // While disabled the countdown is frozen as well, so a pending pick waits until the widget
        // is enabled again.
        if (this.disabled) return;

        if (this.expanded) {
            this.cursor.tick();
        }

        // Decrements only while positive and acts on the tick that reaches zero, so one pick fires
        // once.
        if (this.closeDelay > 0 && --this.closeDelay == 0) {
            int newSelection = this.cursor.clickedIndex;
            
            // With no row picked the list simply stays open.
            if (newSelection >= 0) {
                this.arguments.selectedIndex = newSelection;
                this.collapse();

                if (this.notifyOnChange) {
                    // The listener is only told when the constructor enabled it, after the holder
                    // already has the new index.
                    this.listener.onEvent(this.arguments.id, this.arguments, null);
                }
            }
        }
    }

    public void collapse() {
        this.expanded = false;
        // Shrinks back to the closed box: displayWidth wide and one 20-pixel row high.
        this.setSize(this.displayWidth(), 20);
    }
}
