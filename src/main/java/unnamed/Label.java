package unnamed;

/** The label group a screen's rows share (GridLayout.label). Only its type is used so far. */
public class Label {
}
