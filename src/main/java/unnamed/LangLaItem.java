package unnamed;

/** An element of LangLaHn.items. */
public class LangLaItem {}
