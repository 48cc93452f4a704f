package unnamed;

/** An entry of a SheetData. */
public class ArrayEntry {}
