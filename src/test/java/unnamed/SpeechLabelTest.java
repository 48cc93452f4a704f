package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** TextLabel: a label bubble beside a figure, its text from the catalog, one line or two. */
public class SpeechLabelTest {

    /** Notes each text drawn as "text@y", y being the text's middle line. */
    List<String> drawn = new ArrayList<>();
    Canvas canvas = new Canvas(480, 320) {
        @Override
        public void drawString(TextRenderer font, String s, int x, int y, int argb) {
            if (argb == -2560) drawn.add(s + "@" + (y + font.height / 2));
        }
    };

    TextLabel label(String text) {
        Catalog.getInstance().entries[5].name = text;
        AppHolder.get().playerName = "";
        TextLabel label = new TextLabel(0, 0);
        // centred between 100 and 200, at y 150; its text is catalog entry 5
        label.setBounds((short) 0, (short) 5, (short) 100, (short) 0, (short) 200, (short) 150, (short) 0, (short) 0);
        return label;
    }

    @Test
    public void shortTextIsOneLine() {
        TextLabel label = label("Hello");
        assertArrayEquals(new String[] {"Hello"}, label.lines);
        label.layout(canvas);
        assertEquals(List.of("Hello@103"), drawn);
        // left of 300 it sits at x 50
        assertEquals(50, label.x);
    }

    @Test
    public void longTextWrapsIntoTwoLines() {
        TextLabel label = label("Hello there my friend");
        assertArrayEquals(new String[] {"Hello there", "my friend"}, label.lines);
        label.layout(canvas);
        assertEquals(List.of("Hello there@100", "my friend@108"), drawn);
    }
}
