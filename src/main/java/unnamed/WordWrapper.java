/*
 * Handles one pending key for the text field. Control keys go to the printer, and printable
 * keys are inserted at the cursor. Certain keys instead rewrite letters of the word that ends at
 * the cursor, using the ALTERNATE_LETTERS table. The method reads the text, the cursor (startPos)
 * and the line offset from field, then scans back to the start of the current word and counts
 * which of its letters occur in the table. It then does one of three things: swaps one letter for
 * a row chosen by the key, resets earlier table letters while applying a group, or simply inserts
 * the key. Every path except the early return for full text ends with pendingKey set to -1 and the
 * field marked modified, while the fields blocked and capitalizeNext carry sentence-start state
 * across calls.
 */
package unnamed;

/**
 * Replaces letters of the word being typed with alternatives from letter
 * groups, depending on the key pressed and the existing characters.
 */
public class WordWrapper extends TextWrapBase {

    /** The keyboard's key labels by layout (0 letters and tone keys, 1 digits and symbols), in key order (KeyboardLayout fills them). */
    public static char[][] CODES = new char[2][];
    /** Row 0: the vowels; rows 1 to 5: the same vowels with each tone (KeyboardLayout fills them). */
    public static char[][] ALTERNATE_LETTERS = new char[6][];

    /**
     * Expects pendingKey to hold a key code, or -1 when no key is waiting. A value of -1 skips all
     * editing but still marks the field modified and may notify the listener.
     */
    @Override
    public void layoutText() {
        String letters = field.getText();

        int length = letters.length();
        // At or past maxLength, a locked field with a waiting key wipes its label and continues
        // with empty text, so the key starts afresh. Otherwise the method returns at once, leaving
        // pendingKey set and modified untouched, so the key stays pending.
        if (length >= field.maxLength) {
            if (field.locked && pendingKey != -1) {
                field.setText("");
                letters = "";
            } else {
                return;
            }
        }

        int searchKey = pendingKey;
        if (searchKey >= 0) {
            // Codes below 32 are control characters. They are handed to the printer instead of
            // being inserted, and pendingKey is cleared further down.
            if (searchKey < 32) {
                field.printText(searchKey);
            } else {

                // findChar is left early when an alternate-letter key finds no letter to replace.
                // Nothing is written then, and only the final clear consumes the key.
                findChar:
                {
                    if (searchKey >= 0) {
                        nextText = "";
                        wordStart = 0;
                        if (letters.length() > 0) {
                            // start is the line offset that is added to startPos to index letters,
                            // and wordStart is kept relative to it. Example: with letters "ab cd",
                            // start 0 and startPos 5, the scan meets the space at index 2, so
                            // wordStart becomes 3 and nextText is "cd". With no space, wordStart
                            // stays 0 and the word runs from start up to the cursor.
                            int start = field.lineWidth();
                            // walk back to the space before the current word
                            for (int x = (field.startPos + start - 1); x >= 0; x--) {
                                if (letters.charAt(x) == ' ') {
                                    wordStart = (x + 1 - start);
                                    break;
                                }
                            }
                            nextText = letters.substring(wordStart + start, start + field.startPos);
                        }
                        // offset counts every table hit, so a character present in two rows counts
                        // twice. g ends as the index of the last grouped letter, group as the last
                        // row above 0 that was hit, and h flags a y or Y among them.
                        if (inputMode == 0 && nextText.length() > 0) {
                            // count the letters of the word that belong to a group
                            int offset = 0;
                            int g = -1;
                            int group = 0;
                            int h = 0;
                            char test;
                            for (int c = 0; c < nextText.length(); c++) {
                                for (int a = 0; a < ALTERNATE_LETTERS.length; a++) {
                                    for (int b = 0; b < ALTERNATE_LETTERS[a].length; b++) {
                                        test = nextText.charAt(c);
                                        if (test == ALTERNATE_LETTERS[a][b]) {
                                            offset++;
                                            if (test == 'y' || test == 'Y') {
                                                h = 1;
                                            }
                                            if (a > 0) {
                                                group = a;
                                            }
                                            g = c;
                                        }
                                    }
                                }
                            }
                            String text;
                            int from;
                            int to;
                            place:
                            {
                                if (inputMode == 0) {
                                    int key = pendingKey;
                                    char[] codes = CODES[0];
                                    // Keys equal to CODES[0][4] through [7], and [8] unless
                                    // separatorCode is 44, pick a replacement row instead of being
                                    // typed. The mapping is [4] to row 4, [5] to row 1, [6] to row
                                    // 3, [7] to row 2 and [8] to row 5, and the column b of the
                                    // matched letter is kept.
                                    if (key == codes[4] || key == codes[5] || key == codes[6] || key == codes[7]
                                            || separatorCode != 44 && key == codes[8]) {
                                        boolean matched;
                                        matchFound:
                                        {
                                            notFound:
                                            {
                                                replace:
                                                {
                                                    String lowerCaseText;
                                                    findAlt:
                                                    {
                                                        // Beyond the simple cases a later table hit is
                                                        // chosen. With offset 2 it is the hit at g once one
                                                        // earlier hit is seen; with offset 3 it is the
                                                        // second hit, or the third when a y is present.
                                                        // Example: offset 3, h 0 and hits at positions 0, 1
                                                        // and 2 select position 1. Any other offset finds
                                                        // nothing and leaves findChar.
                                                        if (offset != 1 && (offset != 2 || g != nextText.length() - 1)) {
                                                            int seen = 0;
                                                            for (int x = 0; x < nextText.length(); x++) {
                                                                for (int a = 0; a < ALTERNATE_LETTERS.length; a++) {
                                                                    for (int b = 0; b < ALTERNATE_LETTERS[a].length; b++) {
                                                                        if (nextText.charAt(x) == ALTERNATE_LETTERS[a][b]) {
                                                                            if (offset == 2 && seen > offset - 2 && g == x
                                                                                    || offset == 3 && seen > 0 && h == 0
                                                                                    || offset == 3 && seen > 1 && h != 0) {
                                                                                int altIndex = pendingKey;
                                                                                char[] altCodes = CODES[0];
                                                                                if (altIndex == altCodes[4]) {
                                                                                    // String.replace changes every occurrence of that
                                                                                    // character in the word, not only the one at
                                                                                    // position x.
                                                                                    lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[4][b]);
                                                                                } else if (altIndex == altCodes[5]) {
                                                                                    lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[1][b]);
                                                                                } else if (altIndex == altCodes[6]) {
                                                                                    lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[3][b]);
                                                                                } else if (altIndex == altCodes[7]) {
                                                                                    lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[2][b]);
                                                                                } else if (altIndex == altCodes[8]) {
                                                                                    lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[5][b]);
                                                                                } else {
                                                                                    break replace;
                                                                                }
                                                                                // Only the letter at x keeps the new tone.
                                                                                lowerCaseText = replaceAt(nextText, x, lowerCaseText.charAt(x));
                                                                                break findAlt;
                                                                            }
                                                                            seen++;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            break notFound;
                                                        }
                                                        // a single grouped letter, or two with the second at the end
                                                        for (int x = 0; x < nextText.length(); x++) {
                                                            for (int a = 0; a < ALTERNATE_LETTERS.length; a++) {
                                                                for (int b = 0; b < ALTERNATE_LETTERS[a].length; b++) {
                                                                    if (nextText.charAt(x) == ALTERNATE_LETTERS[a][b]) {
                                                                        int altIndex = pendingKey;
                                                                        char[] altCodes = CODES[0];
                                                                        if (altIndex == altCodes[4]) {
                                                                            lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[4][b]);
                                                                        } else if (altIndex == altCodes[5]) {
                                                                            lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[1][b]);
                                                                        } else if (altIndex == altCodes[6]) {
                                                                            lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[3][b]);
                                                                        } else if (altIndex == altCodes[7]) {
                                                                            lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[2][b]);
                                                                        } else if (altIndex == altCodes[8]) {
                                                                            lowerCaseText = nextText.replace(nextText.charAt(x), ALTERNATE_LETTERS[5][b]);
                                                                        } else {
                                                                            break replace;
                                                                        }
                                                                        // Only the letter at x keeps the new tone.
                                                                        lowerCaseText = replaceAt(nextText, x, lowerCaseText.charAt(x));
                                                                        break findAlt;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break notFound;
                                                    }
                                                    // A key that passes the outer test but none of the
                                                    // inner ones skips this assignment yet still counts
                                                    // as matched, so the word is written back unchanged.
                                                    nextText = lowerCaseText;
                                                }
                                                matched = true;
                                                break matchFound;
                                            }
                                            matched = false;
                                        }
                                        if (!matched) {
                                            break findChar;
                                        }
                                        // The replacement spans wordStart to startPos, so only the
                                        // word is rewritten and the key itself is not inserted.
                                        text = nextText;
                                        from = wordStart;
                                        to = field.startPos;
                                        break place;
                                    }
                                }
                                boolean replaced;
                                int key;
                                // A normal key typed after a word with two or more hits, and a
                                // group above row 0, resets the earlier grouped letters to row 0.
                                // It also moves the last one, at g, to row group in the same
                                // column. Space, period and comma skip this step.
                                if (offset >= 2 && (key = pendingKey) != 32 && key != 46 && key != 44 && group > 0) {
                                    replaced = false;
                                    search:
                                    for (int x = 0; x < nextText.length(); x++) {
                                        for (int a = 0; a < ALTERNATE_LETTERS.length; a++) {
                                            for (int b = 0; b < ALTERNATE_LETTERS[a].length; b++) {
                                                if (nextText.charAt(x) == ALTERNATE_LETTERS[a][b]) {
                                                    // Reaching g ends the scan, so letters after it are
                                                    // left alone. replaced turns true only when an
                                                    // earlier letter was reset to row 0.
                                                    if (x == g) {
                                                        nextText = replaceAt(nextText, x, ALTERNATE_LETTERS[group][b]);
                                                        break search;
                                                    }
                                                    nextText = replaceAt(nextText, x, ALTERNATE_LETTERS[0][b]);
                                                    replaced = true;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    replaced = false;
                                }
                                // When letters were reset, the rebuilt word plus the key is
                                // written over wordStart to startPos + 1. Otherwise only the key
                                // is inserted at the cursor.
                                if (replaced) {
                                    text = nextText + (char) pendingKey;
                                    from = wordStart;
                                    to = field.startPos + 1;
                                } else {
                                    // A space after text ending in a period sets blocked and
                                    // capitalizeNext. blocked stops further spaces from repeating
                                    // this, and the first non-space key clears both flags.
                                    if (pendingKey == 32 && !blocked && letters.endsWith(".")) {
                                        blocked = true;
                                        capitalizeNext = true;
                                    } else if (blocked && pendingKey != 32) {
                                        capitalizeNext = false;
                                        blocked = false;
                                    }
                                    nextText = nextText + (char) pendingKey;
                                    text = "" + (char) pendingKey;
                                    from = field.startPos;
                                    to = from + 1;
                                }
                            }

                            field.setLine(text, from, to);
                            pendingKey = -1;
                        } else {
                            int kind = inputMode;
                            // With an empty word or inputMode not 0, the key is typed only in mode
                            // 1, or in mode 0 when separatorCode lies outside 4 to 8. Otherwise it
                            // is dropped without being written.
                            if (kind == 0 && (separatorCode < 4 || separatorCode > 8) || kind == 1) {
                                if (pendingKey == 32 && !blocked && letters.endsWith(".")) {
                                    blocked = true;
                                    capitalizeNext = true;
                                } else if (blocked && pendingKey != 32) {
                                    capitalizeNext = false;
                                    blocked = false;
                                }
                                String wrapText = "" + (char) pendingKey;
                                int caret = field.startPos;
                                field.setLine(wrapText, caret, caret + 1);
                            }
                            pendingKey = -1;
                        }
                    }
                }
            }

            // Clears the key for the control-character and not-found paths, which skip the clears
            // above; the other paths have already cleared it.
            pendingKey = -1;
        }
        // modified is set on every path that reaches here, even when no key was waiting. The
        // listener hears of the change only when done is set.
        field.modified = true;
        if (done) {
            owner.listener.onTextChanged(true);
        }
    }

    /** The word with only its letter at x changed to c. */
    static String replaceAt(String word, int x, char c) {
        return word.substring(0, x) + c + word.substring(x + 1);
    }
}
