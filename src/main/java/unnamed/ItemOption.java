/*
 * Parses a comma-separated list of integers into an option's value array and turns it into display
 * text using the shared templates in GameData. Slot 0 picks the option template, slot 1 holds the
 * main value, slot 2 an optional extra used as a cap or upper bound, and slot 3 an optional tail
 * used as an offset or level threshold. The text builders look up the template by slot 0, fill its
 * placeholder through TextRenderer.format and substitute "@" and similar markers. Two switch
 * tables convert between ids and option codes in both directions.
 */
package unnamed;

import java.util.Arrays;

public class ItemOption {
    public int[] values;

    public ItemOption(String text) {
        // Each part must be a plain integer or parseInt throws NumberFormatException, so "5,10"
        // yields values {5,10} and a stray space fails.
        String[] parts = TextRenderer.split(text,
                ",");
        values = new int[parts.length];

        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i]);
        }
    }

    /**
     * Ids 406 to 413 map to codes 199 to 206 (id minus 207), and 826 and 827 map to 344 and 345;
     * any other id gives -1. getId is the exact inverse.
     */
    public static int toCode(int id) {
        switch (id) {
            case 406:
                return 199;
            case 407:
                return 200;
            case 408:
                return 201;
            case 409:
                return 202;
            case 410:
                return 203;
            case 411:
                return 204;
            case 412:
                return 205;
            case 413:
                return 206;
            case 826:
                return 344;
            case 827:
                return 345;
        }
        return -1;
    }

    public static ItemOption fromId(int id) {
        // Builds a four-slot option with main value 0, extra -1 and tail 0; an unlisted id
        // produces type -1.
        return new ItemOption(toCode(id) + ",0,-1,0");
    }

    /**
     * Only 1023 to 1030 have a colour; any other value returns an empty string, which
     * buildDescription then substitutes for "color".
     */
    public static String colorHex(int v) {
        switch (v) {
            case 1023:
                return "44ff00";
            case 1024:
                return "ff0000";
            case 1025:
                return "9c00ff";
            case 1026:
                return "fcff00";
            case 1027:
                return "00b4ff";
            case 1028:
                return "ff4700";
            case 1029:
                return "ff7df9";
            case 1030:
                return "fffffd";
        }
        return "";
    }

    public boolean isType443() {
        return values[0] == 443;
    }

    public String text() {
        // Every "@" becomes the extra, which is -1 when the option has fewer than three slots.
        return TextRenderer.format(GameData.getInstance().optionTemplates[values[0]].name,
                "" + values[1]).replaceAll("@", "" + getExtra());
    }

    public String formatValue(int curValue) {
        int i;
        // The tail is added as an offset only when a fourth slot exists.
        if (values.length > 3) {
            i = curValue + values[3];
        } else {
            i = curValue;
        }

        // Integer division truncates, for example tail 3 and curValue 27 give i = 30 and add 3, so
        // main value 5 becomes 8, then capped by the extra.
        int result = values[1] + i / 10;

        // the value is capped by the extra field
        if (result > getExtra()) {
            result = getExtra();
        }

        return TextRenderer.format(GameData.getInstance().optionTemplates[values[0]].name, "" + result)
                .replaceAll("@", "" + getExtra());
    }

    public String render(int curVal) {
        // Template type 54 formats the value as an amount, type 52 substitutes a linked name, and
        // otherwise category 98 shows the value divided by 100.
        if (lookupItem().type == 54) {
            return TextRenderer.format(GameData.getInstance().optionTemplates[values[0]].name,
                    TextRenderer.formatAmount(values[1]));
        }
        if (lookupItem().type == 52) {
            String s = TextRenderer.format(GameData.getInstance().optionTemplates[values[0]].name, "" + values[1]);
            // find the linked entry with the given id in the same group
            for (int i = 0; i < GameData.getInstance().linkedTemplates.length; i++) {
                if (GameData.getInstance().linkedTemplates[i].id == curVal
                        && GameData.getInstance().linkedTemplates[i].group == lookupItem().group) {
                    return s.replaceAll("@", GameData.getInstance().linkedTemplates[i].name);
                }
            }
            // Null is returned when no linked entry matches both curVal and the template's group,
            // so callers must handle it.
            return null;
        }

        if (lookupItem().category == 98) {
            String s = GameData.getInstance().optionTemplates[values[0]].name;
            // A stored 250 is displayed as "2.5".
            return TextRenderer.format(s,
                    "" + (float) values[1] / 100);
        } else {
            String s = GameData.getInstance().optionTemplates[values[0]].name;
            return TextRenderer.format(s,
                    "" + values[1]);
        }

    }

    public int getId() {
        switch (values[0]) {
            case 199:
                return 406;
            case 200:
                return 407;
            case 201:
                return 408;
            case 202:
                return 409;
            case 203:
                return 410;
            case 204:
                return 411;
            case 205:
                return 412;
            case 206:
                return 413;
            case 344:
                return 826;
            case 345:
                return 827;
        }
        return -1;
    }

    public ItemOptionTemplate lookupItem() {
        return GameData.getInstance().optionTemplates[values[0]];
    }

    public int getType() {
        return values[0];
    }

    public int getValue() {
        return values[1];
    }

    public int setValue(int v) {
        return values[1] = v;
    }

    public int addValue(int v) {
        return values[1] += v;
    }

    public boolean isSpecial() {
        return values[0] == 159 || values[0] == 163 || values[0] == 164 || values[0] == 165;
    }

    public int getExtra() {
        // A missing extra is reported as -1, which the text builders treat as absent.
        if (values.length < 3) {
            return -1;
        }
        return values[2];
    }

    public int setExtra(int v) {
        // Needs at least three slots, since there is no length check.
        return values[2] = v;
    }

    /**
     * Produces the same comma form the constructor parses, so new ItemOption(o.joinValues())
     * reproduces the values.
     */
    public String joinValues() {
        String result = "";
        for (int i = 0; i < values.length; i++) {
            result += values[i];
            if (i < values.length - 1) {
                result += ",";
            }
        }
        return result;
    }

    public int getTail() {
        // A missing fourth slot is reported as 0 through the caught index exception.
        try {
            return values[3];
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isType361() {
        return values[0] == 361;
    }

    public boolean isAtLeast(Item item) {
        try {
            // True only when a tail exists and is at least the item's level; a short array gives
            // false.
            if (values[3] >= item.getLevel()) {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    public String buildDescription() {
        // Template types 104, 103 and 101 are checked before the slot-0 check for 340, and then
        // the range and single-value forms follow.
        if (lookupItem().type == 104) {
            return TextRenderer.format(GameData.getInstance().optionTemplates[values[0]].name, TextRenderer.formatNumber(values[1]));
        }
        if (lookupItem().type == 103) {
            // Needs four slots; slot 1 indexes item templates and also selects the colour, and
            // "\\$" is escaped because replaceAll takes a regex.
            return GameData.getInstance().optionTemplates[values[0]].name
                    .replaceAll("@", GameData.getInstance().itemTemplates[values[1]].name)
                    .replaceAll("#", String.valueOf(values[2]))
                    .replaceAll("color", colorHex(values[1]))
                    .replaceAll("\\$", String.valueOf(values[3]));
        }
        if (lookupItem().type == 101 && values[1] > 0) {
            return TextRenderer.format(GameData.getInstance().optionTemplates[values[0]].name,
                    GameData.getInstance().itemTemplates[values[1]].name);
        }
        if (values[0] == 340 && values[1] > 0) {
            return LangText.prefix
                    + " "
                    + GameData.getInstance().itemTemplates[values[1]].name;
        }
        // Values {t,5,12} render as "(5-12)"; equal main value and extra fall through to the
        // single-value form.
        if (values[1] >= 0 && getExtra() >= 0 && values[1] != getExtra()) {
            return TextRenderer.format(GameData.getInstance().optionTemplates[values[0]].name,
                    "(" + TextRenderer.formatNumber(values[1]) + "-" + TextRenderer.formatNumber(getExtra()) + ")");
        }
        if (values[1] >= 0) {
            return TextRenderer.format(GameData.getInstance().optionTemplates[values[0]].name, TextRenderer.formatNumber(values[1]));
        }
        // With a negative main value, the extra is shown alone if it is non-negative, otherwise an
        // empty string is returned.
        return getExtra() >= 0
                ? TextRenderer.format(GameData.getInstance().optionTemplates[values[0]].name,
                        TextRenderer.formatNumber(getExtra()))
                : "";
    }

    @Override
    public String toString() {
        return "ItemOption{a="
                + Arrays.toString(values)
                + "}";
    }
}
