package unnamed;

import java.util.Vector;

/**
 * Lays out one row per entry in source.text, each 33 px tall, with per-row component lists that
 * are swapped into item when a row is selected.
 */
public class PageLayout extends BackgroundCacheLoader {

    public ArgumentHolder source;
    public BackgroundCacheLoader item;
    public ProgressRenderer header;
    public PageScheduler footer;
    public Vector[] entries;

    public String[][] parts;

    public int panelWidth;
    public boolean[] checked;
    public short codeValue;

    public boolean[] visible;

    public PageLayout(ArgumentHolder source, int i, int j, int k, int l, int i1, int j1, BackgroundCacheLoader item) {
        codeValue = 0x133;
        setPosition(1, k);
        setSize(87, i1);
        panelWidth = i;
        this.item = item;
        this.source = source;
        // Row count is capped to fit the height. With 5 texts and i1 = 120, i2 = 165 exceeds j2 =
        // 100, so k2 = 100 / 33 = 3 rows.
        int i2 = source.labels.length * 33;
        int j2 = i1 - 20;
        // Row count is capped so the list fits the available height
        int k2 = i2 <= j2 ? source.labels.length : j2 / 33;
        header = new ProgressRenderer((byte) 1, 10, 10, 69, k2 * 33, 33, source.labels.length);
        footer = new PageScheduler(0, 0, 100, 20, (byte) 0, source.labels.length);
        // All per-row arrays share the source.text length and are indexed by row.
        entries = new Vector[source.labels.length];
        parts = new String[source.labels.length][];
        checked = new boolean[source.labels.length];
        visible = new boolean[source.labels.length];
        for(int l2 = 0; l2 < entries.length; l2++) {
            entries[l2] = new Vector();
            // Repeated spaces yield empty tokens, which count toward the word total here.
            String as[] = source.labels[l2].trim().split(" ");
            // Single-line texts of three or more words become a title and the remaining words
            if(as.length >= 3 && !source.labels[l2].contains("\n")) {
                parts[l2] = new String[2];
                // Four or more words keep the first two as the title, so "a b c d" gives "a b" and
                // "c d". Three words keep only the first.
                if(as.length >= 4) {
                    parts[l2][0] = as[0] + " " + as[1];
                    parts[l2][1] = "";
                    for(int i3 = 2; i3 < as.length; i3++) {
                        String as1[] = parts[l2];
                        as1[1] = as1[1] + as[i3] + " ";
                    }

                    String as2[] = parts[l2];
                    // Drops the trailing space the loop appends after the last word.
                    as2[1] = as2[1].trim();
                } else {
                    parts[l2][0] = as[0];
                    parts[l2][1] = "";
                    for(int j3 = 1; j3 < as.length; j3++) {
                        String as3[] = parts[l2];
                        as3[1] = as3[1] + as[j3] + " ";
                    }

                    String as4[] = parts[l2];
                    as4[1] = as4[1].trim();
                }
            } else {
                parts[l2] = TextRenderer.wrapText(TextRenderer.defaultFont, source.labels[l2], 77);
            }
        }
        
    }

    /**
     * Rows flagged in visible are ignored. Otherwise every row's components are removed from item
     * before the chosen row's are added, so only one row's set is present.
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
     * Pixmap entries take setSelected, while ButtonItem and Mesh entries take setChecked. Any
     * other entry is left alone.
     */
    public void setAllSelected(boolean flag) {
        for(int i = 0; i < entries.length; i++) {
            for(int j = 0; j < entries[i].size(); j++) {
                BackgroundCacheLoader obj = (BackgroundCacheLoader) entries[i].elementAt(j);
                if(!(obj instanceof Buffer2)) {
                    continue;
                }
                ((Buffer2) obj).state = (byte) (flag ? 1 : 0);
            }

        }

    }

    public void addRowEntry(Canvas item2, int i) {
        // The origin is saved here and restored at the end of the method.
        int j = item2.translateX;
        int k = item2.translateY;
        BackgroundCacheLoader owner = item;
        drawCursor(item2, owner.x + x, owner.y + y);
        drawInsetFrame(item2, width + 1, 6, panelWidth - width - 8, height - 12, i, 55, 56);
       
        // This condition must stay in step with the one after the loop.
        if(footer.active || (source.labels.length * header.itemSize) > (height - 20)) {

        	header.drawBounds(item2, owner.x + x, y + owner.y, header.width + 6, header.height);
       
        } else{
        	header.drawBox(item2, owner.x + x, y + owner.y, header.width + 6, header.height);
        }
         
        for(int l = 0; l < source.labels.length; l++) {
            if(!header.isItemVisible(l) || visible[l]) {
                continue;
            }
            if(l == source.selectedIndex) {
                item2.setColor(0xffd3a029);
            }
            Assets.drawRegion(item2, codeValue, 0, (float) (footer.getOffset(l) + (header.width / 2) + 1), (l * header.itemSize) + (header.itemSize / 2), 3);
            item2.flush();
            int i1 = ((l * header.itemSize) + (header.itemSize / 2)) - 1;
            if(parts[l].length >= 2) {
                i1 -= 5;
            }
            for(int j1 = 0; j1 < parts[l].length; j1++) {
                TextRenderer c;
                String s;
                int l1;
                int i2;
                int ll;
                if(l == source.selectedIndex) {
                	c = TextRenderer.defaultFont;
                	s = parts[l][j1];
                	l1 = (header.width / 2) + footer.getOffset(l);
                	i2 = i1 + (j1 * 10);
                	ll = 0xff05564d;
                } else 
                if(header.pressedIndex == l) {
                	c = TextRenderer.defaultFont;
                	s = parts[l][j1];
                	l1 = footer.getOffset(l) + (header.width / 2) + 1;
                    i2 = (j1 * 10) + i1 + 1;
                    ll = 0xff562505;
                } else
                { 
                	c = TextRenderer.defaultFont;
                	s = parts[l][j1];
                	l1 = (header.width / 2) + footer.getOffset(l);
                	i2 = i1 + (j1 * 10);
                	ll = 0xff562505;
                }
         
                TextRenderer.drawString(c, item2, s, l1, i2, 2, ll, 0);
            }

            if(checked[l]) {
                Assets.drawRegion(item2, 0x2c9, 0, (footer.getOffset(l) + width) - 28, header.itemSize * l + 3, 0);
            }
        }
        
        if(footer.active ||
        		(source.labels.length  * header.itemSize) > (height - 20)) {
        	drawCursor(item2, 0, 0);
        	item2.setBounds(0, 0, Screen.metrics().width, Screen.metrics().height);
        	
        }
        
        drawCursor(item2, j, k);
       

    }

    public Item3 getBounds() {
        return header.boundsOf(source.id, x, y, item);
    }

    /**
     * i must be a valid row index.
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

    public void refreshAll() {
        header.cancelPress();
        footer.layout();
    }

    public void updateAll() {
        for(int i = 0; i < entries.length; i++) {
            for(int j = entries[i].size() - 1; j >= 0; j--) {
                entries[i].removeElement(entries[i].elementAt(j));
            }

        }

    }
}
