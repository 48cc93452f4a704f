package unnamed;

import java.text.Normalizer;

/**
 * The character table of the protocol's compact strings: DataBuffer writes each character as its
 * index here and BinaryReader reads it back, so both ends use this one table. It holds printable
 * ASCII and the Vietnamese letters.
 */
public class CharTable {
    public static final String alphabet = build();

    private static String build() {
        StringBuilder s = new StringBuilder();
        for (char c = ' '; c <= '~'; c++) {
            s.append(c);
        }
        int letters = s.length();
        s.append("\u0103\u00e2\u0111\u00ea\u00f4\u01a1\u01b0");
        for (char vowel : "a\u0103\u00e2e\u00eaio\u00f4\u01a1u\u01b0y".toCharArray()) {
            for (char tone : "\u0300\u0301\u0303\u0309\u0323".toCharArray()) {
                s.append(Normalizer.normalize("" + vowel + tone, Normalizer.Form.NFC));
            }
        }
        return s + s.substring(letters).toUpperCase();
    }
}
