/*
 * A vertical tab list: the constructor splits each label of source into one or more display lines
 * and sizes a Scroller to show as many 33-pixel rows as fit the height. Each row owns a Vector of
 * components, and refreshRow swaps the chosen row's components into item.components so only that
 * row's content is attached. addRowEntry draws the frame beside the list and then every row,
 * placing each row horizontally at the offset PageScheduler gives it. update must be ticked so
 * both helpers advance.
 */
package unnamed;

import java.util.Vector;

public class PageLayout extends BackgroundCacheLoader {

    /**
     * Provides labels, id and the shared selectedIndex that refreshRow writes and drawing reads.
     */
    public ArgumentHolder source;
    /**
     * Owner whose x and y offset all drawing and whose components Vector receives the selected
     * row's entries.
     */
    public BackgroundCacheLoader item;
    public Scroller header;
    public PageScheduler footer;
    /**
     * One component list per label, same index as source.labels; filled through addEntry and
     * emptied by updateAll.
     */
    public Vector[] entries;

    /**
     * Display lines per row: either a two-element title and remainder, or the wrapped lines of the
     * label.
     */
    public String[][] parts;

    /**
     * Full panel width; the inset frame fills the space from this list's width to it, less 8
     * pixels.
     */
    public int panelWidth;
    public boolean[] checked;
    public short codeValue;

    /**
     * Rows flagged true are skipped when drawing and ignored by refreshRow.
     */
    public boolean[] visible;

    public PageLayout(ArgumentHolder source, int i, int j, int top, int l, int panelHeight, int j1, BackgroundCacheLoader item) {
        codeValue = 0x133;
        setPosition(1, top);
        setSize(87, panelHeight);
        panelWidth = i;
        this.item = item;
        this.source = source;
        // Row count is capped to fit the height. With 5 texts and panelHeight 120, contentHeight 165
        // exceeds availableHeight 100, so rows = 100 / 33 = 3.
        int contentHeight = source.labels.length * 33;
        int availableHeight = panelHeight - 20;
        // Row count is capped so the list fits the available height
        int rows = contentHeight <= availableHeight ? source.labels.length : availableHeight / 33;
        header = new Scroller((byte) 1, 10, 10, 69, rows * 33, 33, source.labels.length);
        footer = new PageScheduler(0, 0, 100, 20, (byte) 0, source.labels.length);
        entries = new Vector[source.labels.length];
        parts = new String[source.labels.length][];
        checked = new boolean[source.labels.length];
        visible = new boolean[source.labels.length];
        for(int row = 0; row < entries.length; row++) {
            entries[row] = new Vector();
            // Splitting on single spaces means repeated spaces yield empty words, which still
            // count toward the word totals below.
            String words[] = source.labels[row].trim().split(" ");
            // Single-line texts of three or more words become a title and the remaining words
            if(words.length >= 3 && !source.labels[row].contains("\n")) {
                parts[row] = new String[2];
                // Four or more words take the first two as title: "Open the main menu" gives "Open
                // the" and "main menu"; three words take one, so "Save all files" gives "Save" and
                // "all files".
                if(words.length >= 4) {
                    parts[row][0] = words[0] + " " + words[1];
                    parts[row][1] = "";
                    for(int i3 = 2; i3 < words.length; i3++) {
                        String as1[] = parts[row];
                        as1[1] = as1[1] + words[i3] + " ";
                    }

                    String as2[] = parts[row];
                    as2[1] = as2[1].trim();
                } else {
                    parts[row][0] = words[0];
                    parts[row][1] = "";
                    for(int j3 = 1; j3 < words.length; j3++) {
                        String as3[] = parts[row];
                        as3[1] = as3[1] + words[j3] + " ";
                    }

                    String as4[] = parts[row];
                    as4[1] = as4[1].trim();
                }
            } else {
                // Texts with a newline or fewer than three words are wrapped to 77 pixels instead.
                parts[row] = TextRenderer.wrapText(TextRenderer.defaultFont, source.labels[row], 77);
            }
        }
        
    }

    /**
     * Detaches every row's entries before attaching the new row's, so components of a previously
     * selected row never linger in item.components.
     */
    public void refreshRow(int i) {
        if(!visible[i]) {
            source.selectedIndex = i;
            for(int j = 0; j < entries.length; j++) {
                for(int k = 0; k < entries[j].size(); k++) {
                    item.components.removeElement(entries[j].elementAt(k));
                }
            }
            
            for(int l = 0; l < entries[source.selectedIndex].size(); l++) {
                item.components.addElement(entries[source.selectedIndex].elementAt(l));
            }
            
        }
    }

    /**
     * Sets state to 1 or 0 on Button entries of all rows; other components are left alone.
     */
    public void setAllSelected(boolean flag) {
        for(int i = 0; i < entries.length; i++) {
            for(int j = 0; j < entries[i].size(); j++) {
                BackgroundCacheLoader obj = (BackgroundCacheLoader) entries[i].elementAt(j);
                if(!(obj instanceof Button)) {
                    continue;
                }
                ((Button) obj).state = (byte) (flag ? 1 : 0);
            }

        }

    }

    /**
     * Saves the canvas translation and restores it at the end, so callers see no change.
     */
    public void addRowEntry(Canvas g, int i) {
        int savedX = g.translateX;
        int savedY = g.translateY;
        BackgroundCacheLoader owner = item;
        translateTo(g, owner.x + x, owner.y + y);
        drawInsetFrame(g, width + 1, 6, panelWidth - width - 8, height - 12, i, 55, 56);
       
        // A list taller than height minus 20, or an active scheduler, gets the scrolling bounds
        // instead of a plain box.
        if(footer.active || (source.labels.length * header.itemSize) > (height - 20)) {

        	header.drawBounds(g, owner.x + x, y + owner.y, header.width + 6, header.height);
       
        } else{
        	header.drawBox(g, owner.x + x, y + owner.y, header.width + 6, header.height);
        }
         
        for(int row = 0; row < source.labels.length; row++) {
            if(!header.isItemVisible(row) || visible[row]) {
                continue;
            }
            if(row == source.selectedIndex) {
                g.setColor(0xffd3a029);
            }
            Assets.drawRegion(g, codeValue, 0, (float) (footer.getOffset(row) + (header.width / 2) + 1), (row * header.itemSize) + (header.itemSize / 2), 3);
            g.flush();
            // Text is centred in the row, and two-line rows move up 5 so their 10-pixel pitch
            // straddles the centre: with itemSize 33, row 2 starts at 66 + 16 - 1 = 81, lines then
            // sit at 76 and 86.
            int textY = ((row * header.itemSize) + (header.itemSize / 2)) - 1;
            if(parts[row].length >= 2) {
                textY -= 5;
            }
            for(int line = 0; line < parts[row].length; line++) {
                TextRenderer font;
                String text;
                int textX;
                int lineY;
                int color;
                if(row == source.selectedIndex) {
                	font = TextRenderer.defaultFont;
                	text = parts[row][line];
                	textX = (header.width / 2) + footer.getOffset(row);
                	lineY = textY + (line * 10);
                	color = 0xff05564d;
                } else 
                if(header.pressedIndex == row) {
                	font = TextRenderer.defaultFont;
                	text = parts[row][line];
                	textX = footer.getOffset(row) + (header.width / 2) + 1;
                    lineY = (line * 10) + textY + 1;
                    color = 0xff562505;
                } else
                { 
                	font = TextRenderer.defaultFont;
                	text = parts[row][line];
                	textX = (header.width / 2) + footer.getOffset(row);
                	lineY = textY + (line * 10);
                	color = 0xff562505;
                }
         
                TextRenderer.drawString(font, g, text, textX, lineY, 2, color, 0);
            }

            if(checked[row]) {
                Assets.drawRegion(g, 0x2c9, 0, (footer.getOffset(row) + width) - 28, header.itemSize * row + 3, 0);
            }
        }
        
        if(footer.active ||
        		(source.labels.length  * header.itemSize) > (height - 20)) {
        	// Resets the clip to the whole screen after the scrolling branch narrowed it.
        	translateTo(g, 0, 0);
        	g.setBounds(0, 0, Screen.metrics().width, Screen.metrics().height);
        	
        }
        
        translateTo(g, savedX, savedY);
       

    }

    public HitRegion getBounds() {
        return header.boundsOf(source.id, x, y, item);
    }

    /**
     * Registers a component under row i; it is only attached to item when refreshRow selects that
     * row.
     */
    public void addEntry(BackgroundCacheLoader obj, int i) {
        entries[i].addElement(obj);
    }

    public int getInnerX() {
        return x + width;
    }

    /** The owner ticks the tab list: it scrolls and the rows slide in. */
    @Override
    public void update() {
        header.tick();
        footer.update();
    }

    /**
     * Drops any pending press and re-lays out the row offsets.
     */
    public void refreshAll() {
        header.cancelPress();
        footer.layout();
    }

    /**
     * Empties each row's list from the end; components already added to item.components stay
     * there.
     */
    public void updateAll() {
        for(int i = 0; i < entries.length; i++) {
            for(int j = entries[i].size() - 1; j >= 0; j--) {
                entries[i].removeElement(entries[i].elementAt(j));
            }

        }

    }
}
