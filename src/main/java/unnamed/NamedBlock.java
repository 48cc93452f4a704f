package unnamed;

/** A world block with a name label above it (an effect above the head moves up past the label). */
public class NamedBlock extends WorldBlock {
    public LabelInfo nameLabel = new LabelInfo();

    public LabelInfo getLabel() {
        return nameLabel;
    }
}
