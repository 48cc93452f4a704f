package unnamed;

/** An item definition: the level and power a character needs to use the item. */
public class ItemDef {

    public int requiredLevel;
    public int requiredPower;
}
