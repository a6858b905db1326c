package net.eq.quality;

import java.awt.Color;

import net.minecraft.class_2583;
import net.minecraft.class_2585;
import net.minecraft.class_5250;

public class ColorCode {

    private static final String CODES = "0123456789abcdefklmnorABCDEFKLMNOR";

    // "&" before a colour or format code becomes "§"; any other "&" stays
    public static String translateAltCodes(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == '&' && CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = '§';
            }
        }
        return new String(chars);
    }

    // One sibling a character, the hue going once round the colour wheel over the string
    public static class_5250 rainbowText(String text) {
        class_5250 result = new class_2585("");
        for (int i = 0; i < text.length(); i++) {
            int rgb = Color.HSBtoRGB((float) i / text.length(), 1f, 1f) & 0xFFFFFF;
            result.method_10852(new class_2585(String.valueOf(text.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(rgb)));
        }
        return result;
    }
}
