/*
 * Draws the in-game overlay each frame in a fixed order: a frame tile around the windows' area,
 * the HUD body chosen by phase, a top status bar with the selected target's panel, and last the
 * top layer clipped to the windows. Each block moves the canvas origin through translate, which
 * sets an absolute origin rather than adding to the current one, so every block sets its own
 * origin and the method ends by putting back the origin it read on entry. The public fields hold
 * the shared state: state and the pos, box and area sizes place the frame, phase and the show
 * flags pick the body, and layers holds the layers whose last element is kept for the end. One
 * instance is made on demand through current(), and the composed icon panel is cached in
 * panelSprite after its first build.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import java.util.List;
import java.util.Vector;

public class HudRenderer extends BackgroundCacheLoader {

    /**
     * Draws the whole overlay for one frame; the draw order matters, because later blocks paint
     * over earlier ones and the top layer must come after the clip is set.
     */
    public void renderOverlay(Canvas canvas) {
        // The origin is saved before any translate so the last step can restore it; translate
        // replaces the origin outright, so without this the caller would be left at whatever
        // origin the last block used.
        int cameraX = canvas.translateX;
        int cameraY = canvas.translateY;
        // The frame is drawn only while a window is open; the clip near the end uses the same
        // test, so the frame and the clip always appear together.
        if (primaryWindow.isOpen()
                || secondaryWindow.isOpen()) {
            int frameX;
            int frameY;
            short frameW;
            short frameH;
            // place the frame inside the area according to its alignment
            switch (state) {
                case 0:
                    frameX = posX;
                    frameY = posY;
                    frameW = boxWidth;
                    frameH = boxHeight;
                    drawTile(canvas,
                            frameX, frameY, frameW, frameH);
                    break;
                // Right alignment subtracts the box width from the area's right edge, e.g. posX
                // 10, areaWidth 200, boxWidth 50 gives frameX 160.
                case 1:
                    {
                        int right = posX
                                + areaWidth;
                        frameW = boxWidth;
                        frameX = right - frameW;
                        frameY = posY;
                        frameH = boxHeight;
                        drawTile(canvas,
                                frameX, frameY, frameW, frameH);
                        break;
                    }
                // Bottom alignment does the same on the vertical axis, e.g. posY 20, areaHeight
                // 100, boxHeight 24 gives frameY 96.
                case 2:
                    {
                        frameX = posX;
                        int bottom = posY
                                + areaHeight;
                        frameH = boxHeight;
                        frameY = bottom - frameH;
                        frameW = boxWidth;
                        drawTile(canvas,
                                frameX, frameY, frameW, frameH);
                        break;
                    }
                case 3:
                    {
                        int right = posX
                                + areaWidth;
                        frameW = boxWidth;
                        frameX = right - frameW;
                        int bottom = posY
                                + areaHeight;
                        frameH = boxHeight;
                        frameY = bottom - frameH;
                        drawTile(canvas,
                                frameX, frameY, frameW, frameH);
                        break;
                    }
                // Cases 4 and 5 stretch the frame to the full area width at the top or bottom
                // edge, and cases 6 and 7 stretch it to the full area height at the right or left
                // edge; other values of state draw no frame.
                case 4:
                    frameX = posX;
                    frameY = posY;
                    frameW = areaWidth;
                    frameH = boxHeight;
                    drawTile(canvas,
                            frameX, frameY, frameW, frameH);
                    break;
                case 5:
                    {
                        frameX = posX;
                        int bottom = posY
                                + areaHeight;
                        frameH = boxHeight;
                        frameY = bottom - frameH;
                        frameW = areaWidth;
                        drawTile(canvas,
                                frameX, frameY, frameW, frameH);
                        break;
                    }
                case 6:
                    {
                        int right = posX
                                + areaWidth;
                        frameW = boxWidth;
                        frameX = right - frameW;
                        frameY = posY;
                        frameH = areaHeight;
                        drawTile(canvas,
                                frameX, frameY, frameW, frameH);
                        break;
                    }
                case 7:
                    frameX = posX;
                    frameY = posY;
                    frameW = boxWidth;
                    frameH = areaHeight;
                    drawTile(canvas,
                            frameX, frameY, frameW, frameH);
                    break;
                default:
                    break;
            }
        }
        // Because && binds tighter than ||, forceHud alone shows the HUD even when showHud is off
        // or the box has no width and posY is zero.
        if (showHud
                && (boxWidth
                > 0
                || posY
                > 0)
                || forceHud) {
            // Moves the origin to the HUD's corner plus the game view's offset, so everything
            // below is placed relative to the box.
            translate(canvas,
                    posX
                    + Game.getInstance().view.x,
                    posY
                    + Game.getInstance().view.y);
            if (phase
                    == 3) {
                // the icon panel is composed once and then reused
                if (panelSprite
                        == null) {
                    Game.getInstance();
                    // The surface is 120 by 70 units times the game scale, and every icon below is
                    // placed on a 25-unit grid in the same scaled units, so the panel keeps its
                    // layout at any scale.
                    Canvas surface = (panelSprite = Image.create(Game.getInstance()
                            .getScale()
                            * 120.0F,
                            Game.getInstance()
                            .getScale()
                            * 70.0F)).surface;
                    // Clearing to a colour with zero alpha makes the uncovered parts of the panel
                    // transparent.
                    surface.setClearColor(new Color(0.0F,
                            0.0F, 0.0F, 0.0F));
                    surface.clear();
                    Canvas icon = Assets.loadImage(687).surface;
                    float iconX = Game.getInstance()
                            .getScale()
                            * 100.0F;
                    float iconY = Game.getInstance()
                            .getScale()
                            * 0.0F;
                    // With Blending.None each blit copies the icon's pixels, alpha included,
                    // instead of mixing them with what is already on the surface.
                    Pixmap.Blending blend = Pixmap.Blending.None;
                    Draw.blit(surface,
                            icon, iconX, iconY, blend);
                    Draw.blit(surface,
                            Assets.loadImage(82).surface,
                            Game.getInstance()
                            .getScale()
                            * 100.0F,
                            Game.getInstance()
                            .getScale()
                            * 25.0F, blend);
                    Draw.blit(surface,
                            Assets.loadImage(36).surface,
                            Game.getInstance()
                            .getScale()
                            * 75.0F,
                            Game.getInstance()
                            .getScale()
                            * 0.0F, blend);
                    Draw.blit(surface,
                            Assets.loadImage(648).surface,
                            Game.getInstance()
                            .getScale()
                            * 75.0F,
                            Game.getInstance()
                            .getScale()
                            * 25.0F, blend);
                    Draw.blit(surface,
                            Assets.loadImage(3091).surface,
                            Game.getInstance()
                            .getScale()
                            * 75.0F,
                            Game.getInstance()
                            .getScale()
                            * 50.0F, blend);
                    Draw.blit(surface,
                            Assets.loadImage(49).surface,
                            Game.getInstance()
                            .getScale()
                            * 50.0F,
                            Game.getInstance()
                            .getScale()
                            * 0.0F, blend);
                    Draw.blit(surface,
                            Assets.loadImage(647).surface,
                            Game.getInstance()
                            .getScale()
                            * 50.0F,
                            Game.getInstance()
                            .getScale()
                            * 25.0F, blend);
                    // In low detail this grid cell is left empty, which shows as a transparent
                    // gap.
                    if (!Game.lowDetail) {
                        Draw.blit(surface,
                                Assets.loadImage(81).surface,
                                Game.getInstance()
                                .getScale()
                                * 25.0F,
                                Game.getInstance()
                                .getScale()
                                * 0.0F, blend);
                    }
                    Draw.blit(surface,
                            Assets.loadImage(660).surface,
                            Game.getInstance()
                            .getScale()
                            * 25.0F,
                            Game.getInstance()
                            .getScale()
                            * 25.0F, blend);
                    Draw.blit(surface,
                            Assets.loadImage(1025).surface,
                            Game.getInstance()
                            .getScale()
                            * 0.0F,
                            Game.getInstance()
                            .getScale()
                            * 0.0F, blend);
                    Draw.blit(surface,
                            Assets.loadImage(1026).surface,
                            Game.getInstance()
                            .getScale()
                            * 0.0F,
                            Game.getInstance()
                            .getScale()
                            * 25.0F, blend);
                    // The texture is uploaded only after every blit, so the uploaded image holds
                    // the finished panel.
                    TextureCache.upload(panelSprite);
                }
                canvas.drawImage(panelSprite,
                        0, 0);
            }
            // The loop stops one short of size(), so the last layer is skipped here and drawn at
            // the end; with one layer the loop draws nothing, and with none size() - 1 is -1, so
            // it does not run.
            for (int index = 0; index
                    < layers.size()
                    - 1; index++) {
                // layers is a raw Vector, so each element needs a cast to Layer.
                Layer layer = (Layer) layers.elementAt(index);
                // Each layer is drawn at its own screen position, which replaces the HUD origin.
                translate(canvas,
                        layer.getX(),
                        layer.getY());
                layer.render(canvas);
            }
            // Restores the HUD origin after the layers moved it, so the status text below lines up
            // with the box again.
            translate(canvas,
                    posX
                    + Game.getInstance().view.x,
                    posY
                    + Game.getInstance().view.y);
            // Phase 2 draws the status lines, phase 5 its hook unless the overlay is suppressed,
            // phase 6 its hook; any other phase draws no body here.
            byte currentPhase = phase;
            if (currentPhase != 2) {
                if (currentPhase != 5) {
                    if (currentPhase == 6) {
                        drawPhaseSix(canvas);
                    }
                } else if (!AppHolder.instance().overlaySuppressed) {
                    drawPhaseFive(canvas);
                }
            } else {
                // Text starts just below the box and at its right side, e.g. boxHeight 24 gives
                // the first line at y 31 and boxWidth 320 gives x 317.
                short top = boxHeight;
                int textX = boxWidth
                        - 3;
                Game.getInstance();
                // The casts drop the fractional part, e.g. x 12.8 is shown as 12.
                String position = "XY: "
                        + (int) Player.getSelf().x
                        + ", "
                        + (int) Player.getSelf().y;
                int textY = top + 7;
                TextRenderer.draw(canvas,
                        position, textX, textY, 1, -1);
                // The ping line appears only while ping is positive; if it is skipped, the FPS
                // line moves up into its place because lineY is derived from textY.
                if (AppHolder.instance().ping
                        > 0L) {
                    textY += 10;
                    String pingText;
                    String pingColor;
                    // The bands are inclusive at their upper bound, e.g. ping 20 takes the first
                    // colour, 35 the second, 100 the third and 101 the last.
                    if (AppHolder.instance().ping
                            <= 20L) {
                        pingText = "Ping: "
                                + AppHolder.instance().ping
                                + "ms";
                        pingColor = "00ff84";
                    } else if (AppHolder.instance().ping
                            <= 50L) {
                        pingText = "Ping: "
                                + AppHolder.instance().ping
                                + "ms";
                        pingColor = "95ff00";
                    } else if (AppHolder.instance().ping
                            <= 100L) {
                        pingText = new StringBuilder().append("Ping: ")
                                .append(AppHolder.instance().ping)
                                .append("ms").toString();
                        pingColor = "ff0000";
                    } else {
                        pingText = new StringBuilder().append("Ping: ")
                                .append(AppHolder.instance().ping)
                                .append("ms").toString();
                        pingColor = "000000";
                    }
                    TextRenderer.draw(canvas,
                            pingText, textX, textY, 1,
                            Util.parseColor(pingColor));
                }
                // Continues ten units below the last line, e.g. 41 without a ping line or 51 with
                // one.
                int lineY = textY + 10;
                TextRenderer.draw(canvas,
                        "FPS: "
                        + Core.timer.getFps(),
                        textX, lineY, 1, -1);
                // Timer lines need an active session and a non-zero time limit; a limit of zero
                // hides them all.
                if (AppHolder.instance().hasSession()
                        && AppHolder.instance().timeLimit
                        != 0) {
                    if (!AppHolder.instance().countUp) {
                        // Remaining seconds are the limit minus the elapsed time, truncated toward
                        // zero, e.g. a limit of 60000 ms with 15500 ms elapsed gives 44.
                        int secondsLeft = (int) ((AppHolder.instance().timeLimit
                                - (Clock.now()
                                - AppHolder.instance().startTime))
                                / 1000L);
                        String line;
                        // In modes other than 5, 6, 8 and 10 the countdown shows only while time
                        // is left; in those four modes the round-time line is drawn every frame,
                        // even when secondsLeft is zero or negative.
                        if (AppHolder.instance().getRoom().mode
                                != 5
                                && AppHolder.instance()
                                .getRoom().mode
                                != 6
                                && AppHolder.instance()
                                .getRoom().mode
                                != 8
                                && AppHolder.instance()
                                .getRoom().mode
                                != 10) {
                            if (secondsLeft > 0) {
                                line = Strings.timeLeftLabel
                                        + Util.formatCountdown(secondsLeft);
                                lineY += 10;
                                TextRenderer.draw(canvas,
                                        line, textX, lineY, 1, -1);
                            }
                        } else {
                            line = Strings.roundTimeLabel
                                    + Util.formatCountdown(secondsLeft);
                            lineY += 10;
                            TextRenderer.draw(canvas,
                                    line, textX, lineY, 1, -1);
                        }
                    } else {
                        // When counting up, the elapsed time since startTime is shown in whole
                        // seconds instead of a countdown.
                        String line = Strings.elapsedLabel
                                + Util.formatClock((int) ((Clock.now()
                                - AppHolder.instance().startTime)
                                / 1000L));
                        lineY += 10;
                        TextRenderer.draw(canvas,
                                line, textX, lineY, 1, -1);
                        StringBuilder builder;
                        int value;
                        String text;
                        // Mode 6 shows the progress value under the count label, and modes 10 and
                        // 16 show count under the score label.
                        if (AppHolder.instance().getRoom().mode
                                == 6) {
                            builder = new StringBuilder();
                            builder.append(Strings.countLabel);
                            value = AppHolder.instance().progress;
                            text = builder.append(value).toString();
                            lineY += 10;
                            TextRenderer.draw(canvas,
                                    text, textX, lineY, 1, -1);
                        } else if (AppHolder.instance()
                                .getRoom().mode
                                == 10
                                || AppHolder.instance()
                                .getRoom().mode
                                == 16) {
                            builder = new StringBuilder();
                            builder.append(Strings.scoreLabel);
                            value = AppHolder.instance().count;
                            text = builder.append(value).toString();
                            lineY += 10;
                            TextRenderer.draw(canvas,
                                    text, textX, lineY, 1, -1);
                        }
                        // This check is separate from the one above, so in mode 6 a second count
                        // line, holding count instead of progress, follows the progress line;
                        // modes 17 and any mode of 19 or more also get it.
                        if (AppHolder.instance().getRoom().mode
                                == 6
                                || AppHolder.instance()
                                .getRoom().mode
                                == 17
                                || AppHolder.instance()
                                .getRoom().mode
                                >= 19) {
                            String countText = Strings.countLabel
                                    + AppHolder.instance().count;
                            lineY += 10;
                            TextRenderer.draw(canvas,
                                    countText, textX, lineY, 1, -1);
                        }
                    }
                }
                // Buff lines are drawn only when the player's level is above zero and the list is
                // non-null and non-empty.
                List<Buff> buffs = Buffs.getActive();
                if (Player.getSelf().level
                        > 0 && buffs != null && buffs.size() > 0) {
                    for (int index = 0; index < buffs.size(); index++) {
                        Buff buff = buffs.get(index);
                        String line = buff.name
                                + Strings.separator
                                + Util.formatClock(Util.secondsUntil(buff.expiresAt));
                        // Out of every 16 ticks, 6 use the other text colour, so the lines blink,
                        // e.g. tickCount 26 gives 10 and takes this branch.
                        if (Game.getInstance().tickCount
                                % 16 >= 10) {
                            lineY += 10;
                            TextRenderer.drawString(TextRenderer.smallFont,
                                    canvas, line, textX, lineY, 1, -2560, -16777216);
                        } else {
                            lineY += 10;
                            TextRenderer.drawString(TextRenderer.smallFont,
                                    canvas, line, textX, lineY, 1, -1, -16777216);
                        }
                    }
                }
            }
        }
        // The status bar and target panel need phase 4 and a state of 0 together.
        if (phase
                == 4
                && state
                == 0) {
            // Origin (0, 0) puts the status bar in plain screen coordinates.
            translate(canvas,
                    0, 0);
            Game.getInstance();
            // The room label is anchored 43 units from the screen's right edge.
            TextRenderer.drawString(TextRenderer.face(85),
                    canvas,
                    AppHolder.instance().getRoom().label,
                    Game.getInstance().width
                    - 43, 8, 2,
                    Util.parseColor("fffb00"),
                    -10275328);
            // Each bar is drawn twice at the same spot: first at full length, then, drawn on top,
            // a part whose length comes from the player's current value scaled to that full
            // length.
            Draw.fillBar(canvas,
                    -9, 0, 35, 12, 73, 7);
            Draw.fillBar(canvas,
                    30, 0, 35, 12,
                    Player.getSelf()
                    .getHealthWidth(73),
                    7);
            Draw.fillBar(canvas,
                    -9, 0, 39, 23, 66, 7);
            Draw.fillBar(canvas,
                    31, 0, 39, 23,
                    Player.getSelf()
                    .getEnergyWidth(66),
                    7);
            Assets.drawRegion(canvas,
                    45, 0, 35.0F, 10.0F, 0);
            // The indicator shows only for a player whose level is not zero and only while a
            // notice or an alert is pending.
            if (Player.getSelf().level
                    != 0
                    && (AppHolder.instance().noticeCount
                    > 0
                    || AppHolder.instance().alertCount
                    > 0)) {
                Assets.drawRegion(canvas,
                        713, 0, 18.0F, 37.0F, 0);
            }
            TextRenderer.drawString(TextRenderer.face(80),
                    canvas,
                    Player.getSelf()
                    .getName(),
                    72, 15, 2, -1, -10275328);
            TextRenderer.drawString(TextRenderer.face(80),
                    canvas,
                    Player.getSelf()
                    .getInfo(),
                    72, 26, 2, -1, -10275328);
            // The notice text is centred on the screen whenever Alerts.count is positive.
            if (Alerts.count
                    > 0) {
                TextRenderer.drawShadowed(TextRenderer.largeFont,
                        canvas,
                        Strings.noticeText,
                        Game.getInstance().width
                        / 2,
                        Game.getInstance().height
                        / 2, 2, -16711681, -10275328);
            }
            // Any exception while drawing the target panel is swallowed, so a failing lookup, such
            // as rankNames[rank - 1] with rank 0, skips the rest of the panel for this frame
            // without ending the frame.
            try {
                if (AppHolder.instance().selected
                        != null) {
                    // The target panel depends on the runtime type of the selection; a selection
                    // that is not a Player, Npc or Mob draws nothing.
                    if (AppHolder.instance().selected instanceof Player) {
                        Player targetPlayer = (Player) AppHolder.instance().selected;
                        Draw.fillBar(canvas,
                                -9, 0, 158, 17, 63, 7);
                        Draw.fillBar(canvas,
                                30, 0, 158, 17,
                                targetPlayer.getHealthWidth(63),
                                7);
                        Draw.fillBar(canvas,
                                -9, 0, 157, 27, 61, 7);
                        Draw.fillBar(canvas,
                                31, 0, 157, 27,
                                targetPlayer.getEnergyWidth(61),
                                7);
                        Assets.drawRegion(canvas,
                                28, 0, 130.0F, 10.0F, 0);
                        TextRenderer.drawString(TextRenderer.smallFont,
                                canvas,
                                AppHolder.instance().selected
                                .getTitle(),
                                180, 6, 2, -16646423, -11184811);
                        TextRenderer.drawString(TextRenderer.face(78),
                                canvas,
                                AppHolder.instance().selected
                                .getName(),
                                188, 21, 2, -1, -10275328);
                        TextRenderer.drawString(TextRenderer.face(78),
                                canvas,
                                AppHolder.instance().selected
                                .getInfo(),
                                188, 30, 2, -1, -10275328);
                        // The portrait is looked up by the target's portraitId in the game's
                        // portrait array.
                        Draw.drawImage(canvas,
                                Game.getInstance().portraits[targetPlayer.portraitId].surface,
                                0, 131, 11, 83);
                    } else if (AppHolder.instance().selected instanceof Npc) {
                        Npc npc = (Npc) AppHolder.instance().selected;
                        // For an Npc both bars are drawn at the fixed length 63 with no
                        // current-value part, and an NPC tag takes the place of the rank label.
                        Draw.fillBar(canvas,
                                30, 0, 158, 17, 63, 7);
                        Draw.fillBar(canvas,
                                31, 0, 157, 27, 63, 7);
                        Assets.drawRegion(canvas,
                                28, 0, 130.0F, 10.0F, 0);
                        if (!Game.lowDetail) {
                            TextRenderer.drawString(TextRenderer.smallFont,
                                    canvas,
                                    AppHolder.instance().selected
                                    .getTitle(),
                                    180, 6, 2, -16646423, -11184811);
                        }
                        TextRenderer.drawString(TextRenderer.face(78),
                                canvas,
                                AppHolder.instance().selected
                                .getName(),
                                188, 21, 2, -1, -10275328);
                        TextRenderer.drawString(TextRenderer.face(78),
                                canvas,
                                AppHolder.instance().selected
                                .getInfo(),
                                188, 30, 2, -1, -10275328);
                        TextRenderer.drawString(TextRenderer.face(15),
                                canvas, "NPC", 145, 25, 2, -2560, -11184811);
                    } else if (AppHolder.instance().selected instanceof Mob) {
                        Mob mob = (Mob) AppHolder.instance().selected;
                        // A Mob of category 10 gets no panel at all; other mobs get a life bar and
                        // a second bar drawn only at full length.
                        if (mob.getKind().category
                                != 10) {
                            Draw.fillBar(canvas,
                                    -9, 0, 158, 17, 63, 7);
                            Draw.fillBar(canvas,
                                    30, 0, 158, 17,
                                    mob.getLifeBarWidth(63),
                                    7);
                            Draw.fillBar(canvas,
                                    32, 0, 157, 27, 61, 7);
                            Assets.drawRegion(canvas,
                                    28, 0, 130.0F, 10.0F, 0);
                            TextRenderer.drawString(TextRenderer.smallFont,
                                    canvas,
                                    AppHolder.instance().selected
                                    .getTitle(),
                                    180, 7, 2, -16646423, -11184811);
                            TextRenderer.drawString(TextRenderer.face(78),
                                    canvas,
                                    AppHolder.instance().selected
                                    .getName(),
                                    188, 21, 2, -1, -10275328);
                            TextRenderer.drawString(TextRenderer.face(78),
                                    canvas,
                                    AppHolder.instance().selected
                                    .getInfo(),
                                    188, 30, 2, -1, -10275328);
                            // Rank names are indexed from one, so rank 1 picks rankNames[0].
                            TextRenderer font = TextRenderer.fontForFace(TextRenderer.face(15),
                                    20.0F);
                            String[] rankNames = Strings.rankNames;
                            byte rank = mob.rank;
                            TextRenderer.drawString(font,
                                    canvas, rankNames[rank - 1], 145, 24, 2,
                                    Util.rankColor(rank),
                                    -11184811);
                        }
                    }
                }
            } catch (Exception e) {}
        }
        // While a window is open, its offset and clip are applied before the top layer, so the top
        // layer is drawn inside the windows' area.
        if (primaryWindow.isOpen()
                || secondaryWindow.isOpen()) {
            translate(canvas,
                    offsetX,
                    offsetY);
            canvas.setClip(clipX,
                    clipY,
                    clipWidth,
                    clipHeight);
        }
        // The top layer is drawn last, after the HUD body and the clip, so it paints over
        // everything else.
        Layer topLayer = getTopLayer();
        if (topLayer != null) {
            translate(canvas,
                    topLayer.getX(),
                    topLayer.getY());
            topLayer.render(canvas);
        }
        // Puts back the origin read at entry.
        translate(canvas,
                cameraX, cameraY);
    }

    /** The windows over the game view: while either shows a screen the HUD frames them and clips to their area. */
    public ScreenStack primaryWindow = new ScreenStack(), secondaryWindow = new ScreenStack();

    /** The HUD's box spans the screen's top, so the status lines end at its right edge, under the game view's menu button. */
    public HudRenderer() {
        // The box takes the screen's width and a fixed height of 24, which puts the first status
        // line at y 31.
        boxWidth = (short) Screen.metrics().width;
        boxHeight = 24;
    }

    /**
     * The shared instance, made on the first call to current().
     */
    private static HudRenderer current;

    /** The in-game HUD, which the frame loop draws over the game once loading has handed over. */
    public static HudRenderer current() {
        // Created once on the first call and returned on every call after.
        if (current == null) {
            current = new HudRenderer();
        }
        return current;
    }

    /** The frame tile's alignment in its area (0 top-left ... 7), its corner and size, the area's size. */
    public int state;
    public int posX, posY;
    public short boxWidth, boxHeight;
    public short areaWidth, areaHeight;

    /** The HUD shows when showHud (with a box) or forceHud is set; phase picks what it draws. */
    public boolean showHud = true, forceHud;
    /**
     * Starts at 2, so a new HUD draws the status lines; 3 draws the icon panel and still runs the
     * dispatch below, and 4 draws the status bar only when state is 0.
     */
    public byte phase = 2;

    /** The composed icon panel (phase 3), built once. */
    public Image panelSprite;

    /** The layers drawn at their corners; the last one is the top layer, drawn after the rest. */
    public Vector layers = new Vector();

    /** The windows' offset and clip. */
    public int offsetX, offsetY, clipX, clipY, clipWidth, clipHeight;

    /** Draws the frame tile of the windows' area. */
    public void drawTile(Canvas canvas, int x, int y, int w, int h) {
        // All eight alignments draw through this one method, so changing the frame's look here
        // changes it for every alignment.
        drawInsetFrame(canvas, x, y, w, h, -11, 55, 56);
    }

    /** Puts the canvas origin at (x, y) of the screen. */
    public void translate(Canvas canvas, int x, int y) {
        // setOrigin replaces the origin rather than adding to it, so calls do not stack and each
        // caller passes full screen coordinates.
        canvas.setOrigin(x, y);
    }

    /** Phases 5 and 6 have overlays of their own; a HUD that has them overrides these. */
    public void drawPhaseFive(Canvas canvas) {
    }

    /**
     * Empty, so phase 6 draws no body unless a subclass overrides it.
     */
    public void drawPhaseSix(Canvas canvas) {
    }

    public Layer getTopLayer() {
        // The isEmpty check is needed because Vector.lastElement throws on an empty vector; with
        // no layers the caller gets null and skips the top-layer step.
        return layers.isEmpty() ? null : (Layer) layers.lastElement();
    }
}
