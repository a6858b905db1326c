// Stand-in for Minecraft's client: prints the tooltip of each item given as a JSON file.
package net.minecraft.client.main;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class Main {

    // Each file holds one item: {"name": "...", "tag": {...}}, the tag standing for its NBT.
    public static void main(String[] args) throws IOException {
        for (String path : args) {
            JsonObject item = new JsonParser().parse(Files.readString(Path.of(path))).getAsJsonObject();
            class_2487 tag = item.has("tag") ? new class_2487(item.getAsJsonObject("tag")) : null;
            for (class_2561 line : new class_1799(item.get("name").getAsString(), tag).getTooltip(null, null)) {
                System.out.println(line.method_10863());
            }
            System.out.println();
        }
    }
}
