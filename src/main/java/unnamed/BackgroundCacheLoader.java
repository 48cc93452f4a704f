package unnamed;

import java.util.Vector;

/**
 * The widget, dialog, panel and screen base: position and size, the hooks the screen stack calls
 * (paint, update, createItems, onItemClick, onEvent), and the frame and panel drawing.
 */

public class BackgroundCacheLoader extends XYEntity {

  public static boolean flagOne;

  public static boolean flagTwo;

  public static Object lockOne = new Object();

  public static Object lockTwo = new Object();

  public static Object lockThree = new Object();

  public static Object lockFour = new Object();

  public static Vector listOne = new Vector<>();

  public static Vector listTwo = new Vector<>();

  public static Vector listThree = new Vector<>();

  public static Vector listFour = new Vector<>();

  public static Vector listFive = new Vector<>();

  public static boolean flagThree = false;

  public static boolean flagFour = false;

  public short shortOne;

  public int intOne;

  public String nameOne;

  public short shortTwo;

  public boolean enabled;

  public int countOne = 0;

  public int countTwo = 0;

  public int countThree = 0;

  public int limit = 10;

  public short x, y, width, height;

  /** The values Frame animates besides x and y. */
  public int position, cursor;

  /** The stack this screen is shown on. */
  public ScreenStack context;

  /** A shown dialog closes when a tap is let go outside it, unless this is cleared. */
  public boolean closable = true;

  public String name;

  public byte kind;

  public boolean flag;

  public int detailLevel;

  /** Clips to a list and moves the origin to its scrolled content; endClip undoes both. */
  public void beginClip(Canvas g, Scroller list) {
    g.save();
    list.drawBounds(g, g.translateX, g.translateY, list.width, list.height);
  }

  public void endClip(Canvas g) {
    g.restore();
  }

  /** Set while a change waits to be taken up; an item change away from index 0 clears it. */
  public boolean dirty;

  /**
   * An item panel's mode: 0 while it shows the panel (the item preview: spriteArray[1] is rebuilt
   * from spriteArray[0] each tick until gridReady is set), else its list tab, which it packs.
   */
  public byte mode;
  public Item[] spriteArray = new Item[2];
  public boolean gridReady;
  /** The screen's item lists, reset each tick of the preview. */
  public Scroller[] slots = new Scroller[0];
  /** A running countdown the screen steps each tick until it expires (item panels count blinkTimer down beside it). */
  public Countdown countdown;

  public int getMode() {
    return mode;
  }

  public static void initTables() {
    // The loader's tables are the lists above; they are filled by the parts that load.
  }

  public void setPosition(int x, int y) {
    this.x = (short) x;
    this.y = (short) y;
  }

  public void setSize(int width, int height) {
    this.width = (short) width;
    this.height = (short) height;
  }

  /** Draws the screen, with the canvas origin at the screen's corner: by default its controls. */
  public void paint(Canvas g) {
    paintComponents(g);
  }

  /** Called when the stack shows the screen. */
  public void onShow() {
  }

  /** Called once a tick while the screen is on top. */
  public void update() {
  }

  /** The hit regions of the screen, in screen coordinates: an item panel's two tabs (998, 999) and, on its list tab, the list (1000). */
  public Vector createItems() {
    Vector items = new Vector();
    if (tabTitles != null) {
      items.addElement(new HitRegion(998, 0, 0, width / 3, getTitleHeight(), null, this));
      items.addElement(new HitRegion(999, width - width / 3, 0, width, getTitleHeight(), null, this));
      if (getMode() != 0) {
        items.addElement(itemList().boundsAt(1000, this));
      }
    }
    return items;
  }

  /** Draws each shown button from the origin (x, y); null entries are skipped. */
  public void drawButtons(Canvas g, Button[] buttons, int x, int y) {
    for (int i = 0; i < buttons.length; i++) {
      if (buttons[i] != null && !buttons[i].hidden) {
        g.setOrigin(x, y);
        buttons[i].paint(g);
      }
    }
    g.setOrigin(x, y);
  }

  /** A one-row scroller over each button, so a press and release on it make a click. */
  public static Scroller[] createRenderers(Button[] buttons) {
    Scroller[] renderers = new Scroller[buttons.length];
    refreshRenderers(buttons, renderers);
    return renderers;
  }

  public static void refreshRenderers(Button[] buttons, Scroller[] renderers) {
    for (int i = 0; i < buttons.length && i < renderers.length; i++) {
      Button b = buttons[i];
      if (b != null) {
        renderers[i] = new Scroller((byte) 1, b.x, b.y, b.width, b.height, b.height, 1);
      }
    }
  }

  /** Clips to the list and moves the origin to its scrolled first row; endList undoes it. */
  public void beginList(Canvas g, Scroller list) {
    g.save();
    list.drawBounds(g, g.translateX, g.translateY, list.width, list.height);
  }

  public void endList(Canvas g) {
    g.restore();
  }

  /** Shows a popup placed relative to this screen on this screen's stack. */
  public void addChild(BackgroundCacheLoader child) {
    child.setPosition(x + child.x, y + child.y);
    context.push(child);
  }

  /** Takes the screen off the stack it is shown on. */
  public void close() {
    if (context != null) {
      context.remove(this);
    }
  }

  /** A click released on a hit region, at (x, y) in screen coordinates: an item panel's tab shows its page, a tap on its list takes that item. */
  public void onItemClick(HitRegion item, int x, int y) {
    if (tabTitles == null) {
      return;
    }
    if (item.index == 998 && item.cursor == null) {
      resetState();
    } else if (item.index == 999 && item.cursor == null) {
      setMode(getListMode());
      packUsableItems();
    } else if (item.cursor != null && item.cursor == itemList && item.cursor.clickedIndex >= 0 && item.cursor.clickedIndex < visibleItems.length) {
      takeItem(visibleItems[item.cursor.clickedIndex]);
    }
  }

  /** The item at an index of the screen's list changed. */
  public void onItemChanged(int index) {
  }

  /**
   * Hands back what the screen held (an item panel's items go back to their tables): the stack
   * calls it as the screen leaves it, an item panel on an id-0 tap in its list mode.
   */
  public void compact() {
  }

  /** Packs the bag's usable items into visibleItems, the list an item panel shows outside mode 0 (its update calls it). */
  public void packUsableItems() {
    // Usable items are packed at the front; the remaining entries stay null.
    visibleItems = new Item[Inventory.get().items.length];
    int count = 0;
    for (int i = 0; i < Inventory.get().items.length; i++) {
      if (Inventory.get().items[i] != null && Inventory.get().items[i].isUsable()) {
        visibleItems[count] = Inventory.get().items[i];
        count++;
      }
    }
  }

  /** The bag's usable items, packed to the front (packUsableItems). */
  public Item[] visibleItems = new Item[0];

  /** An item panel's list tab: visibleItems in 32-pixel cells under the title, as many across as fit. */
  public Scroller itemList;

  public Scroller itemList() {
    int columns = (width - 28) / 32, rows = (visibleItems.length + columns - 1) / columns;
    if (itemList == null || itemList.rows != rows) {
      itemList = new Scroller((byte) 1, 14, getTitleHeight() + 10, columns * 32, height - getTitleHeight() - 50, 32, rows, columns);
    }
    return itemList;
  }

  /**
   * Takes an item of the list tab into the panel: as its main item while it has none, else into
   * its first free material cell (none free: it stays); it leaves the bag and the panel shows again.
   */
  public void takeItem(Item item) {
    if (item == null) {
      return;
    }
    if (spriteArray[0] == null) {
      spriteArray[0] = item;
    } else {
      int free = 0;
      while (free < gridItems.length && gridItems[free] != null) {
        free++;
      }
      if (free == gridItems.length) {
        return;
      }
      gridItems[free] = item;
    }
    Item[] bag = Inventory.get().items;
    for (int i = 0; i < bag.length; i++) {
      if (bag[i] == item) {
        bag[i] = null;
      }
    }
    resetState();
  }

  /** An item panel's tabs (the shown one yellow) at the ends of its title bar, its list on the list tab, and its controls. */
  public void drawTabs(Canvas g) {
    TextRenderer.drawString(TextRenderer.defaultFont, g, tabTitles[0], 24, 15, 0, getMode() == 0 ? -2560 : -5592406, 0);
    TextRenderer.drawString(TextRenderer.defaultFont, g, tabTitles[1], width - 24, 15, 1, getMode() != 0 ? -2560 : -5592406, 0);
    if (getMode() != 0) {
      Scroller list = itemList();
      beginCell(g, list);
      for (int i = 0; i < visibleItems.length; i++) {
        FrameRenderer.drawSlot(g, i % list.columns * 32, i / list.columns * 32, visibleItems[i], i == list.clickedIndex, "");
      }
      endCell(g);
    }
    paintComponents(g);
  }

  /** A message to the screen: an id, its data and the region it came from. */
  public void onEvent(int id, Object data, HitRegion source) {
  }

  /** The controls on the screen (buttons, check labels, selectors), in its coordinates; hit before its own regions. */
  public Vector components = new Vector();

  public void initComponents() {
    components.removeAllElements();
  }

  /** Adds a button with the given id and style code (Button.applyCode sizes it); a click goes to owner.onItemClick. */
  public Button addButton(int x, int y, String label, BackgroundCacheLoader owner, int id, int style) {
    return addComponent(createButton(x, y, label, owner, id, style));
  }

  /** A button not yet added. */
  public Button createButton(int x, int y, String label, BackgroundCacheLoader owner, int id, int style) {
    return new Button(x, y, 0, 0, label, owner, id, style);
  }

  /** Adds a command button centred at the dialog's foot. */
  public Button addButton(String label, int id) {
    return addButton(width / 2 - 30, height - 30, label, this, id, -8);
  }

  /** Adds an empty text field w wide that shows the hint while empty, in the given input mode (a style after it is not used). */
  public Button createButton(int x, int y, int w, String hint, BackgroundCacheLoader owner, int mode, int... style) {
    return addComponent(new Button(x, y, w, hint, owner, 0, mode));
  }

  /** Clips to the list and moves the origin into it, scrolled; endCell undoes it. */
  public void beginCell(Canvas g, Scroller list) {
    g.save();
    list.drawBounds(g, g.translateX, g.translateY, list.width, list.height);
  }

  public void endCell(Canvas g) {
    g.restore();
  }

  /** Adds an option row of the group (a check label as wide as the screen less its margins); a click on it goes to the group. */
  public Button createLabelInfo(int x, int y, String text, BackgroundCacheLoader owner, Label group) {
    Button row = addButton(x, y, text, group, group.rows.size(), 0);
    row.setSize(width - 2 * x, 20);
    group.owner = owner;
    group.rows.addElement(row);
    group.select(group.state);
    return row;
  }

  /** The height of the title bar drawBackground draws. */
  public int getTitleHeight() {
    return 30;
  }

  public Button addComponent(Button component) {
    if (!components.contains(component)) {
      components.addElement(component);
    }
    component.container = components;
    return component;
  }

  /** The control being acted on; a layout that takes a control over clears it. */
  public Button activeItem;

  /** Takes a control off this screen (a layout takes it over). */
  public void detach(Button component) {
    components.removeElement(component);
  }

  /** A check label at (x, y): a click toggles its state and sends the id to this screen's onEvent. */
  public Button addLabel(int x, int y, TextRenderer font, int id) {
    Button b = addButton(x, y, null, this, id, 0);
    b.setSize(150, font.height + 4);
    return b;
  }

  /** A selector of count options at (x, y), w wide; a change goes to listener.onEvent with the model's id. */
  public ChoiceWidget addChoice(int x, int y, int w, int count, ChoiceModel model, BackgroundCacheLoader listener, int style) {
    ChoiceWidget c = new ChoiceWidget(x, y, w, model, listener);
    components.addElement(c);
    return c;
  }

  /** What a press can hit: the components' regions (a button's own, none when it is locked; the component gets the click), then createItems(). */
  public Vector hitRegions() {
    Vector all = new Vector();
    for (int i = 0; i < components.size(); i++) {
      BackgroundCacheLoader c = (BackgroundCacheLoader) components.elementAt(i);
      if (c instanceof Button) {
        if (!((Button) c).locked) {
          all.addAll(c.createItems());
        }
      } else {
        all.addElement(new HitRegion(0, c.x, c.y, c.x + c.width, c.y + c.height, null, c, c));
      }
    }
    all.addAll(createItems());
    return all;
  }

  /** Paints the components over the screen; the origin is at the screen's corner. */
  public void paintComponents(Canvas g) {
    for (int i = 0; i < components.size(); i++) {
      BackgroundCacheLoader c = (BackgroundCacheLoader) components.elementAt(i);
      if (!(c instanceof Button && ((Button) c).hidden)) {
        c.paint(g);
      }
    }
  }

  static {
    // Static initializers run in text order, so the locks and lists above already exist when
    // initTables() runs; moving this block above them would leave them null.
    initTables();
  }


    public void drawBackground( Canvas scene, int x, int y, int width, int height,
                                 String name, byte kind, boolean flag) {

        // Saved before setOrigin moves the origin, so it can be passed back to
        // setOrigin once the panel is drawn.
        int savedX = scene.translateX;
        int savedY = scene.translateY;
        this.name = name;
        this.kind = kind;
        this.flag = flag;
        scene.setOrigin( savedX + x, savedY + y);

        Image image = Assets.loadImage( 643);
        // The fill is 6 smaller on each axis, so a 100x60 panel gets a 94x54 fill.
        int iWidth = width - 6;
        int iHeight = height - 6;
        scene.drawImage(image,
                 20, 5, iWidth, iHeight, 0, 3, 3,
                Screen.metrics().scale() * (float) (iWidth) , Screen.metrics().scale() * (float) (iHeight), 20);

         image = Assets.loadImage( 645);
        float f = Screen.metrics().scale() * 5.0f;
        // Side edges span height minus 10, e.g. 50 for height 60.
        float f1 = height - 10;
        scene.drawImage( image,  0, 0, 5, 5, 0, 0, 5, f, f1 * Screen.metrics().scale(), 20);
        image = Assets.loadImage( 645);
        scene.drawImage( image, 0, 0, 5, 5, 180, width, 5, Screen.metrics().scale() * 5.0f, f1 * Screen.metrics().scale(), 24);
        image = Assets.loadImage( 646);
        // Top and bottom edges span width minus 40, e.g. 60 for width 100.
        f = width - 40;
        scene.drawImage( image, 0, 0, 5, 5, 0, 20, 0, f * Screen.metrics().scale(), Screen.metrics().scale() * 5.0f, 20);
        image = Assets.loadImage( 646);
        scene.drawImage( image, 0, 0, 5, 5, 180, 20, height, f * Screen.metrics().scale(), Screen.metrics().scale() * 5.0f, 36);
        f = height - 20;
        // The far corners sit at width - 20 and height - 20, e.g. 80 and 40 for 100x60.
        float f5 = width - 20;
        Assets.drawRegion( scene, 644, -180, 0.0f, f, 20);
        Assets.drawRegion( scene, 644, 180, f5, f, 20);
        Assets.drawRegion( scene, 644, -360, f5, 0.0f, 20);
        Assets.drawRegion( scene, 644, 0, 0.0f, 0.0f, 20);
        // Kind 2 centres the title at width / 2 and kind 0 puts it at x 10; any other kind draws
        // no title.
        if( kind == 2) {
            TextRenderer.drawString( TextRenderer.defaultFont, scene, name, width / 2, 15, 2, -2560, 0);
        }
        else
        if( kind == 0) {
            TextRenderer.drawString( TextRenderer.defaultFont, scene, name, 10, 15, 0, -2560, 0);
        }
        if (tabTitles != null) {
            drawTabs(scene);
        }
        // restore the values saved on entry
        scene.setOrigin( savedX, savedY);
    }


    public void drawFrame(Canvas surface, int startX, int startY, int width, int height, int fillImage, int cornerX, int cornerY) {
        // For width 10, the outer rectangle gets 9, while the inset rectangle and the border get
        // 7.
        int innerWidth = width - 3;
        int innerHeight = height - 3;
        Draw.fillBar(surface, fillImage, 0, startX + 2, startY + 2, innerWidth, innerHeight);
        surface.setColor(-11657441);
        surface.drawRect(startX, startY, width - 1, height - 1);
        surface.setColor(-9490898);
        surface.drawRect(startX + 1, startY + 1, innerWidth, innerHeight);
    }

    public void setOrigin(int x, int y) {
        // Values outside the short range wrap when cast; for example, 40000 becomes -25536.
        this.x = (short) x;
        this.y = (short) y;
    }

    public void drawInsetFrame(Canvas surface, int x, int y, int width, int height, int fillImage, int cornerImage, int edgeImage) {
        this.drawFrame(surface, x, y, width, height, fillImage, cornerImage, edgeImage, 3, 3);
    }

    public void drawLabel(Canvas surface, int x, int y, int width, int height, String text, byte align) {
        this.drawBackground(surface, x, y, width, height, text, (byte) 2, false);
        if (this.detailLevel >= 2) {
            // Saves the current translation so translateTo can restore it exactly, whatever offsets
            // drawInsetFrame leaves behind.
            int savedX = surface.translateX;
            int savedY = surface.translateY;
            this.drawInsetFrame(surface, 6, 33, width - 12, height - 27 - 12, -11, 55, 56);
            this.translateTo(surface, savedX, savedY);
        }
    }

    /**
     * Undoes the surface's current translation, then translates it to the given point.
     */
    public void translateTo(Canvas surface, int startX, int endX) {
        surface.translate(-surface.translateX, -surface.translateY);
        surface.translate(startX, endX);
    }

  
  // Draws a framed box: tiled fill, tiled edges and the four corner images.
  public void drawFrame(Canvas ctx, int x, int y, int width, int height, int fillImage, int cornerImage, int edgeImage, int insetX, int insetY)
  {
    // Saved so the origin set for this box can be undone afterwards.
    int savedX = ctx.translateX;
    int savedY = ctx.translateY;
    
    ctx.setOrigin(savedX + x, savedY + y);
    
    // The fill is inset by insetX and insetY on every side, e.g. width 100 with insetX 4 gives 92.
    Draw.fillBar(ctx, fillImage, 0, insetX, insetY, width - insetX * 2, height - insetY * 2);

    // top and bottom edges
    int edgeLength = width - 12;
    // Edges start 6 px in and are 20 px thick; width - 12 leaves 6 px at each end for the corners,
    // e.g. width 100 gives 88.
    Draw.fillBar(ctx, edgeImage, 0, 6, 0, edgeLength, 20);
    Draw.fillBar(ctx, edgeImage, 180, 6, height - 20, edgeLength, 20);

    // left and right edges
    int sideLength = height - 12;
    Draw.fillBar(ctx, edgeImage, -90, 0, 6, 20, sideLength);
    Draw.fillBar(ctx, edgeImage, 90, width - 20, 6, 20, sideLength);

    // corners
    Assets.drawRegion(ctx, cornerImage, 0, 0.0F, 0.0F, 20);

    float right = width;
    Assets.drawRegion(ctx, cornerImage, -360, right, 0.0F, 24);

    float bottom = height;
    Assets.drawRegion(ctx, cornerImage, -180, 0.0F, bottom, 36);
    Assets.drawRegion(ctx, cornerImage, 180, right, bottom, 40);

    ctx.setOrigin(savedX, savedY);
  }
  
  public void drawPanel(Canvas ctx, int x, int y, int width, int height, int fillImage, int cornerImage, int edgeImage)
  {
    int savedX = ctx.translateX;
    int savedY = ctx.translateY;

    ctx.setOrigin(savedX + x, savedY + y);

    int innerWidth = width - 3;
    int innerHeight = height - 3;

    Draw.fillBar(ctx, fillImage, 0, 2, 2, innerWidth, innerHeight);

    ctx.setColor(-11657441);

    ctx.drawRect(0, 0, width - 1, height - 1);

    ctx.setColor(-9490898);

    ctx.drawRect(1, 1, innerWidth, innerHeight);

    ctx.setOrigin(savedX, savedY);
  }

  /** The instance queue and the two channels (Frame animators) that pause together. */
  public Vector items = new Vector();

  public Frame renderer, playback;

  public int pendingCount, savedIndex, defaultIndex;

  public boolean busy, pausedFlag;

  public short sentinel, defaultCode;

    /**
     * Get the most-recent item off the end of the queue
     * @return QueueItem that has been pushed to the end, or null
     */
    public QueueItem peekLast() {
        return items.size() > 0 ? (QueueItem) items.lastElement() : null;
    }

    /**
     * @return true if the renderer or the playback is ready, or items are still pending
     */
    public boolean hasItems() {
        return renderer.isReady() || playback.isReady() || pendingCount > 0;
    }

    /**
     * Sets the paused state, resets the pending count and busy flag, and passes the
     * resulting code and index on to the renderer and the playback.
     * @param setPaused flag to set the paused state
     */
    public void setPaused(boolean setPaused) {
        pausedFlag = setPaused;
        // Cleared in both directions, so hasItems then rests only on renderer and playback
        // readiness.
        pendingCount = 0;
        busy = false;

        if (pausedFlag) {
            // Chained assignment keeps sentinel and the renderer's code equal to defaultCode.
            short code = sentinel = defaultCode;
            savedIndex = defaultIndex;
            renderer.start(code);
        } else {
            savedIndex = 0;
            sentinel = 0;
            renderer.start(0);
        }

        // Playback gets defaultIndex when paused and 0 when resumed.
        playback.start(savedIndex);
    }

	public static MenuScreen4 buildMenu(BackgroundCacheLoader owner, int x, int y, int cellSize, Item item)
	{
		// Without a item no menu is built and nothing is registered with the owner, so callers
		// must handle null.
		if (item == null)
		{
			return null;
		}
		
		ItemActionPanel g = new ItemActionPanel(x, y, 1044, owner, item);
		
		  // keep the menu inside the bounds of the root
		  if(g.x > Screen.metrics().width-g.width-owner.x)
		  {
		     g.x = (short)(x-cellSize-3 -g.width);
		  }
		  else if (g.x < x-(cellSize/2))
		  {
		  	int height = g.width + 3; 
		    g.x = (short) (x-height); 
		  }
		  // Whichever branch ran above, left never ends below -owner.left.
		  if(g.x< -owner.x)
		    g.x = (short) -owner.x;
		  
		  if(g.y > Screen.metrics().height-g.height-owner.y)
		     g.y = (short) (Screen.metrics().height-g.height-owner.y);
		  MenuScreen4 gm = new MenuScreen4(x-32, y +32, g);
		  
		  owner.addMenu(gm);
		  
		return gm;
	}	

			public static void layoutAll(Sprite sprite, int x, int y, Canvas g, boolean masked)
			{
			drawSprite(sprite, x, y, g, masked, false, -1, null);
			}

  /** The image loaders: the loader thread runs once; misses wait in pending (woken through monitor) or queue (through lock). */
  public static boolean started, alternate;
  public static Vector pending = new Vector(), queue = new Vector();
  public static final Object monitor = new Object(), lock = new Object();

    // Fetches the entry's data in the background, stores it and caches the decoded image.
    public static void cacheTiles(TileIndex index) {
        TaskExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        Image image = null;
                        try {
                            if (!Resources.getStorage().ready) return;
                            String prefix = Resources.getStorage().baseUrl;
                            String name = Resources.getStorage().imagePath;
                            // The parentheses make the +1 integer addition; without them a load
                            // result of 2 would append "21" instead of "3", giving prefix + name +
                            // "3/" + path.
                            String attempt = prefix +
                                    name +
                                    (index.load(index.path) + 1)
                                    + "/" + index.path;
                            byte[] download = Storage.download(attempt);
                            // A failed download returns before anything is stored.
                            if (null == download) return;
                            Storage.save(index.key, download);
                            // Scale and small-map entries are stored but never decoded or cached;
                            // they only trigger a rescale or a dirty mark.
                            if (index.key.startsWith("mapscale_")) {
                                AppHolder.get().renderer.scale(AppHolder.get().mapScale);
                                return;
                            }
                            if (index.key.startsWith("mapsmall_") && AppHolder.get().map instanceof EntryTable) {
                                ((EntryTable) AppHolder.get().map).markDirty();
                                return;
                            }
                            // Matches "mapmini" anywhere in the key, unlike the prefix checks
                            // above.
                            if (index.key.contains("mapmini")) {
                                image = ImageCache.decode(MiniMapConverter.convert(download));
                            } else {
                                image = ImageCache.decode(download);
                            }
                            index.cache.put(index.cacheKey, image);
                        } catch (Exception ignored) {
                            // a failed load leaves the entry uncached
                        } finally {
                            if (null != image) image.loaded = true;
                        }
                    }
                }

        );
    }

	public static void wakeLoaders() {
		if ( !started ) {
			startLoader();
		}

		// Each lock has its own try, so a failure on one still wakes the other.
		try {
			synchronized ( monitor ) {
				monitor.notifyAll();
			}
		} catch ( Exception exception ) {
			exception.printStackTrace();
		}

		try {
			synchronized ( lock ) {
				lock.notifyAll();
			}
		} catch ( Exception exception2 ) {
			exception2.printStackTrace();
		}
	}

	// Places a glyph at the screen position of the cell's selected grid slot.
	public static PopupLabel showCellPopup( HitRegion bounds, BackgroundCacheLoader parentCanvas, String name, int d ) {
		Scroller cell = (Scroller)bounds.cursor;

		// An index outside rows * columns places nothing and returns null.
		if ( cell.clickedIndex < 0 || cell.clickedIndex >= cell.rows * cell.columns ) {
			return null;
		}

		cell.clampScrollIndex();

		int gridIndex = cell.clickedIndex;
		int num5 = gridIndex % cell.columns;
		int num4 = gridIndex / cell.columns;
		// A negative scrollIndex counts as no scroll. Example: columns 4, gridIndex 9,
		// scrollIndex 1 gives column 1, row 1.
		int num6 = num4 - ( ( cell.scrollIndex >= 0 ) ? cell.scrollIndex : 0 );

		// Orientation 0 splits by rows and scrolls columns instead of rows.
		if ( cell.orientation == 0 ) {
			num5 = gridIndex % cell.rows - ( ( cell.scrollIndex < 0 ) ? 0 : cell.scrollIndex );
			num6 = gridIndex / cell.rows;
		}

		int iconSize = cell.itemSize;
		// Column 0 starts one iconSize right of x.
		return createPopup(name, parentCanvas, iconSize * num5 + iconSize + cell.x, num6 * iconSize + cell.y, d );
	}

	public static void drawMarker( Canvas graphic, int x, int y, String label, byte id ) {
		// Markers start 5 pixels past the label's measured width.
		int markerX = x + TextRenderer.getWidth(TextRenderer.defaultFont, label) + 5;

		switch ( id ) {
			case 1:
			case 0: {
				Assets.drawRegion(graphic, 35, 0, markerX + 1, y - 7, 0);
				break;
			}
			case 2:
			case 3: {
				Assets.drawRegion(graphic, 0x19, 0, markerX, y - 6, 0);
				break;
			}
			case 4:
			case 5: {
				Assets.drawRegion(graphic, 0xea, 0, markerX - 3, y - 6, 0);
				break;
			}
			case 6: {
				Assets.drawRegion(graphic, 0x179, 0, markerX - 3, y - 6, 0);
				break;
			}
			case 7: {
				Assets.drawScaled(graphic, 842, 0, markerX, y - 8, 0x10, 0x10);
				break;
			}
			default: {
				break;
			}
		}

		// Markers 1, 3 and 5 get an extra overlay to the right.
		if ( ( id == 1 ) || ( id == 5 ) ) {
			Assets.drawRegion(graphic, 0x2c, 0, markerX + 10, y, 0);
		} else {
			if ( id != 3 ) {
				return;
			}

			Assets.drawRegion(graphic, 0x2c, 0, markerX + 10, y - 1, 0);
		}
	}

  /**
   * Loads sprites on background threads.
   */
  // ========= Start the loader thread once =========
  public static void startLoader() {
    if (!started && Resources.getStorage().ready && !started) {
      // Set before the thread starts so later calls skip it; nothing starts while the cache store
      // is unavailable.
      started = true;
      new Thread(new LoaderTask()).start();
    }
  }

  public static void queueLoad(final TileIndex sprite) {
    TaskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        Image image = null;
        try {
          image = ImageCache.fetch(sprite.key);
          if (image != null) {
            sprite.cache.put(sprite.cacheKey, image);
            return;
          }

          // Alternate between the two load queues
          boolean pending = !alternate;
          // Flipping the flag on each miss sends successive misses to pending and queue in turn.
          alternate = pending;

          if (pending) {
            BackgroundCacheLoader.pending.add(sprite);

            // notify must hold this monitor or it throws IllegalMonitorStateException, and it
            // wakes only one waiting thread.
            synchronized (BackgroundCacheLoader.monitor) {
              BackgroundCacheLoader.monitor.notify();
            }
            return;
          }
          BackgroundCacheLoader.queue.add(sprite);

          synchronized (BackgroundCacheLoader.lock) {
            BackgroundCacheLoader.lock.notify();
          }
        } catch (Exception e) {
          // errors are ignored; an image fetched is marked below
        } finally {
          if (image != null) {
            image.loaded = true;
          }
        }
      }
    });
  }

  // ========= Public loadSprite API =========
  public static void loadSprite(Sprite sprite, int x, int y, Canvas g, boolean masked, String name) {
    drawSprite(sprite, x, y, g, masked, false, -1, name);
  }

  /**
   * The sprite painter: draws the sprite's frame (what its canvas drew) at x, y on g, at
   * alpha/255 opacity unless alpha is -1. The desktop frame has no mask or tag, so masked, shown
   * and tag change nothing here.
   */
  public static void drawSprite(Sprite source, int x, int y, Canvas g, boolean masked, boolean shown, int alpha, String tag) {
    float opacity = g.alpha;
    if (alpha != -1) g.alpha = alpha / 255F;
    g.drawImage(new Image(source.canvas.target), x, y);
    g.alpha = opacity;
  }

    public static MenuScreen4 openItemMenu(HitRegion bounds, BackgroundCacheLoader owner,
                                      Item item) {
        if (item == null) {
            return null;
        }

        Scroller cell = (Scroller) bounds.cursor;

        int index = cell.clickedIndex;
        if (index >= 0 && index < cell.rows * cell.columns) {

            cell.clampScrollIndex();

            // Re-read after clampScrollIndex(); the range check above covered only the value from before
            // that call.
            int tileIndex = cell.clickedIndex;
            int columns = cell.columns;
            int column = tileIndex % columns;
            int row = tileIndex / columns;

            int offset = cell.scrollIndex;
            // A negative scrollIndex counts as zero.
            int rowIndex = row - (offset >= 0 ? offset : 0);

            // Orientation 0 lays tiles out by rows instead of by columns
            if (cell.orientation == 0) {
                column = tileIndex % cell.rows - (offset < 0 ? 0 : offset);
                rowIndex = tileIndex / cell.rows;
            }

            int stride = cell.itemSize;
            // X is shifted one extra stride, so column 2 with stride 16 and x 0 starts at
            // 48.
            return buildMenu(owner, column * stride + stride + cell.x, rowIndex * stride + cell.y, stride, item);
        }

        return null;
    }

    /**
     * Creates a view for the given region and keeps it inside the shared bounds.
     *
     * @param region the region that holds the view.
     * @param x a int.
     * @param y a int.
     * @param args a {@link unnamed.ArgumentHolder} object.
     * @return a {@link unnamed.ChoicePopup} object.
     */
    public static ChoicePopup createClipped(BackgroundCacheLoader region, int x, int y, ArgumentHolder args) {
        ChoicePopup view = new ChoicePopup(x, y, region, args);

        // Offsets are relative to region.x, so this keeps region.x + x + width inside the
        // screen's width.
        if (view.x > Screen.metrics().width - view.width - region.x) {
            view.x = (short) (Screen.metrics().width - view.width - region.x);
        }

        // Runs after the right clamp, so a view wider than the bounds stays flush left.
        if (view.x < -region.x) {
            view.x = (short) (-region.x);
        }

        // only the lower edge is clamped vertically
        if (view.y > Screen.metrics().height - view.height - region.y) {
            view.y = (short) (Screen.metrics().height - view.height - region.y);
        }

        region.addChild(view);
        return view;
    }

    public static PopupLabel createPopup(
            String name, BackgroundCacheLoader template,
            int x, int y, int margin
    ) {
        PopupLabel target = new PopupLabel(x, y, template, name);

        // Keep the popup within the screen, flipping it to the left of the anchor when needed
        if (target.x
                > Screen.metrics().width - target.width - template.x) {
            target.x
                    = (short) (
                    Screen.metrics().width - target.width - template.x
            );
        }
        if (target.x < x - margin / 2) {
            // Flip to the left of the anchor, leaving the margin plus 3; e.g. x 100, width 40,
            // margin 10 gives 47.
            target.x = (short) (x - (target.width + margin + 3));
        }
        short currentX = target.x;
        short parentX = template.x;
        // Positions are relative to the template, so this keeps the popup's absolute left edge at
        // or right of screen 0, even after the flip.
        if (currentX < -parentX) {
            target.x = (short) -parentX;
        }
        // Only the bottom edge is clamped; the top is never checked.
        if (target.y
                > Screen.metrics().height - target.height - template.y) {
            target.y = (short) (Screen.metrics().height - target.height - template.y);
        }

        template.addChild(target);
        return target;
    }

    public static void drawSpriteTagged(
            Sprite source, int x, int y,
            Canvas target,
            boolean masked,
            String additionalTag
    ) {
        drawSprite(
                source,
                x, y,
                target,
                masked,
                true,
                -1,
                additionalTag
        );
    }

    public static void drawSpriteAlpha(
            Sprite source, int x, int y,
            Canvas target,
            boolean masked,
            int regularAlpha
    ) {
        drawSprite(
                source,
                x, y,
                target,
                masked,
                true,
                regularAlpha,
                null
        );
    }

  /** Sets flag (the game view's parts: whether the game is in play, ScreenUpdater). */
  public void setFlag(boolean flag) {
    this.flag = flag;
  }

  /** Called when the app is hidden (BaseScreen.drawFrame), on every screen of the stack. */
  public void onHide() {
  }

  /** An item panel's materials, the items of its grid (its main and second item are spriteArray's). */
  public Item[] gridItems = new Item[0];

  /** Which of an item panel's three cells was picked last: 1 the main item, 2 a material, 3 the second item. */
  public int stage;

  /** The popup the picked cell opened (showItemPopup). */
  public PopupLabel itemMenu;

  /** The mode an item panel shows its list in (mode 2, setMode); a confirm there brings the panel back first (resetState). */
  public int getListMode() {
    return 2;
  }

  /** Switches an item panel to a mode: 2 shows its list to pick the missing item from. */
  public void setMode(int mode) {
    this.mode = (byte) mode;
  }

  /** Back to mode 0, the panel itself. */
  public void resetState() {
    mode = 0;
  }

  /** Marks the picked cell of a panel: every list's pick is cleared, then the cell's is index. */
  public void updateCursor(Scroller cell, int index) {
    for (int i = 0; i < slots.length; i++) {
      slots[i].clickedIndex = -1;
    }
    cell.clickedIndex = index;
  }

  /**
   * The popup of an item panel's picked cell: the item's name beside the cell's picked grid
   * position; null when the cell holds no item or has no pick.
   */
  public static PopupLabel showItemPopup(HitRegion paramBounds, BackgroundCacheLoader paramContainer, Item paramSource)  {
	if (paramSource == null) {
		return null;
	}
	Scroller localCell = (Scroller)paramBounds.cursor;
	// A negative clickedIndex returns null without loading the cell.
	if (localCell.clickedIndex
	  >= 0) {
		localCell.clampScrollIndex();
		int index = localCell.clickedIndex;
		int columns = localCell.columns;
		int column = index % columns;
		int row = index / columns;
		int offset = localCell.scrollIndex;
		// A negative offset counts as zero, so rows are never shifted down.
		int adjustedRow = row - (offset >= 0 ? offset : 0);
		// layout mode 0 lays tiles out by rows and applies the offset to the column instead
		if (localCell.orientation
		  == 0) {
			int rows = localCell.rows;
			column = index % rows - (offset < 0 ? 0 : offset);
			adjustedRow = index / rows;
		}
		int tileSize = localCell.itemSize;
		// The x position is shifted one tile right of the column start. For example, tileCount 7,
		// columns 3, offset 1, tileSize 16 and origin 0 give column 1 and row 1, so x is 32 and y
		// is 16.
		return showItemName(paramContainer,
		  column * tileSize + tileSize
		  + localCell.x,
		  adjustedRow * tileSize
		  + localCell.y,
		  tileSize, paramSource);
	}
	return null;
  }

  /** Shows the item's name in a popup at (x, y) of the owner, flipped left of a cell size wide anchor when it runs off the screen. */
  public static PopupLabel showItemName(BackgroundCacheLoader owner, int x, int y, int size, Item item) {
    return createPopup(item.getHolder().name, owner, x, y, size);
  }

  public BackgroundCacheLoader() {
  }

  /** The titles of an item panel's tabs: the panel's own (mode 0), then its item list's. */
  public String[] tabTitles;

  /** An item panel for the stack (not yet shown), as large as the screen, with its tabs' titles. */
  public BackgroundCacheLoader(ScreenStack context, String[] titles) {
    this.context = context;
    this.tabTitles = titles;
    setSize(Screen.metrics().width, Screen.metrics().height);
  }

  /** Adds a control to a tab of the panel (the panel's own controls are on tab 0), unless it is already there (addChoice and createLabelInfo add theirs). */
  public void addComponent(BackgroundCacheLoader component, int tab) {
    if (!components.contains(component)) {
      components.addElement(component);
    }
  }

  /** The effect shown over an item panel's main slot, if any. */
  public Indicator indicator;

  /** The ticks left of a panel's opening transition: none runs, a panel opens at once with its static frame. */
  public int getTransitionTicks() {
    return 0;
  }

  /** Ticks left of an item panel's blinking notice of a missing item; it shows while above 0, off 3 ticks in 14. */
  public int blinkTimer;

  /** The info text of the item chosen last on this screen, or null. */
  public String tooltip;

  /** Draws the tooltip, if any, centred across the content that starts at (x, y) on the screen, 8 below its top (the canvas origin is this screen's corner). */
  public void drawTooltip(Canvas g, int x, int y) {
    if (tooltip != null) {
      TextRenderer.drawString(TextRenderer.defaultFont, g, tooltip, x - this.x + (width - 8) / 2, y - this.y + 8, 2, -2560, 0xFF000000);
    }
  }

  /** The screen a popup belongs to, and the popup a screen shows last (addMenu). */
  public BackgroundCacheLoader parent, activeScreen;

  /** Shows a popup placed relative to this screen on its stack, as its active popup. */
  public void addMenu(BackgroundCacheLoader menu) {
    activeScreen = menu;
    addChild(menu);
  }

  /** Puts the screen (back) on a stack without showing it anew. */
  public void attach(ScreenStack stack) {
    context = stack;
  }

  /** The list tab (a mode other than 0) draws nothing over its components. */
  public void drawAlternateView() {
  }

  /** A panel's root layout node; a panel that has one is laid out over it (initLayout). */
  public ClampedNode rootLayout;

  /** Gives the panel a root layout node over its whole area, which keeps the panel on the screen. */
  public void initLayout() {
    rootLayout = new ClampedNode((byte) 0, 0, 0, width, height, 1, 1);
    rootLayout.owner = this;
  }

  public ClampedNode getRootLayout() {
    return rootLayout;
  }

  public static void startWorkers()
  {
	// This is set before the threads start, so each worker already sees it as true.
	started = true;
	new Thread(new LoaderTask()).start();
	new Thread(new LoaderTask(queue, lock)).start();
  }

  public static PopupLabel addEntry(String title, String detail, BackgroundCacheLoader owner, int x, int y)   {
	PopupLabel popup = new PopupLabel(x, y, owner, title, detail);
	owner.addChild(popup);
	return popup;
  }

  public static void drawFrame(Canvas g, int x, int y, Item item, boolean marked)
  {
	FrameRenderer.drawLabel(g, x, y, item, marked, true, -1, null);
  }

  /** The option bits a widget is drawn with: bit 0 draws it faded (Canvas.setProgress(30)). */
  public int options;

  public boolean hasOption(int bit) {
    return (options >> bit & 1) != 0;
  }

  /** A hidden widget is not drawn; a hidden or disabled one takes no clicks. */
  public boolean hidden, disabled;

  /** The widget told of a change (a drop-down's pick goes to its onEvent). */
  public BackgroundCacheLoader listener;

  /** Shown on a screen stack. */
  public boolean isActive() {
    return context != null && context.screens.contains(this);
  }

  /** A block of buttons the screen has opened (ButtonScreen's menu). */
  public BackgroundCacheLoader menu;
}
