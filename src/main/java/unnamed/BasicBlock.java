package unnamed;

/** The map block a figure stands on. */
public class BasicBlock extends WorldBlock {
}
