// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Component {
    /** Filled from each mod's en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {return new Component(text, null);}

    public static Component translatable(String key, Object... args) {return new Component(key, args);}

    /**
     * The color is ignored here, unlike Minecraft, which sets it on the component's style and
     * returns it.
     */
    public Component withColor(int color) {return this;}

    public String getString() {
        if (args == null) return text;
        Object[] strings = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(text, text), strings);
    }
}
