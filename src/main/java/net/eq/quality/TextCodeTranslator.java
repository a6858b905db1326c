/*
 * Rebuilds a text tree recursively, applying ColorCode.translateAltCodes to each literal string
 * and to each String argument of class_2588 nodes. Text arguments and siblings are translated
 * recursively, and the original style is copied onto each rebuilt node. Other node kinds are
 * copied, and their sibling list is cleared so that siblings are re-added only once, in translated
 * form.
 */
package net.eq.quality;

import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_5250;

public class TextCodeTranslator {

    public static class_2561 translate(class_2561 text) {
        if (text == null) return null;

        class_5250 result;
        if (text instanceof class_2585 literal) {
            result = new class_2585(ColorCode.translateAltCodes(literal.method_10851()));
        } else if (text instanceof class_2588 translatable) {
            Object[] args = translatable.method_11023();
            Object[] newArgs = new Object[args.length];

            for (int j = 0; j < args.length; j++) {
                if (args[j] instanceof class_2561 textArg) {
                    newArgs[j] = translate(textArg);
                } else if (args[j] instanceof String strArg) {
                    // Only String arguments are converted; non-text, non-String arguments pass
                    // through unchanged.
                    newArgs[j] = ColorCode.translateAltCodes(strArg);
                } else {
                    newArgs[j] = args[j];
                }
            }

            result = new class_2588(translatable.method_11022(), newArgs);
        } else {
            result = text.method_27662();
            result.method_10855().clear();
        }

        result.method_10862(text.method_10866());

        for (class_2561 sibling : text.method_10855()) {
            result.method_10852(translate(sibling));
        }

        return result;
    }

}
