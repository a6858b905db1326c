// Stand-in for Minecraft's NbtList, held as a JSON array.
package net.minecraft;

import com.google.gson.JsonArray;

public class class_2499 {

    private final JsonArray json;

    public class_2499(JsonArray json) {
        this.json = json;
    }

    public int size() {
        return json.size();
    }

    /**
     * An out-of-range index throws here, unlike Minecraft, which gives an empty compound.
     */
    public class_2487 method_10602(int index) {
        return new class_2487(json.get(index).getAsJsonObject());
    }

    public String method_10608(int index) {
        return json.get(index).getAsString();
    }
}
