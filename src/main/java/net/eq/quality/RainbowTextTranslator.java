/*
 * Rebuilds a text tree recursively, turning spans between "§?" markers in literal strings into
 * ColorCode.rainbowText segments. translate converts each node by its kind, copies its style, then
 * recurses over its siblings. translateRainbowString scans one string and splits it into plain and
 * rainbow pieces. isColorCode decides which section codes end a rainbow span.
 */
package net.eq.quality;

import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_5250;

public class RainbowTextTranslator {

    private static final char SECTION = '§';

    public static class_2561 translate(class_2561 text) {
        // Null input returns null rather than throwing.
        if (text == null) return null;

        class_5250 result;

        if (text instanceof class_2585 literal) {
            result = translateRainbowString(literal.method_10851());
        } else if (text instanceof class_2588 translatable) {
            Object[] args = translatable.method_11023();
            Object[] newArgs = new Object[args.length];
            for (int j = 0; j < args.length; j++) {
                // Text arguments are translated recursively and String arguments are scanned for
                // rainbow markers. Any other argument is kept unchanged.
                if (args[j] instanceof class_2561 textArg) {
                    newArgs[j] = translate(textArg);
                } else if (args[j] instanceof String strArg) {
                    newArgs[j] = translateRainbowString(strArg);
                } else {
                    newArgs[j] = args[j];
                }
            }
            result = new class_2588(translatable.method_11022(), newArgs);
        } else {
            // The siblings of the copy are cleared because the loop below re-adds every sibling in
            // translated form; without the clear they would appear twice.
            result = text.method_27662();
            result.method_10855().clear();
        }

        // The source node's style is carried over to the rebuilt node.
        result.method_10862(text.method_10866());

        for (class_2561 sibling : text.method_10855()) {
            result.method_10852(translate(sibling));
        }

        return result;
    }

    // "§?" toggles rainbow mode; a color code or reset inside rainbow mode ends it
    private static class_5250 translateRainbowString(String str) {
        // SECTION + "?" is string concatenation, giving "§?". Strings without it become a single
        // plain literal.
        if (!str.contains(SECTION + "?")) {
            return new class_2585(str);
        }

        class_5250 result = new class_2585("");
        StringBuilder current = new StringBuilder();
        boolean rainbowMode = false;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);

            // A "§" as the last character is not read as a code and is kept as a normal character.
            if (c == SECTION && i + 1 < str.length()) {
                char code = str.charAt(i + 1);

                // The buffer is flushed in the current mode, then the mode flips, and the marker
                // itself is dropped. For example, "a§?bc§?d" gives plain "a", rainbow "bc" and
                // plain "d".
                if (code == '?') {
                    if (current.length() > 0) {
                        if (rainbowMode) {
                            result.method_10852(ColorCode.rainbowText(current.toString()));
                        } else {
                            result.method_10852(new class_2585(current.toString()));
                        }
                        current.setLength(0);
                    }
                    rainbowMode = !rainbowMode;
                    i++;
                } else if (rainbowMode && (code == 'r' || isColorCode(code))) {
                    if (current.length() > 0) {
                        result.method_10852(ColorCode.rainbowText(current.toString()));
                        current.setLength(0);
                    }
                    rainbowMode = false;
                    current.append(c);
                    current.append(code);
                    i++;
                } else {
                    current.append(c);
                    current.append(code);
                    i++;
                }
            } else {
                current.append(c);
            }
        }

        // A "§?" that is never closed leaves the rest of the string rainbow.
        if (current.length() > 0) {
            if (rainbowMode) {
                result.method_10852(ColorCode.rainbowText(current.toString()));
            } else {
                result.method_10852(new class_2585(current.toString()));
            }
        }

        return result;
    }

    private static boolean isColorCode(char code) {
        // The check is case-insensitive, so "A" through "F" count as color codes too.
        code = Character.toLowerCase(code);
        return "0123456789abcdef".indexOf(code) >= 0;
    }
}
