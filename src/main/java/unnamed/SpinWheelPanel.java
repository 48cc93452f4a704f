package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SpinWheelPanel extends GamePanel {

    public long lastSpinMillis;
    public int selectedIndex = -1;
    public int spinCount = 0;
    public int[] slotValues = new int[100];
    public boolean[] slotFilled = new boolean[100];
    public ArrayList<Item> pendingItems = new ArrayList<>();
    public Object linkedObject = null;
    public String titleText = "";
    public String hintText = "";
    public int slotWidth = -1;
    // degrees the wheel turns per update, slowed down while spinning
    public int spinSpeed = Util.random(20, 50);
    // updates since the spin started
    public int spinTicks = 0;
    // 1 turns the wheel backwards, 2 forwards
    public int spinDirection = Util.random(1, 2);
    // index of the segment the wheel stops on
    public int targetSegment = Util.random(0, 7);
    public int spinRounds = Util.random(5, 10);
    public boolean spinEnabled = true;
    public int wheelAngle = 0;
    public float scale = 1.1F;
    public String wheelTitle = "Vòng Xoay Thủ Lĩnh";
    public String wheelHint = "Khi tiêu diệt được thủ lĩnh bạn sẽ được quay 1 lần.";
    public int backgroundImageId = 1852;
    public int wheelImageId = 19482;
    public int arrowImageId = 5896;
    public int segmentCount = 8;
    public short wheelId;

    public SpinWheelPanel(ScreenStack parentScreen, Packet packet) {
        try {
            setSize(240, 210);
            context = parentScreen;
            closable = false;
            centerPanel();
            wheelTitle = packet.readUTF();
            wheelHint = packet.readUTF();
            backgroundImageId = packet.readInt();
            wheelImageId = packet.readInt();
            arrowImageId = packet.readInt();
            segmentCount = packet.readByte();
            wheelId = packet.readShort();
            // The server's byte replaces the random target segment. The fields above must be read
            // in exactly this order to match the packet layout. If a read throws, the remaining
            // fields keep their defaults.
            byte target = (byte) (targetSegment = packet.readByte());
            System.out.println(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Vector createItems() {
        return super.createItems();
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        super.onItemClick(item, x, y);
    }

    @Override
    public void paint(Canvas g) {
        // dim the whole screen behind the panel
        g.alpha = 1.0F;
        g.color = Util.parseColor("00000080");
        g.fillRect(-x, -y, Screen.metrics().width, Screen.metrics().height);
        drawPanel(g, 0, 0, width, height, 80, 55, 56);
        int centerX = width / 2;
        int centerY = height / 2;
        int segments = segmentCount;
        // segmentCount must not be zero, or this division throws. With 8 segments and target 3,
        // the target covers 135 to 180 degrees.
        int segmentAngle = 360 / segments;
        int target = targetSegment;
        int targetEnd = 360 / segments * (target + 1);
        g.smooth = true;
        int backgroundId = backgroundImageId;
        float drawX = centerX;
        float drawY = centerY;
        Assets.drawRegion(g, backgroundId, 0, drawX, drawY, 3, scale * 1.0F);
        int wheelImage = wheelImageId;
        int angle = wheelAngle;
        // The wheel is drawn 5 degrees past its logical angle unless that would reach targetEnd.
        int shownAngle = angle + 5 < targetEnd ? angle + 5 : angle;
        float currentScale = scale;
        Assets.drawRegion(g, wheelImage, shownAngle, drawX, drawY - 20.0F * currentScale, 3, currentScale * 1.0F);
        // the arrow bobs up and down with the game tick
        Assets.drawRegion(g, arrowImageId, 90, drawX,
                drawY - scale * 90.0F + Screen.metrics().tickCount / 6 % 2, 3, scale * 1.0F);
        TextRenderer.drawString(TextRenderer.fonts[9], g, wheelTitle, width / 2,
                (int) (height / 2 + scale * 68.0F), 2, -2560, 1);
        TextRenderer.drawString(TextRenderer.defaultFont, g, wheelHint, width / 2,
                (int) (height / 2 + scale * 85.0F), 2, -1, 1);
        g.alpha = 1.0F;
        g.smooth = false;
        paintComponents(g);
    }

    @Override
    public void update() {
        int segments = segmentCount;
        int segmentAngle = 360 / segments;
        int target = targetSegment;
        int targetStart = segmentAngle * target;
        int targetEnd = 360 / segments * (target + 1);
        if (spinEnabled) {
            int step = ++spinTicks;
            int direction = spinDirection;
            int wrappedAngle;
            if (direction == 1) {
                int newAngle = wheelAngle - spinSpeed;
                wheelAngle = newAngle;
                // Wrapping backwards keeps the angle in (0, 360], so it is never 0 after a
                // backward step.
                if (newAngle <= 0) {
                    wrappedAngle = newAngle + 360;
                    wheelAngle = wrappedAngle;
                }
            } else if (direction == 2) {
                int newAngle = wheelAngle + spinSpeed;
                wheelAngle = newAngle;
                // Wrapping forwards keeps the angle in [0, 360).
                if (newAngle >= 360) {
                    wrappedAngle = newAngle - 360;
                    wheelAngle = wrappedAngle;
                }
            }
            // slow down every 5 updates; once at minimum speed, stop inside the target segment
            if (step % 5 == 0 && (spinSpeed -= 5) <= 10) {
                spinSpeed = 10;
                if (targetEnd >= targetStart) {
                    int currentAngle = wheelAngle;
                    if (currentAngle >= targetStart && currentAngle <= targetEnd) {
                        try {
                            // Clearing spinEnabled first stops the check from firing again, so the
                            // stop packet is sent only once.
                            spinEnabled = false;
                            lastSpinMillis = System.currentTimeMillis();
                            // Reports the stop for this wheelId to the server.
                            Packet packet = Packet.create((byte) 23, (byte) 0);
                            packet.writeShort(wheelId);
                            packet.send();
                            MessageLog.getInstance().addMessage("Tự tắt " + wheelTitle + " sau 2 giây.", -2560);
                        } catch (IOException e) {
                            Logger.getLogger(SpinWheelPanel.class.getName()).log(Level.SEVERE, null, e);
                        }
                    }
                }
            }
        }
        // close the panel two seconds after the wheel stopped
        if (lastSpinMillis > 0L && System.currentTimeMillis() - lastSpinMillis >= 2000L) {
            // Reset before closing so close() runs only once.
            lastSpinMillis = 0L;
            close();
        }
    }

    @Override
    public void onEvent(int actionId, Object data, HitRegion handler) {}

    /** The server opens the wheel with command 23; it shows over the game's stack. */
    public static void register(CommandRouter router) {
        router.register((byte) 23, p -> {
            ScreenStack stack = GameContext.getInstance().current;
            stack.push(new SpinWheelPanel(stack, p));
        });
    }
}
