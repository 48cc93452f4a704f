package unnamed;

/**
 * A monster the HUD can target: its kind (category 10 shows no target panel), rank (1 first) and
 * life bar.
 */
public class Mob extends Target {

    /** A monster kind. */
    public static class Kind {
        public int category;
    }

    public Kind kind = new Kind();
    public byte rank = 1;
    public int hp, maxHp;

    public Kind getKind() {
        return kind;
    }

    public int getLifeBarWidth(int full) {
        return barWidth(full, hp, maxHp);
    }
}
