package unnamed;

/** An image resource SignalState caches. */
public class ImageResource {}
