package unnamed;

public class RotatingPointRenderer extends FrameRenderer {

    public final void renderFrame() {
        // angle is never wrapped, so INITIAL_ANGLE plus every angleStep must stay within 0..360.
        // Past 360, 90 - relativeTheta goes negative and the table lookup throws.
        int angle = INITIAL_ANGLE;
        int scale = radius;

        for (int count = 0; count < points.size(); count++) {
            Vertex point = (Vertex) points.elementAt(count);

            // Place each point on a circle around (centerX, centerY), one quadrant per branch,
            // using the sine table scaled by 1000.
            int y;
            short nextX;
            int offsetY;
            if (angle > 270) {
                int relativeTheta = angle - 270;
                // Read as is, the table would put these points half a turn round from where they belong,
                // so it is read negated.
                int[] sine = TrigTables.NEGATED_SINE;
                // Multiplying before dividing keeps precision, e.g. an entry of 500 with scale 40
                // gives 20. Each entry times scale must fit in an int.
                int x = sine[90 - relativeTheta] * scale / 1000;
                y = sine[relativeTheta] * scale / 1000;
                nextX = (short) (x + 0 + centerX);
                point.x = nextX;
                offsetY = y + 0;
            } else if (angle <= 180) {
                int yPart;
                int x;
                if (angle > 90) {
                    int relativeTheta = angle - 90;
                    // The same holds here: the negated table keeps 90..180 on the right and below.
                    int[] sine = TrigTables.NEGATED_SINE;
                    int cos = sine[90 - relativeTheta] * scale / 1000;
                    yPart = sine[relativeTheta] * scale / 1000;
                    x = 0 - cos;
                } else {
                    int[] sine = TrigTables.sinTable;
                    int sin = sine[angle] * scale / 1000;
                    yPart = sine[90 - angle] * scale / 1000;
                    x = sin + 0;
                }
                point.x = (short) (x + centerX);
                offsetY = 0 - yPart;
            } else {
                int relativeTheta = angle - 180;
                int[] sine = TrigTables.sinTable;
                int x = sine[relativeTheta] * scale / 1000;
                y = sine[90 - relativeTheta] * scale / 1000;
                nextX = (short) (0 - x + centerX);
                point.x = nextX;
                offsetY = y + 0;
            }

            point.y = (short) (offsetY + centerY);
            // Shifting by half of z and w puts the computed spot at the middle of the point's
            // extent.
            point.moveTo(point.x - point.width / 2, point.y - point.height / 2);

            angle += angleStep;
        }

        finishFrame();
    }

}
