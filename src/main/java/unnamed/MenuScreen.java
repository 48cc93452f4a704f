package unnamed;

import java.util.Vector;

public class MenuScreen extends Screen {
    public byte state;
    public ItemListProvider provider;
    public Bounds bounds;
    public byte commandId;
    public int countdown;
    public String title = Resources.defaultTitle;
    public String message;
    public int selectedIndex;
    public String[] labels;
    public SoftKey softKey;
    @Override
    public Vector getPages() {
        return super.getPages();
    }

    public MenuScreen(String text, ComponentStack f, int state) {
        f.setOwner(f.owner);
        Component child = f.parent;
        if (child != null) {
            child.setChild(child.child);
        }
        this.timer = 4;
        this.stack = f;
        this.state = (byte) state;
        
        this.message = text;
        init(200, 140);
        switch (state) {
            default: {
                // Wrap width leaves a 15 pixel margin on each side.
                labels = TextRenderer.getLabels(TextRenderer.defaultFont, text, this.width - 2 * 15);
                break;
            }
            // states 3 and 4 show a countdown that starts now
            case 3:
            case 4: {
                // The start time in whole seconds is kept in selectedIndex, and tick measures the
                // elapsed time from it.
                this.selectedIndex = (int)(Codec.getTime() / 1000L);
                // countdown is still 0 at this point, so the first label shows "0" until tick
                // rebuilds it.
                labels = TextRenderer.getLabels(TextRenderer.defaultFont, Codec.getLabel(text, "" + this.countdown), this.width - 2 * 15);
                break;
            }

        }//end switch
        this.softKey = addSoftKey(Resources.closeLabel, -7);
    }

    @Override
    public void update(Item3 item, int i, int i2) {
        int kind = item.kind;
        // Kinds 2000 to 3000, both included, close this screen first and then go to the provider.
        if (kind >= 2000 && kind <= 3000) {
            handleDone();
            this.provider.update(item, i, i2);
            return;
        }
        // This clears the home screen's items and marks the config dirty without closing this
        // screen.
        if (kind == 20000) {
            this.stack.find(Resources.homeScreen).itemList.clear();
            Config.dirty = true;
            Engine.getInstance().delay = 50;
            return;
        }
        switch (kind) {
            case 10000: {
                handleDone();
                break;
            }
            case 10006: {
                try {
                    Packet.send((byte) 134).flush();
                    if (Game.getTarget().screen instanceof ButtonItem) {
                        ((ButtonItem) Game.getTarget().screen).select();
                    }
                } catch (Exception e) {
                    Codec.log(e);
                }
                handleDone();
                break;
            }
            case 10001: {
                handleDone();
                break;
            }

            case 10002: {
                try {
                    Packet.send(this.commandId).flush();
                } catch (Exception e) {
                    Codec.log(e);
                }
                handleDone();
                break;
            }
            case 10003: {
                handleDone();
                Component child = this.stack.parent;
                if (child instanceof MenuScreen2) {
                    ((MenuScreen2) child).update(item, i, i2);
                }
                break;
            }
            case 10004: {
                // Sends the field text under code -128.
                setState((byte) -128);
                break;
            }
            case 10005: {
                setState((byte) -127);
                break;
            }
            case 10007: {
                ComponentStack f = this.stack;
                if (f instanceof ButtonItem) {
                    ((ButtonItem)f).select();
                } else if (f instanceof GameScreen) {
                    ((GameScreen)f).back();
                }
                handleDone();
                break;
            }
            case 10008: {
                this.handleDone();
                if (Session.getInstance().isActive()) {
                    Game.getTarget().active = true;
                    Session.getInstance().reset();
                }
                break;
            }
            case 10009: {
                this.handleDone();
                Controller.reset();
                break;
            }
            case 10010: {
                this.handleDone();
                Game.timer = 0;
                break;
            }
            
            default: {
                super.update(item, i, i2);
            }
        }
    }

    /**
     * Sends the text of the first Image item and clears that field before sending. If there is no
     * such item, an empty string is sent. Failures are only logged.
     */
    public void setState(byte state) {
        try {
            Image input = this.getImage();
            String text = "";
            if (input != null) {
                text = input.getText();
                input.setText("");
            }
            Packet packet = Packet.create(state);
            packet.write(text);
            packet.flush();
        } catch (Exception e) {
            Codec.log(e);
        }
    }
    
    @Override
    public void paint(Canvas canvas) {
        paintBackground(canvas, this.x, this.y, this.width, this.height, this.title, (byte) 2, this.frameStyle);
        drawLabels(canvas, 6, 33, this.width - 12, this.height - 48, -11, 55, 56);
        drawHeader(canvas, this.x + 4, this.y + getHeaderHeight());
        int i=0;
        if (this.bounds != null) {
            // The image is drawn centred horizontally at y 23, and its text goes below the image
            // instead of using the state layouts.
            canvas.drawImage(this.bounds, 0.0f, 0.0f, this.bounds.width, this.bounds.height, 0, this.width / 2, 23.0f, 3);
            while (i < labels.length) {
                // Lines are 12 apart and centred on the screen's middle plus 25. For example, 3
                // labels at height 140 put the first at 70 + 25 - 18 = 77.
                TextRenderer.drawString(TextRenderer.defaultFont, canvas, labels[i], 10, getScreenHeight() / 2 + 25 + i * 12 - labels.length * 6, 0, -1, -16777216);
                ++i;
            }
            return;
        } 
        switch (this.state) {
            case 1:  {
                while (i < labels.length) {
                    TextRenderer.drawStringShadowed(TextRenderer.defaultFont, canvas, labels[i], (this.width - 8) / 2, getScreenHeight() / 2 - 4 + i * 12 - labels.length * 6, 2, -7812062, 3, 0);
                    ++i;
                }
                
                break;
            }
            case 2: {
                while (i < labels.length) {
                    TextRenderer.drawString(TextRenderer.defaultFont, canvas, labels[i], 15, getScreenHeight() / 2 - 4 + i * 12 - labels.length * 6, 0, -1, -16777216);
                    ++i;
                }
                
                break;
            }
            default: {
                while (i < labels.length) {
                    TextRenderer.drawString(TextRenderer.defaultFont, canvas, labels[i], (this.width - 8) / 2, getScreenHeight() / 2 - 4 + i * 12 - labels.length * 6, 2, -1, -16777216);
                    ++i;
                }
                break;
            }
        }
    }

    @Override
    public void tick() {
        if (this.state == 3 || this.state == 4) {
            // seconds left of the countdown
            int i = (int)(this.countdown - (Codec.getTime() / 1000L - this.selectedIndex));
            // Once the deadline passes, the label stays at 0 instead of going negative.
            if (i < 0) {
                i = 0;
            }
            // Only state 4 enables the close key, once fewer than 5 seconds remain. It is never
            // disabled again here.
            if (this.state == (4 & 255) && i < 5) {
                this.softKey.setActive(true);
            }
            // This wraps at width - 20, while the constructor wraps at width - 30.
            labels = TextRenderer.getLabels(TextRenderer.defaultFont, Codec.getLabel(this.message, "" + i), this.width - 20);
        }
    }

    @Override
    public void paintItem(int i, Object entry, ItemListProvider context) {
    }
    
    /**
     * Returns the first Image in itemList, or null if there is none.
     */
    public Image getImage() {
        for (int i = 0; i < this.itemList.size(); i++) {
            if (this.itemList.get(i) instanceof Image) {
                return (Image)this.itemList.get(i);
            }
        }
        return null;
    }
}
