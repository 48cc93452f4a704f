package unnamed;

/** Extra data a LangEntry may carry. */
public class LangExtra {}
