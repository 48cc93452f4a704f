package unnamed;

import java.util.Vector;

public class MenuScreen7 extends ScreenView
{
    public boolean sceneReady;
    public ArgumentHolder arguments;
    public int mode;
    public Cursor cursor;
    public String title;
    public Image image;

    public MenuScreen7(ComponentStack stack, ArgumentHolder args, int mode)
    {
        context = stack;
        arguments = args;
        this.mode = mode;
        initLayout(0, 0);
        initButtons(220, GameCanvas.getInstance().buttonHeight);
        addLabel(0, (byte) 1);
        // The icon's action 1102 is the back branch of onButtonClick.
        addIcon(width - 28, 8, "", this, 1102, 6).setPosition(width - 28, 8);
        int count = args.labels.length;
        if (count > 10) {
            count = 10;
        }
        // At most 10 rows share the area below the 50-pixel header. Height 350 with 6 labels gives
        // rows of (350 - 50) / 6 = 50.
        int rowHeight = (height - 50) / count;
        cursor = new Cursor((byte) 1, 2, 50, width - 4, count * rowHeight, rowHeight, count);
        titleCount = 2;
        title = TextUtil.getString(GameCanvas.getInstance().titleId);
        if (mode == 0) {
            try {
                Image loaded = Main.createImage(ImageHelper.getResource("/4.png").getBytes());
                image = loaded;
                // The resource is scaled by zoom / 4, so at zoom 2 an 80x60 image becomes 40x30.
                image = ImageHelper.resize(loaded,
                        loaded.width * GameCanvas.getInstance().getZoom() / 4.0F,
                        image.height * GameCanvas.getInstance().getZoom() / 4.0F);
            } catch (Exception e) {
                // the background image is optional
            }
        }
    }

    public static void openWebsite()
    {
        AppPlatform.current.openUrl("https://game.example/");
    }

    public static void openFacebook()
    {
        AppPlatform.current.openUrl("https://social.example/profile");
    }

    @Override
    public Vector getButtons()
    {
        Vector vector = new Vector<>();
        vector.add(cursor.createButton(1100, this));
        vector.add(new ProgressView(1103, 15, 5, 58, 48, null, this));
        vector.add(new ProgressView(1101, 0, 0, width, height, null, this));
        vector.add(new ProgressView(1102, 0, 0,
                GameCanvas.getInstance().buttonWidth,
                GameCanvas.getInstance().buttonHeight,
                null, this));
        return vector;
    }

    @Override
    public void onButtonClick(ProgressView button, int x, int y)
    {
        int action = button.action;
        int handled = 0;
        // Action 1100 is the list cursor from getButtons. Every other action is the back icon, the
        // profile area or a confirm answer. 1101 reaches the switch default and does nothing.
        if (action != 1100) {
            if (action == 1102) {
                // Setting sceneReady makes the next onUpdate close the menu, after the view has
                // been moved one width to the left.
                sceneReady = true;
                initLayout(-width, 0);
                ScreenEffects.getInstance().onBack();
                return;
            }
            if (action == 1103) {
                sceneReady = true;
                initLayout(-width, 0);
                new Message((byte) -95).send();
                GameScreen.getInstance().push(new ProfileScreen(GameScreen.getInstance(),
                        Hero.getInstance(),
                        GameScreen.getInstance().playerData));
                ScreenEffects.getInstance().onEnter();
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
                    // The follow-up task runs with a delay of 1000 after the session is closed,
                    // not at once.
                    Task task = TaskFactory.create();
                    task.setDelay(1000);
                    GameCanvas.getInstance().schedule(task);
                    break;
                }
                default:
                    break;
            }
        } else {
            int selected = cursor.selectedIndex;
            ComponentStack stack;
            ScreenView screen;
            // actions is indexed like labels: the entry at a row's position decides what that row
            // does. onDraw reads it for every label as well.
            switch (arguments.actions[selected]) {
                case 0:
                    stack = context;
                    screen = new OptionsScreen(context);
                    stack.push(screen);
                    handled = 1;
                    break;
                case 1:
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
                    ComponentStack current = context;
                    // handled stays 0 here, so the menu is not closed after this push.
                    current.push(new ListScreen(current));
                    break;
                }
                case 12: {
                    WorldScreen world = WorldScreen.getInstance();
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
                    context.findByName(Texts.chatChannel).entries.clear();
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
                    screen = new OptionsScreen(context);
                    stack.push(screen);
                    handled = 1;
                    break;
                default:
                    break;
            }
            // The menu closes only after an entry set handled. Unknown actions leave it open.
            if (handled != 0) {
                closeMenu();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        Image current = image;
        // image is only loaded in mode 0 and stays null if loading failed.
        if (current != null) {
            current.release();
        }
        super.onDestroy();
    }

    @Override
    public void onDraw(Canvas g)
    {
        Drawing.drawPanel(g, 643, 0, 0, 3,
                (width - 3) * GameCanvas.getInstance().getZoom(),
                (height - 3) * GameCanvas.getInstance().getZoom(),
                30, 30, width - 3, 170, 20);
        short h = height;
        short w = width;
        int savedX = g.translateX;
        int savedY = g.translateY;
        // The translation was saved before clipping and is passed to drawFrame, so the frame is
        // placed by the offset in effect on entry.
        g.setClip(0, 0);
        int barWidth = w - 20;
        ImageHelper.drawTiled(g, 646, 0, 0, 0, barWidth, 20);
        ImageHelper.drawTiled(g, 645, -360, barWidth, 20, 20, h - 20);
        Drawing.drawImage(g, 644, -360, w, 0.0F, 24);
        drawFrame(g, savedX, savedY);
        g.flush();

        GameFont font;
        String text;
        int textX;
        int textY;
        if (mode == 1) {
            Drawing.drawImage(g, 92, 0, 37.0F, 27.0F, 3);
            Drawing.drawImage(g,
                    GameCanvas.getInstance().classIcons[Hero.getInstance().classId].iconId,
                    0, 37.0F, 27.0F, 3);
            GameFont.drawString(GameFont.normal, g, Texts.nameLabel + Hero.getInstance().name,
                    63, 10, 0, -2560, -10275328);
            GameFont.drawString(GameFont.normal, g, Texts.infoLabel + Hero.getInstance().info,
                    63, 25, 0, -2560, -10275328);

            // level and progress derived from the experience table
            long remaining = Hero.getInstance().exp;
            // Each pass takes one level's cost out of the experience, so `level` counts the fully
            // paid levels and `remaining` is the progress into the next. With levelExp {100, 200,
            // 400} and exp 350: 350→250→50 gives level 2 and 50 left.
            int level = 0;
            for (; level < GameCanvas.getInstance().levelExp.length
                    && remaining >= GameCanvas.getInstance().levelExp[level]; level++) {
                remaining -= GameCanvas.getInstance().levelExp[level];
            }
            int percent;
            // Index `level` runs past the table when every level is paid, and a zero entry divides
            // by zero; both land in the catch and show 0%. From the example above: 50 * 100 / 400
            // = 12, so "2 + 12%".
            try {
                GameCanvas.getInstance();
                percent = (int) (remaining * 100L / GameCanvas.getInstance().levelExp[level]);
            } catch (Exception e) {
                TextUtil.logError(e);
                percent = 0;
            }
            font = GameFont.normal;
            text = Texts.levelLabel + level + " + " + percent + "%";
            textX = 63;
            textY = 40;
        } else {
            g.drawImage(image, 15, 10);
            GameFont headerFont = GameFont.normal;
            String header = Texts.getHeaderText();
            textX = 52;
            GameFont.drawString(headerFont, g, header, 52, 17, 0, -2560, -10275328);
            font = GameFont.normal;
            text = Texts.titleLabel + title;
            textY = 32;
        }
        GameFont.drawString(font, g, text, textX, textY, 0, -2560, -10275328);
        drawCursor(g, cursor);

        int originY = g.translateY;
        for (int row = 0; row < arguments.labels.length; row++) {
            String[] labels = arguments.labels;
            Cursor current = cursor;
            GameFont rowFont;
            String rowText;
            int rowX;
            int rowY;
            // The highlighted row is drawn one pixel right and down of its resting place.
            if (row == current.highlightIndex) {
                rowFont = GameFont.menu;
                rowText = labels[row];
                rowX = width / 2 + 1;
                int rowHeight = current.rowHeight;
                rowY = rowHeight / 2 + rowHeight * row + 1;
            } else {
                rowFont = GameFont.menu;
                rowText = labels[row];
                rowX = width / 2;
                int rowHeight = current.rowHeight;
                rowY = rowHeight / 2 + rowHeight * row;
            }
            GameFont.drawString(rowFont, g, rowText, rowX, rowY, 2, -1, -10275328);
            Cursor frame = cursor;
            ImageHelper.drawTiled(g, 5, 0, 13, frame.rowHeight * row + 1, frame.width - 30, 20);
            // The badge is only shown on the second row in mode 1.
            if (row == 1 && mode == 1 && GameScreen.getInstance().badgeVisible) {
                float badgeX = width / 2 + 50;
                int rowHeight = cursor.rowHeight;
                Drawing.drawImage(g, 713, 0, badgeX, rowHeight / 2 + rowHeight * row - 2, 20);
            }
            // point at the entry the guide currently asks for
            if (arguments.actions[row] == 12
                    && GameScreen.getInstance().stepIndex == 0
                    && GameScreen.getInstance().stepState == 1
                    && !hasTouchInput()
                    || arguments.actions[row] == 10
                    && GameScreen.getInstance().stepIndex == 14
                    && GameScreen.getInstance().stepState == 0
                    && !hasTouchInput()) {
                // && binds tighter than ||, so each branch pairs one action with its own guide
                // step and state.
                int pointerX = width / 2 + 20;
                int rowHeight = cursor.rowHeight;
                // originY is the translation captured before the rows are drawn, so the pointer
                // gets screen coordinates rather than list-local ones.
                int pointerY = rowHeight / 2 + originY + rowHeight * row;
                GameCanvas.getInstance().pointer.setPosition(pointerX, pointerY + 1);
                GameCanvas.getInstance().pointer.visible = true;
            }
        }
        drawOverlay(g);
    }

    @Override
    public void onUpdate()
    {
        // Closing happens here, not in onButtonClick, so the back and profile actions finish their
        // layout change before the menu goes.
        if (sceneReady) {
            closeMenu();
        }
        cursor.update();
    }

    @Override
    public void onTick(int id, Object data, EventSource source)
    {
    }
}
