// Stand-in for Minecraft's NbtCompound, held as a JSON object.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_2487 {

    private final JsonObject json;

    public class_2487(JsonObject json) {
        this.json = json;
    }

    public boolean method_10545(String key) {
        return json.has(key);
    }

    public String method_10558(String key) {
        return json.has(key) ? json.get(key).getAsString() : "";
    }

    public int method_10550(String key) {
        return json.has(key) ? json.get(key).getAsInt() : 0;
    }

    /**
     * The type argument is ignored, unlike Minecraft, which gives an empty list when the elements
     * are of another type.
     */
    public class_2499 method_10554(String key, int type) {
        return new class_2499(json.has(key) ? json.getAsJsonArray(key) : new JsonArray());
    }
}
