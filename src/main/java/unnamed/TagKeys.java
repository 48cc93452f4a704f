/*
 * Eight static getters supply fixed "c#"-prefixed tag strings; none takes arguments or holds
 * state.
 */
package unnamed;

public class TagKeys {
    /**
     * Returning a literal means every call yields the same interned String instance.
     */
    public static String getTagThuy() {
        return "c#thuy";
    }

    public static String getTagKim() {
        return "c#kim";
    }

    public static String getTagWhite() {
        return "c#white";
    }

    public static String getTagYellow() {
        return "c#yellow";
    }

    public static String getTagTho() {
        return "c#tho";
    }

    public static String getTagMoc() {
        return "c#moc";
    }

    public static String getTagHoa() {
        return "c#hoa";
    }

    public static String getTagGreen() {
        return "c#green";
    }
}
