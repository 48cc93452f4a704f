/*
 * Shows a side panel 220 wide and as tall as the screen, whose rows come from an ArgumentHolder:
 * labels give each row's text and values pick its action. The constructor fits a Scroller to at
 * most ten rows. createItems exposes the list, the header, the panel and the whole screen as hit
 * regions, and onItemClick turns a row's value into an action or a confirmation dialog whose
 * answer returns to the same method as code 2001 to 2003. Some closes move the panel off screen
 * and set closePending, which update acts on; paint draws the frame, a header that depends on
 * mode, the rows and the guide pointer.
 */
package unnamed;

import java.util.Vector;

/**
 * The in-game system menu: a full-height side panel with a header (the hero card in mode 1, the
 * logo in mode 0) over up to 10 entries; each entry's action opens a screen or asks a question.
 */
public class MenuScreen7 extends ScreenView
{
    /**
     * Set by the close button and header handlers; while true, each update calls closeMenu.
     */
    public boolean closePending;
    public ArgumentHolder arguments;
    /**
     * Row list below the 50-pixel header; its clickedIndex and pressedIndex drive both click
     * handling and row drawing.
     */
    public Scroller cursor;
    public String title;
    public Image image;

    public MenuScreen7(ScreenStack stack, ArgumentHolder args, int mode)
    {
        context = stack;
        arguments = args;
        this.mode = mode;
        setPosition(0, 0);
        setSize(220, Screen.metrics().height);
        // The close button reports 1102, the same code as the full-screen region, so both take the
        // close path in onItemClick.
        addButton(width - 28, 8, "", this, 1102, 6).setPosition(width - 28, 8);
        // Needs at least one label: with none, count is 0 and the rowHeight division throws
        // ArithmeticException.
        int count = args.labels.length;
        if (count > 10) {
            count = 10;
        }
        // Rows share the height left under the header, e.g. a 550-high screen with ten or more
        // labels gives (550 - 50) / 10 = 50 per row.
        int rowHeight = (height - 50) / count;
        cursor = new Scroller((byte) 1, 2, 50, width - 4, count * rowHeight, rowHeight, count);
        title = Texts.gameTitle;
        if (mode == 0) {
            try {
                // Only mode 0 draws an image in its header, so mode 1 skips the load; a failed
                // load leaves image null and paint then draws no image.
                Image loaded = Assets.loadImage(4);
                image = loaded;
                // Scales the source size by scaledSize / 4, e.g. a 100-wide image with scaledSize
                // 8 is drawn 200 wide.
                imageWidth = loaded.width * Device.getInfo().scaledSize / 4.0F;
                imageHeight = image.height * Device.getInfo().scaledSize / 4.0F;
            } catch (Exception e) {
                // the background image is optional
            }
        }
    }

    /**
     * Drawn size of image, set only when the mode 0 load succeeds.
     */
    public float imageWidth, imageHeight;

    public static void openWebsite()
    {
        AppPlatform.current.openUrl("https://game.example/");
    }

    public static void openFacebook()
    {
        AppPlatform.current.openUrl("https://social.example/profile");
    }

    @Override
    public Vector createItems()
    {
        Vector vector = new Vector<>();
        // The row list reports 1100, the header area 1103, the panel 1101 and the full screen
        // 1102.
        vector.add(cursor.boundsAt(1100, this));
        vector.add(new HitRegion(1103, 15, 5, 58, 48, null, this));
        // Code 1101 matches no branch in onItemClick, so a click it receives does nothing.
        vector.add(new HitRegion(1101, 0, 0, width, height, null, this));
        vector.add(new HitRegion(1102, 0, 0,
                Screen.metrics().width,
                Screen.metrics().height,
                null, this));
        return vector;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y)
    {
        int action = item.index;
        int handled = 0;
        if (action != 1100) {
            if (action == 1102) {
                // Setting closePending makes the next onUpdate close the menu, after the view has
                // been moved one width to the left.
                closePending = true;
                // Moving the panel one width left hides it at once, before update closes it.
                setPosition(-width, 0);
                return;
            }
            if (action == 1103) {
                closePending = true;
                setPosition(-width, 0);
                // The packet goes out before the profile screen is pushed on the game screen's
                // stack.
                Packet.create((byte) -95).send();
                GameScreen.getInstance().push(new ProfileScreen(GameScreen.getInstance(),
                        Hero.getInstance(),
                        GameScreen.getInstance().playerData));
                return;
            }
            // answers of the confirmation dialogs opened below
            switch (action) {
                case 2001:
                    Main.exit();
                    return;
                case 2002:
                    SessionManager.getInstance();
                    SessionManager.resetSession();
                    return;
                case 2003: {
                    SessionManager.getInstance();
                    SessionManager.closeSession();
                    break;
                }
                default:
                    break;
            }
        } else {
            int selected = cursor.clickedIndex;
            // A release that is no click on a row leaves clickedIndex at -1.
            if (selected < 0) {
                return;
            }
            ScreenStack stack;
            BackgroundCacheLoader screen;
            // The row's value, not its position, picks the action, so one holder can order and mix
            // entries freely. Cases that set handled close the menu after acting; 11 and any
            // unknown value leave it open.
            switch (arguments.values[selected]) {
                case 0:
                    stack = context;
                    screen = new LoadOptionsScreen(context);
                    stack.push(screen);
                    handled = 1;
                    break;
                case 1:
                    // A confirm only opens a dialog; its answer arrives later as code 2001, 2002
                    // or 2003 with this menu as listener.
                    context.showConfirm(Texts.exitPrompt, 2001, this);
                    handled = 1;
                    break;
                case 2:
                    stack = context;
                    screen = new InfoScreen(stack);
                    stack.push(screen);
                    handled = 1;
                    break;
                case 3:
                    openWebsite();
                    handled = 1;
                    break;
                case 4:
                    openFacebook();
                    handled = 1;
                    break;
                case 5:
                    context.showConfirm(Texts.logoutPrompt, 2003, this);
                    handled = 1;
                    break;
                case 6:
                    context.showConfirm(Texts.resetPrompt, 2002, this);
                    handled = 1;
                    break;
                case 7:
                    GameScreen.getInstance();
                    GameScreen.openTab(72);
                    handled = 1;
                    break;
                case 9:
                    stack = context;
                    screen = new GameMenuScreen(GameScreen.getInstance());
                    stack.push(screen);
                    handled = 1;
                    break;
                case 10:
                    GameScreen.getInstance();
                    GameScreen.openTab(54);
                    handled = 1;
                    break;
                case 11: {
                    ScreenStack current = context;
                    current.push(new ListScreen(current));
                    break;
                }
                case 12: {
                    WorldScreen world = WorldScreen.getInstance();
                    // The world screen is shared, so it is reset, reloaded and scrolled back to
                    // the origin before being pushed again.
                    world.reset();
                    world.load();
                    world.offsetX = 0;
                    world.offsetY = 0;
                    world.setSize(world.width, world.height);
                    context.push(world);
                    GameScreen.getInstance().notifications.clear();
                    handled = 1;
                    break;
                }
                case 13:
                    // Empties the components of the screen found under the chat channel name, then
                    // flags a refresh and sets the session's waitTicks to 50.
                    context.findByName(Texts.chatChannel).components.clear();
                    GlobalState.refreshRequested = true;
                    SessionManager.getInstance().waitTicks = 50;
                    handled = 1;
                    break;
                case 14:
                    stack = context;
                    screen = new GuideScreen(stack);
                    stack.push(screen);
                    handled = 1;
                    break;
                case 15:
                    SessionManager.getInstance();
                    handled = 1;
                    break;
                case 16:
                    stack = context;
                    screen = new LoadOptionsScreen(context);
                    stack.push(screen);
                    handled = 1;
                    break;
                default:
                    break;
            }
            if (handled != 0) {
                closeMenu();
            }
        }
    }

    /** Closes the menu. */
    public void closeMenu()
    {
        // Drops the header image reference before close.
        image = null;
        close();
    }

    @Override
    public void paint(Canvas g)
    {
        // Fills the panel inset by 3 pixels, then the top and right edge bars and a corner piece,
        // restoring the translation that drawRegion may have moved.
        Draw.fillBar(g, 643, 0, 0, 3, width - 3, height - 3);
        short h = height;
        short w = width;
        int savedX = g.translateX;
        int savedY = g.translateY;
        int barWidth = w - 20;
        Draw.fillBar(g, 646, 0, 0, 0, barWidth, 20);
        Draw.fillBar(g, 645, -360, barWidth, 20, 20, h - 20);
        Assets.drawRegion(g, 644, -360, w, 0.0F, 24);
        translateTo(g, savedX, savedY);
        g.flush();
        // Child views such as the close button are painted over the frame and under the header
        // text.
        paintComponents(g);

        TextRenderer font;
        String text;
        int textX;
        int textY;
        if (mode == 1) {
            // Hero card: a frame region and the icon for the hero's classId at the same spot, then
            // name and info to its right.
            Assets.drawRegion(g, 92, 0, 37.0F, 27.0F, 3);
            Assets.drawRegion(g,
                    GameContext.getInstance().classIcons[Hero.getInstance().classId],
                    0, 37.0F, 27.0F, 3);
            TextRenderer.drawString(TextRenderer.defaultFont, g, Texts.nameLabel + Hero.getInstance().name,
                    63, 10, 0, -2560, -10275328);
            TextRenderer.drawString(TextRenderer.defaultFont, g, Texts.infoLabel + Hero.getInstance().info,
                    63, 25, 0, -2560, -10275328);

            // level and progress derived from the experience table
            long remaining = Hero.getInstance().exp;
            int level = 0;
            // Subtracts each level's cost until exp runs short, e.g. levelExp {100, 200} and exp
            // 250 leave level 1 with 150 left, so 150 * 100 / 200 = 75%.
            for (; level < GameContext.getInstance().levelExp.length
                    && remaining >= GameContext.getInstance().levelExp[level]; level++) {
                remaining -= GameContext.getInstance().levelExp[level];
            }
            int percent;
            try {
                // When exp covers every entry, level equals the table length and indexing fails; a
                // zero entry divides by zero. Either exception yields 0%.
                percent = (int) (remaining * 100L / GameContext.getInstance().levelExp[level]);
            } catch (Exception e) {
                percent = 0;
            }
            font = TextRenderer.defaultFont;
            text = Texts.levelLabel + level + " + " + percent + "%";
            textX = 63;
            textY = 40;
        } else {
            if (image != null) {
                g.drawImage(image, 0, 0, image.width, image.height, 0, 15, 10, imageWidth, imageHeight, 20);
            }
            TextRenderer headerFont = TextRenderer.defaultFont;
            String header = Texts.getHeaderText();
            textX = 52;
            TextRenderer.drawString(headerFont, g, header, 52, 17, 0, -2560, -10275328);
            font = TextRenderer.defaultFont;
            text = Texts.titleLabel + title;
            textY = 32;
        }
        TextRenderer.drawString(font, g, text, textX, textY, 0, -2560, -10275328);
        // The row area is drawn before the rows so labels and bars sit on top of it.
        cursor.drawBounds(g, savedX, savedY, cursor.width, cursor.height);

        // Captured after drawBounds, so the pointer's y includes the row area's translation while
        // row text uses local coordinates.
        int originY = g.translateY;
        for (int row = 0; row < arguments.labels.length; row++) {
            String[] labels = arguments.labels;
            Scroller current = cursor;
            TextRenderer rowFont;
            String rowText;
            int rowX;
            int rowY;
            // The pressed row is drawn one pixel right and down to look pushed in.
            if (row == current.pressedIndex) {
                rowFont = TextRenderer.defaultFont;
                rowText = labels[row];
                rowX = width / 2 + 1;
                int rowHeight = current.itemSize;
                rowY = rowHeight / 2 + rowHeight * row + 1;
            } else {
                rowFont = TextRenderer.defaultFont;
                rowText = labels[row];
                rowX = width / 2;
                int rowHeight = current.itemSize;
                rowY = rowHeight / 2 + rowHeight * row;
            }
            // Alignment 2 centres each label on the panel's middle, at the centre of its row.
            TextRenderer.drawString(rowFont, g, rowText, rowX, rowY, 2, -1, -10275328);
            Scroller frame = cursor;
            Draw.fillBar(g, 5, 0, 13, frame.itemSize * row + 1, frame.width - 30, 20);
            // In mode 1 the second row gets a badge while the game screen's badgeVisible is set.
            if (row == 1 && mode == 1 && GameScreen.getInstance().badgeVisible) {
                float badgeX = width / 2 + 50;
                int rowHeight = cursor.itemSize;
                Assets.drawRegion(g, 713, 0, badgeX, rowHeight / 2 + rowHeight * row - 2, 20);
            }
            // point at the entry the guide currently asks for
            if (arguments.values[row] == 12
                    && GameScreen.getInstance().stepIndex == 0
                    && GameScreen.getInstance().stepState == 1
                    && !hasTouchInput()
                    || arguments.values[row] == 10
                    && GameScreen.getInstance().stepIndex == 14
                    && GameScreen.getInstance().stepState == 0
                    && !hasTouchInput()) {
                int pointerX = width / 2 + 20;
                int rowHeight = cursor.itemSize;
                // Uses originY because the pointer belongs to the game screen and needs screen
                // coordinates rather than the panel's translated ones.
                int pointerY = rowHeight / 2 + originY + rowHeight * row;
                GameScreen.getInstance().pointer.setPosition(pointerX, pointerY + 1);
                GameScreen.getInstance().pointer.flag = true;
            }
        }
    }

    @Override
    public void update()
    {
        if (closePending) {
            closeMenu();
        }
        // The scroller still ticks on the update that closes the menu.
        cursor.tick();
    }
}
