/*
 * Runs the mod end to end through the Knot launcher. tooltips feeds item files to the client main
 * and compares the printed tooltips. invokesXpToDrop calls a mixin accessor on a transformed
 * entity class. The last two tests check the rainbow and &-code text translators.
 */
package net.eq;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import fabric.Knot;
import net.eq.quality.RainbowTextTranslator;
import net.eq.quality.TextCodeTranslator;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import org.junit.jupiter.api.Test;

class ModTest {

    @Test
    void tooltips() throws Exception {
        Path dir = Files.createTempDirectory("eq");
        // Four cases: level 10 shows infinite durability; a quality with no level shows level 0
        // with no bonus text; an item with no tag prints its name only; an unknown quality name
        // also prints the name only.
        String[] items = {"{\"name\": \"木棍\", \"tag\": {\"eq_quality\": \"INFERIOR\", \"eq_level\": 10}}",
                "{\"name\": \"弓\", \"tag\": {\"eq_quality\": \"RARE\"}}", "{\"name\": \"石头\"}",
                "{\"name\": \"X\", \"tag\": {\"eq_quality\": \"SHINY\"}}"};
        String[] args = new String[items.length + 1];
        // A relative path, so the test depends on the working directory; this item's tooltip is
        // the first block of the expected output.
        args[0] = "examples/sword.json";
        for (int i = 0; i < items.length; i++) {
            args[i + 1] = Files.writeString(dir.resolve(i + ".json"), items[i]).toString();
        }
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // stdout is captured as UTF-8 so that the non-ASCII text compares exactly; the finally
        // block restores it even if the game throws.
        System.setOut(new PrintStream(buffer, true, UTF_8));
        try {
            Knot.main(args);
        } finally {
            System.setOut(out);
        }
        // Main prints an empty line after each item, which gives the trailing "\n\n" after 石头 and
        // X, whose tooltips are the name alone.
        assertEquals("神话 ★ 钻石剑\n\n等级: 3 §7(+30%耐久)\n\n✦ 词缀 ✦\n  » 锋利 [暴击, 破甲]\n\n✧ 特效 ✧\n  ◆ 吸血\n\n"
                + "劣质 木棍\n\n等级: 10 §7(无限耐久)\n\n  词缀: §7无\n\n  特效: §7无\n\n"
                + "稀有 ★ 弓\n\n等级: 0\n\n  词缀: §7无\n\n  特效: §7无\n\n"
                + "石头\n\nX\n\n", buffer.toString(UTF_8));
    }

    @Test
    void invokesXpToDrop() throws Exception {
        // boot returns its cached loader on later calls, so every test in the run shares one Mixin
        // setup.
        ClassLoader loader = Knot.boot();
        // The class is loaded through the transforming loader so that it carries the mixin; its
        // constructor fixes the returned xp at 7.
        Object entity = loader.loadClass("net.minecraft.class_1309").getConstructor(int.class).newInstance(7);
        Class<?> player = loader.loadClass("net.minecraft.class_1657");
        Class<?> accessor = loader.loadClass("net.eq.mixin.LivingEntityAccessor");
        // After transformation the entity's class implements the accessor interface; the null
        // player is accepted because class_1309's getXpToDrop ignores it.
        assertEquals(7, accessor.getMethod("eq$invokeGetXpToDrop", player).invoke(entity, (Object) null));
    }

    @Test
    void rainbowSpan() {
        // "x§?ab§cd" should give three parts: plain "x", then the span after §? with one sibling
        // per character in differing colours, then "§cd". The span ends at the next § code, and
        // that code stays in the text.
        List<class_2561> parts = RainbowTextTranslator.translate(new class_2585("x§?ab§cd")).method_10855();
        assertEquals(3, parts.size());
        assertEquals("x", parts.get(0).method_10863());
        List<class_2561> rainbow = parts.get(1).method_10855();
        assertEquals("a", rainbow.get(0).method_10851());
        assertEquals("b", rainbow.get(1).method_10851());
        assertNotEquals(rainbow.get(0).method_10866().color(), rainbow.get(1).method_10866().color());
        assertEquals("§cd", parts.get(2).method_10863());
    }

    @Test
    void altCodes() {
        // &a and &R are codes, since upper case counts, while &z is not one and the trailing & has
        // no character after it; translatable arguments and siblings are translated as well.
        class_2561 text = TextCodeTranslator.translate(new class_2585("&aA&z&")
                .method_10852(new class_2588("key", "&lB", 5)).method_10852(new class_2585("&RC")));
        assertEquals("§aA&z&", text.method_10851());
        assertEquals(2, text.method_10855().size());
        // The string argument is translated, and the non-string argument 5 passes through
        // unchanged.
        assertArrayEquals(new Object[] {"§lB", 5}, ((class_2588) text.method_10855().get(0)).method_11023());
        assertEquals("§RC", text.method_10855().get(1).method_10851());
        assertNull(TextCodeTranslator.translate(null));
    }
}
