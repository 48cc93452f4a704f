package unnamed;

/** The sequencer a SignalState runs. */
public class Sequencer {}
