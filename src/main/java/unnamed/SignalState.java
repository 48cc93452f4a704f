/*
 * Holds one renderer's public mutable state: a history list and two queues, run flags, four bit
 * steppers and a sequencer, and plain integer, byte and short settings, with no logic of its own.
 */
package unnamed;

import java.util.Vector;

public class SignalState extends FrameRenderer {
	public static ImageResource cachedImage;
	/** The seed tables of the fast and slow steppers; null until set. */
	public static int[] fastSeedTable, slowSeedTable;
	
    public Vector historyList = new Vector();
    /**
     * Unlike historyList, the event and output queues start null until something assigns them.
     */
    public Vector eventQueue;
    public Vector outputQueue;

    public boolean bitsReady;
    public boolean active = true;
    public boolean paused = false;

    /**
     * These initializers read the static seed tables as each instance is built, so set both tables
     * before constructing; reassigning a table later leaves existing steppers unchanged.
     */
    public BitStepper fastStepper = new BitStepper(
        this, (byte) 2, fastSeedTable);
    public BitStepper slowStepper = new BitStepper(
        this, (byte) 3, slowSeedTable);
    public BitStepper leftStepper;
    public BitStepper midStepper;
    public Sequencer activeSequencer;
    public int bitIndex;

    public int sampleStride;
    public int scaleFactor;
    public int targetLength;
    public int sourceLength;
    public int cycleLength;
    public int rowOffset;
    public boolean shouldLoop;
    public boolean mirrored;

    public int phaseShift;
    public int channelIndex;
    public int tickCount;

    public byte lowByte;
    public byte highByte;
    public short gainLevel;
    public short filterTap;
    public byte colorMask;
    public int rightOffset;

}
