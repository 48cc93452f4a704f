package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** The sprite renderers: RenderPass (its figures and the camera and focus moves) and RecordPainter (the records' strips and times). */
public class SpriteRenderersTest {

    Canvas canvas = new Canvas(200, 200);
    List<String> texts = new ArrayList<>();

    /** A figure drawn as a 2 x 2 white square at its place. */
    static WorldBlock figure(int x, int y) {
        WorldBlock b = new WorldBlock() {
            @Override
            public void paint(Canvas g) {
                g.setColor(0xFFFFFFFF);
                g.fillRect(x, y, 2, 2);
            }
        };
        b.x = (short) x;
        b.y = (short) y;
        return b;
    }

    static Tween move(WorldBlock target, int dx, int steps) {
        Tween t = new Tween();
        t.target = target;
        t.dx = dx;
        t.steps = steps;
        return t;
    }

    @After
    public void reset() {
        Viewport.offsetX = Viewport.offsetY = 0;
        AppHolder.get().records.clear();
    }

    @Test
    public void renderFrameDrawsFiguresInTheView() {
        RenderPass pass = new RenderPass();
        pass.canvas = canvas;
        pass.sprites.add(figure(50, 60));
        pass.cameraMode = 1;
        Viewport.offsetX = 10;
        pass.renderFrame();
        assertEquals(0xFFFFFFFF, canvas.target.getRGB(40, 60));
        assertEquals(0, canvas.target.getRGB(50, 60));
    }

    @Test
    public void cameraAndFocusMovesThenLetGo() {
        RenderPass pass = new RenderPass();
        WorldBlock first = figure(50, 60);
        pass.sprites.add(first);
        pass.camera = move(first, 4, 2);
        pass.focus = move(first, 1, 1);
        pass.specialMode = true;
        pass.canvas = canvas;
        pass.renderFrame();
        // moved 5 this frame: drawn again shifted by 5 from where it now paints (55)
        assertEquals(55, first.x);
        assertEquals(0xFFFFFFFF, canvas.target.getRGB(60, 60));
        assertNotNull(pass.camera);
        pass.renderFrame();
        assertEquals(59, first.x);
        // both moves ended: dropped, and in special mode the figures go
        assertNull(pass.camera);
        assertNull(pass.focus);
        assertTrue(pass.isDead());
    }

    @Test
    public void recordShowsItsStripAndSeconds() {
        RecordPainter painter = new RecordPainter();
        Canvas c = new Canvas(200, 200) {
            @Override
            public void drawString(TextRenderer font, String s, int x, int y, int argb) {
                if (argb == -1) texts.add(s);
            }
        };
        painter.sprites.add(figure(20, 100));
        RecordItem record = new RecordItem();
        record.x = 100;
        record.duration = 1234;
        AppHolder.get().records.add(record);
        painter.paintRecords(c);
        assertEquals(List.of("1.23"), texts);
        // increment 1234 / 25 = 49: 100 / 49 gives 2 steps of the 25-step strip, up from y 25
        assertEquals(0xFF30C040, c.target.getRGB(20 + 10, 100 + 24));
        assertEquals(0xFF30C040, c.target.getRGB(20 + 10, 100 + 23));
        assertEquals(0, c.target.getRGB(20 + 10, 100 + 22));
    }
}
