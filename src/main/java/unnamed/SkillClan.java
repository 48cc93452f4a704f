/*
 * Holds a clan skill's data, with its options kept as one semicolon-separated string. setLevelNeed
 * rewrites that string by scaling each option by the level, while getOptions parses it afresh on
 * each call.
 */
package unnamed;

public class SkillClan {

    public int id;
    public String name;
    public String detail;
    public int levelNeed;
    public String strOptions;
    public int idIcon;
    public int moneyBuy;

    /**
     * Copies each field one by one, so later assignments to the copy's fields leave this object
     * unchanged.
     */
    public SkillClan copy() {
        SkillClan s = new SkillClan();
        s.id = this.id;
        s.name = this.name;
        s.detail = this.detail;
        s.levelNeed = this.levelNeed;
        s.strOptions = this.strOptions;
        s.idIcon = this.idIcon;
        s.moneyBuy = this.moneyBuy;

        return s;
    }

    /**
     * strOptions is replaced by the scaled result, so a second call starts from the already scaled
     * text rather than the original.
     */
    public void setLevelNeed(int need) {
        this.levelNeed = need;
        //Đọc mảng opition theo level
        if (this.strOptions != null && this.strOptions.length() > 0) {
            String[] parts = TextRenderer.split(strOptions, ";");
            ItemOption[] options = new ItemOption[parts.length];
            for (int i = 0; i < parts.length; i++) {
                ItemOption item = new ItemOption(parts[i]);
                options[i] = item;
                // Passes values[1] times need to setValue; for a values[1] of 5 and a need of 3
                // this passes 15.
                item.setValue(item.values[1] * need);
            }
            this.strOptions = OptionUtil.join(options);
        }
    }

    /**
     * Null or empty strOptions gives null, not an empty array; changing the returned options does
     * not alter strOptions.
     */
    public ItemOption[] getOptions() {
        if (this.strOptions != null && this.strOptions.length() > 0) {
            String[] parts = TextRenderer.split(strOptions, ";");
            ItemOption[] options = new ItemOption[parts.length];
            for (int i = 0; i < parts.length; i++) {
                options[i] = new ItemOption(parts[i]);
            }
            return options;
        }
        return null;
    }

    /**
     * Delegates to copy instead of calling super.clone.
     */
    @Override public Object clone() { return copy();}

    @Override
    public String toString() {
        return "SkillClan{" +
                "id=" + id +
                ", name=" + name +
                ", detail=" + detail +
                ", levelNeed=" + levelNeed +
                ", strOptions=" + strOptions +
                ", idIcon=" + idIcon +
                ", moneyBuy=" + moneyBuy +
                '}';
    }
}
