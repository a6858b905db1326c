// Stand-in for Minecraft's LiteralText.
package net.minecraft;

public class class_2585 extends class_5250 {

    private final String string;

    public class_2585(String string) {
        this.string = string;
    }

    public String method_10851() {
        return string;
    }

    public class_5250 method_27662() {
        return new class_2585(string);
    }
}
