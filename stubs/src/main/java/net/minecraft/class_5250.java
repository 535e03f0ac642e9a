// Stand-in for Minecraft's mutable text, kept as its JSON.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_5250 implements class_2561 {
    final JsonObject json = new JsonObject();

    class_5250(String text) {
        this.json.addProperty("text", text);
    }

    public class_5250 method_27692(class_124 formatting) {
        this.json.addProperty("color", formatting.name);
        return this;
    }
}
