/*
 * Drives a shop dialog in one of two modes, chosen by which constructor ran. The string
 * constructor builds a small form with an amount field and a send button. The packet constructor
 * reads a promotion multiplier and account details and lays out six amount tiles. createItems,
 * onItemClick and paint each test amountField for null and, in packet mode, hand off to getItems,
 * onItemClicked and draw. A tile's Runnable goes through selectAmount and submitAmount to push a
 * PaymentScreen onto the shared ScreenStack, and buildQrUrl turns the account fields into an image
 * address.
 */
package unnamed;

import java.util.Vector;

/**
 * Two screens under one name, told apart by amountField (set only by the first constructor): the
 * transfer form (a named target, a 1% rate and an amount; action 100 sends -98 with the target and
 * the amount) and the automatic top-up built from a server packet (promotion and bank account; six
 * amounts, each opening PaymentScreen). The top-up is paid outside the program: nothing here grants coins.
 */
public class TopUpScreen extends BackgroundCacheLoader {
    /**
     * Shown as the name on the form and written first into the -98 packet; only the string
     * constructor sets it.
     */
    public String title;

    /**
     * Null in packet mode, so this one field decides which of the two code paths every overridden
     * method takes.
     */
    public CoinAmountField amountField;

    /**
     * Form mode builds a fixed 220x125 dialog whose only button reports action index 100 back
     * through onItemClick.
     */
    public TopUpScreen(ScreenStack stack, String title) {
        this.title = title;
        this.kind = 2;
        this.context = stack;
        this.flag = false;
        this.setSize(220, 125);
        amountField = new CoinAmountField(85, 50, 100, "", this, 0, 2, 0);
        // Caps typed input at 12 characters.
        amountField.maxLength = 12;
        addComponent(amountField);
        addButton(Texts.topUpTitle, 100);
    }

    /**
     * In form mode the returned list holds a single region with index 0 spanning the whole dialog.
     * The list built by super.createItems is not returned, so clicks reach onItemClick with that
     * index unless the button reports its own.
     */
    @Override
    public Vector createItems() {
        if (amountField == null) {
        	return getItems();
        }
        super.createItems();
        Vector result = new Vector();
        result.addElement(new HitRegion(0, 0, 0, width, height, null, this));
        return result;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        if (amountField == null) {
        	onItemClicked(item, x, y);
        	return;
        }
        try {
            // Only action 100 sends anything; a click that arrives with index 0 falls through and
            // does nothing.
            if (item.index == 100) {
                // Send the top-up request with the title and the entered value
                try {
                    // Writes the opcode, then the title string, then the field value, and the
                    // receiver must read them in this order. Any exception while building or
                    // flushing shows the failure text on the current screen, and the outer catch
                    // swallows everything else.
                    Packet packet = Packet.create((byte) -98);
                    packet.writeString(title);
                    packet.write(amountField.getValue());
                    packet.flush();
                } catch (Exception failure) {
                    GameContext.getInstance().current.showMessage(Texts.topUpFailed, -1);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void paint(Canvas canvas) {
        if (amountField == null) {
        	draw(canvas);
        	return;
        }
        // Labels are drawn at x 80 and their values at x 85, on rows at y 20, 38 and 56, 18 pixels
        // apart.
        drawPanel(canvas, 0, 0, width, height, 80, 55, 56);

        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.nameLabel, 80, 20, 1, -1, 0xFF000000);
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, title, 85, 20, 0, -1, 0xFF000000);
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.rateLabel, 80, 38, 1, -1, 0xFF000000);
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, "1%", 85, 38, 0, 0xFFD0D9DE, 0xFF000000);
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, "1%", 85, 38, 0, -1);
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.amountLabel, 80, 56, 1, -1, 0xFF000000);
        // the field and the button over the form
        paintComponents(canvas);
    }

    public void onCreate() {
    }

    @Override
    public void onEvent(int event, Object data, HitRegion source) {
    }

    // cấu hình QR
    public float scale = 1;
    /**
     * These defaults stay in place when the packet read fails before reaching them. Fields read
     * before the failure keep their new values.
     */
    public String accountHolder = "NGUYEN VAN A";
    public String accountNumber = "0123456789";
    public String bankName = "BIDV";

    /**
     * Reads one float multiplier and then three strings, in that fixed order. An exception is only
     * printed, so the screen still opens at 300x220 with whatever was read. amountField stays
     * null, which routes every override to the packet-mode methods.
     */
    public TopUpScreen(ScreenStack context, Packet packet) {
        super();
        try {
            this.context = context;
            setSize(300, 220);
            scale = packet.reader.stream.readFloat();
            accountHolder = packet.readString();
            accountNumber = packet.readString();
            bankName = packet.readString();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Vector getItems() {
        // Adds the six tiles to the base items in two rows: y 55 to 95 and y 115 to 155. Their
        // columns are centred at 22, 50 and 77 percent of the width.
        Vector items = super.createItems(); // các mục mặc định từ BaseScreen

        // Each hit area spans 40x40 from percent(width, p) - 20 and must match the drawBox
        // rectangles in draw. For example, with width 300 the left column covers x 46 to 86.
        items.add(new HitRegion(0, percent(width, 22) - 20, 55, percent(width, 22) - 20 + 40, 95, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 10000);
            }
        }));
        items.add(new HitRegion(0, percent(width, 50) - 20, 55, percent(width, 50) - 20 + 40, 95, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 100000);
            }
        }));
        items.add(new HitRegion(0, percent(width, 77) - 20, 55, percent(width, 77) - 20 + 40, 95, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 500000);
            }
        }));

        items.add(new HitRegion(0, percent(width, 22) - 20, 115, percent(width, 22) - 20 + 40, 155, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 1000000);
            }
        }));
        items.add(new HitRegion(0, percent(width, 50) - 20, 115, percent(width, 50) - 20 + 40, 155, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 5000000);
            }
        }));
        items.add(new HitRegion(0, percent(width, 77) - 20, 115, percent(width, 77) - 20 + 40, 155, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, -1);
            }
        }));

        return items;
    }

    // Nút mệnh giá

    public static void selectAmount(TopUpScreen screen, int amount) {
        // A static entry point so the anonymous Runnables can reach submitAmount through the outer
        // instance.
        screen.submitAmount(amount);
    }

    @Override
    public void onShow() {
    }

    public void onItemClicked(HitRegion item, int x, int y) {
        // A region whose tag is null or not a Runnable, such as a base item, is ignored on click.
        Object tag = item.tag;
        if (tag != null) {
            if (tag instanceof Runnable) {
                ((Runnable) tag).run();
            }
        }
    }

    /**
     * Được gọi khi user bấm mệnh giá: mở PaymentScreen với số tiền đã chọn
     * (-1 ứng với nút "(Tự nhập)").
     */
    public final void submitAmount(int amount) {
        // Pushes onto the same stack that holds this screen, so the payment screen opens above it
        // and receives both the amount and this screen.
        ScreenStack ctx = context;
        ctx.push(new PaymentScreen(ctx, amount, this));
    }

    public int percent(int value, int percent) {
        // Uses integer arithmetic, so results are truncated. For example, percent(300, 22) = 6600
        // / 100 = 66, and percent(300, 77) = 23100 / 100 = 231.
        return value * percent / 100;
    }

    public void draw(Canvas g) {
        // Layout is scaled by width horizontally and by height vertically.
        drawBackground(g, 0, 0, width, height, "Nạp Coin Tự Động", (byte) 2, flag);
        // With the 300x220 packet size, the panel starts at (6, 33) and measures 288 by 169.
        drawPanel(g, percent(width, 2), percent(height, 15), percent(width, 96), percent(height, 77), 80, 55, 56);
        drawPanel(g, percent(width, 2), percent(height, 15), percent(width, 96), percent(height, 77), 80, 55, 56);
        GameFont.drawString(
                GameFont.defaultFont,
                g,
                "Tự động duyệt sau 3 đến 5 phút, hãy kiên nhẫn.",
                width / 2,
                height - 11,
                2,
                0xfffff600, 0xff000000
        );

        // dòng khuyến mãi, nhấp nháy màu đỏ theo nhịp
        if (scale > 1) {
            // Over each 40-tick cycle the text is red for ticks 0 to 4 and yellow-green for the
            // other 35.
            if (Screen.get().tickCount % 40 < 5) {
                GameFont.drawString(
                        GameFont.fonts[15],
                        g,
                        "Đang khuyến mãi: x" + scale,
                        width / 2,
                        percent(height, 85),
                        2,
                        ColorUtil.parseHex("ff0000"), 0xff000000
                );
            } else {
                GameFont.drawString(
                        GameFont.fonts[15],
                        g,
                        "Đang khuyến mãi: x" + scale,
                        width / 2,
                        percent(height, 85),
                        2,
                        ColorUtil.parseHex("d2ff00"), 0xff000000
                );
            }
        }

        // These rectangles must stay identical to the hit regions in getItems or the taps will
        // miss the tiles. Only five frames are drawn here; the sixth is drawn later.
        drawFrame(g, percent(width, 22) - 20, 55, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);
        drawFrame(g, percent(width, 50) - 20, 55, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);
        drawFrame(g, percent(width, 77) - 20, 55, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);
        drawFrame(g, percent(width, 22) - 20, 115, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);
        drawFrame(g, percent(width, 50) - 20, 115, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);


        // Each icon is centred horizontally on its tile at y 75 or 135, which is 20 pixels below
        // the tile top.
        Assets.drawRegion(g, 15864, 0, percent(width, 22), 75f, 3, 1.5f);
        Assets.drawRegion(g, 15867, 0, percent(width, 50), 75f, 3, 1.5f);
        Assets.drawRegion(g, 15868, 0, percent(width, 77), 75f, 3, 1.5f);
        Assets.drawRegion(g, 15869, 0, percent(width, 22), 135f, 3, 1.5f);
        Assets.drawRegion(g, 15871, 0, percent(width, 50), 135f, 3, 1.5f);


        // Amount labels sit under the tiles, at y 100 for the first row and y 160 for the second.
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "10K",
                percent(width, 22),
                100,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "100K",
                percent(width, 50),
                100,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "500K",
                percent(width, 77),
                100,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );

        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "1.000K",
                percent(width, 22),
                160,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "5.000K",
                percent(width, 50),
                160,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "(Tự nhập)",
                percent(width, 77),
                160,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );

        // The sixth tile gets no icon; its frame is drawn after the labels, and two text lines at
        // y 125 and 139 are drawn inside it.
        drawFrame(g, percent(width, 77) - 20, 115, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);

        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "Mốc",
                percent(width, 77),
                125,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "Khác",
                percent(width, 77),
                139,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );

        GameFont.drawString(
                GameFont.fonts[15],
                g,
                "Chọn gói muốn nạp.",
                width / 2,
                percent(height, 20),
                2,
                ColorUtil.parseHex("fcff00"), 0xff000000
        );

        // Only components added through addComponent appear here, and the packet constructor adds
        // none.
        paintComponents(g);
    }

    public String buildQrUrl(String desc, int amount) {
        // Only spaces in the holder name are encoded, as %20; desc, the bank, the account number
        // and the amount go in exactly as given. For example, amount 100000 appears as
        // amount=100000.
        return "https://img.vietqr.io/image/"
                + bankName + "-" + accountNumber + "-qr_only.png"
                + "?&addInfo=" + desc
                + "&amount=" + amount
                + "&accountName=" + accountHolder.replaceAll(" ", "%20");
    }
}
