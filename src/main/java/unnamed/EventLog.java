package unnamed;

/** The event log whose entries an ActionLogger receives. */
public class EventLog {
	/** One logged event. */
	public static class Entry {}
}
