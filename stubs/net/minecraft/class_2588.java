// Stand-in for Minecraft's TranslatableText; with no language loaded it shows its key and arguments.
package net.minecraft;

public class class_2588 extends class_5250 {

    private final String key;
    private final Object[] args;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    public Object[] method_11023() {
        return args;
    }

    /**
     * Arguments are appended after the key here, whereas Minecraft, lacking a translation, shows
     * the key alone.
     */
    public String method_10851() {
        StringBuilder sb = new StringBuilder(key);
        for (Object arg : args) {
            sb.append(' ').append(arg instanceof class_2561 text ? text.method_10863() : arg);
        }
        return sb.toString();
    }

    public class_5250 method_27662() {
        return new class_2588(key, args);
    }
}
