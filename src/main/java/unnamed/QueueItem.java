package unnamed;

/** An item of BufferQueue; the worker thread runs it. */
public interface QueueItem extends Runnable {}
