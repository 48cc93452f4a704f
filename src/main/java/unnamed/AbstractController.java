package unnamed;

public abstract class AbstractController implements Controller {

    @Override
    public void onClear() {
    }

    // Divides the total length by the grid's cell size, preferring the base size when the scaled size differs.
    public int getScaledLength() {
        // When sizes match both divisors are equal; the int cast drops any partial cell.
        return Device.getInfo().scale != Device.getInfo().scaledSize
                ? totalLength / Device.getInfo().scaledSize
                : (int) (totalLength / Device.getInfo().scale);
    }

    /** The length getScaledLength divides, in display pixels. */
    public int totalLength;
}
