package unnamed;

import java.util.Vector;

public class TopUpScreen extends BaseScreen {
    // cấu hình QR
    public float scale = 1;
    public String accountHolder = "NGUYEN VAN A";
    public String accountNumber = "0123456789";
    public String bankName = "BIDV";

    public TopUpScreen(Context2 context, Packet p) {
        super();
        try {
            this.context = context;
            setSize(300, 220);
            // The fields are read in a fixed order: a float, then holder, account number and bank
            // name. If a read throws, the fields not yet read keep their defaults.
            scale = p.reader.stream.readFloat();
            accountHolder = p.readString();
            accountNumber = p.readString();
            bankName = p.readString();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Vector getItems() {
        Vector items = super.getItems(); // các mục mặc định từ BaseScreen

        // Each hit area spans 40x40 from percent(labelKey, p) - 20 and must match the drawBox
        // rectangles in draw. For example, with labelKey 300 the left column covers x 46 to 86.
        items.add(new Item3(0, percent(labelKey, 22) - 20, 55, percent(labelKey, 22) - 20 + 40, 95, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 10000);
            }
        }));
        items.add(new Item3(0, percent(labelKey, 50) - 20, 55, percent(labelKey, 50) - 20 + 40, 95, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 100000);
            }
        }));
        items.add(new Item3(0, percent(labelKey, 77) - 20, 55, percent(labelKey, 77) - 20 + 40, 95, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 500000);
            }
        }));

        items.add(new Item3(0, percent(labelKey, 22) - 20, 115, percent(labelKey, 22) - 20 + 40, 155, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 1000000);
            }
        }));
        items.add(new Item3(0, percent(labelKey, 50) - 20, 115, percent(labelKey, 50) - 20 + 40, 155, null, this, new Runnable() {
            @Override
            public void run() {
                TopUpScreen.selectAmount(TopUpScreen.this, 5000000);
            }
        }));
        items.add(new Item3(0, percent(labelKey, 77) - 20, 115, percent(labelKey, 77) - 20 + 40, 155, null, this, new Runnable() {
            @Override
            public void run() {
                // -1 is the custom-amount button and is passed through unchanged.
                TopUpScreen.selectAmount(TopUpScreen.this, -1);
            }
        }));

        return items;
    }

    // Nút mệnh giá

    public static void selectAmount(TopUpScreen screen, int amount) {
        screen.submitAmount(amount);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onEvent(int id, Object data, EventSource source) {
    }

    @Override
    public void onItemClicked(Item3 item, int x, int y) {
        // Only Runnable actions run. A null action or any other type is ignored.
        Object a = item.action;
        if (a != null) {
            if (a instanceof Runnable) {
                ((Runnable) a).run();
            }
        }
    }

    /**
     * Được gọi khi user bấm mệnh giá: mở PaymentScreen với số tiền đã chọn
     * (-1 ứng với nút "(Tự nhập)").
     */
    public final void submitAmount(int amount) {
        Context2 ctx = context;
        ctx.showScreen(new PaymentScreen(ctx, amount, this));
    }

    public int percent(int value, int percent) {
        // Integer math truncates. For example, percent(300, 22) is 66, but percent(299, 22) is 65.
        return value * percent / 100;
    }

    @Override
    public void draw(Canvas g) {
        // Layout is scaled by labelKey horizontally and by title vertically.
        drawFrame(g, posX, posY, labelKey, title, "Nạp Coin Tự Động", (byte) 2, frameStyle);
        fillPanel(g, percent(labelKey, 2), percent(title, 15), percent(labelKey, 96), percent(title, 77), 80, 55, 56);
        fillPanel(g, percent(labelKey, 2), percent(title, 15), percent(labelKey, 96), percent(title, 77), 80, 55, 56);
        GameFont.drawString(
                GameFont.defaultFont,
                g,
                "Tự động duyệt sau 3 đến 5 phút, hãy kiên nhẫn.",
                labelKey / 2,
                title - 11,
                2,
                0xfffff600, 0xff000000
        );

        // dòng khuyến mãi, nhấp nháy màu đỏ theo nhịp
        if (scale > 1) {
            // Red shows for 5 of every 40 ticks and yellow-green for the other 35, so the line
            // flashes briefly.
            if (promoClock.now().tick % 40 < 5) {
                GameFont.drawString(
                        GameFont.fonts[15],
                        g,
                        "Đang khuyến mãi: x" + scale,
                        labelKey / 2,
                        percent(title, 85),
                        2,
                        ColorUtil.parseHex("ff0000"), 0xff000000
                );
            } else {
                GameFont.drawString(
                        GameFont.fonts[15],
                        g,
                        "Đang khuyến mãi: x" + scale,
                        labelKey / 2,
                        percent(title, 85),
                        2,
                        ColorUtil.parseHex("d2ff00"), 0xff000000
                );
            }
        }

        drawBox(g, percent(labelKey, 22) - 20, 55, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);
        drawBox(g, percent(labelKey, 50) - 20, 55, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);
        drawBox(g, percent(labelKey, 77) - 20, 55, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);
        drawBox(g, percent(labelKey, 22) - 20, 115, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);
        drawBox(g, percent(labelKey, 50) - 20, 115, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);


        // Icons are placed at the box centres: y 75 is 55 + 20 and y 135 is 115 + 20.
        ImageCache.drawImage(g, 15864, 0, percent(labelKey, 22), 75f, 3, 1.5f);
        ImageCache.drawImage(g, 15867, 0, percent(labelKey, 50), 75f, 3, 1.5f);
        ImageCache.drawImage(g, 15868, 0, percent(labelKey, 77), 75f, 3, 1.5f);
        ImageCache.drawImage(g, 15869, 0, percent(labelKey, 22), 135f, 3, 1.5f);
        ImageCache.drawImage(g, 15871, 0, percent(labelKey, 50), 135f, 3, 1.5f);


        // Labels sit at y 100 and 160, five pixels below the box bottoms at 95 and 155.
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "10K",
                percent(labelKey, 22),
                100,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "100K",
                percent(labelKey, 50),
                100,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "500K",
                percent(labelKey, 77),
                100,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );

        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "1.000K",
                percent(labelKey, 22),
                160,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "5.000K",
                percent(labelKey, 50),
                160,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "(Tự nhập)",
                percent(labelKey, 77),
                160,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );

        // The sixth box is drawn here so the "Mốc"/"Khác" text that follows is painted over it. It
        // has no icon.
        drawBox(g, percent(labelKey, 77) - 20, 115, 40, 40, 305, 0xff4e1f1f, 0xff6f2e2e);

        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "Mốc",
                percent(labelKey, 77),
                125,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );
        GameFont.drawString(
                GameFont.fonts[9],
                g,
                "Khác",
                percent(labelKey, 77),
                139,
                2,
                ColorUtil.parseHex("d2ff00"), 0xff000000
        );

        GameFont.drawString(
                GameFont.fonts[15],
                g,
                "Chọn gói muốn nạp.",
                labelKey / 2,
                percent(title, 20),
                2,
                ColorUtil.parseHex("fcff00"), 0xff000000
        );

        drawFooter(g);
    }

    /**
     * desc and bankName are inserted as given, so they must already be URL-safe. Only spaces in
     * accountHolder are escaped, as %20.
     */
    public String buildQrUrl(String desc, int amount) {
        return "https://img.vietqr.io/image/"
                + bankName + "-" + accountNumber + "-qr_only.png"
                + "?&addInfo=" + desc
                + "&amount=" + amount
                + "&accountName=" + accountHolder.replaceAll(" ", "%20");
    }
}
