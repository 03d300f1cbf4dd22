// Stand-in for NeoForge: no config file is read or written, and changes apply at once.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class ModConfigSpec {
    public final List<ConfigValue<?>> values = new ArrayList<>();

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Ignored here, unlike NeoForge, which marks the next value as taking effect only after a
         * world restart.
         */
        public Builder worldRestart() {return this;}

        /**
         * Ignored here, unlike NeoForge, which writes the comment above the value in the config
         * file.
         */
        public Builder comment(String comment) {return this;}

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, text -> {
                int value = Integer.parseInt(text);
                return value >= min && value <= max ? value : null;
            }));
        }

        @SafeVarargs
        public final <V extends Enum<V>> ConfigValue<V> defineEnum(String path, V defaultValue, V... acceptableValues) {
            return add(new ConfigValue<>(path, defaultValue, text -> Stream.of(acceptableValues).filter(value -> value.name().equals(text)).findFirst().orElse(null)));
        }

        private <C extends ConfigValue<?>> C add(C value) {
            spec.values.add(value);
            return value;
        }

        public ModConfigSpec build() {return spec;}
    }

    public static class ConfigValue<T> implements Supplier<T> {
        public final String path;
        /** Null, or NumberFormatException, for a value not allowed. */
        private final Function<String, T> parser;
        private T value;

        ConfigValue(String path, T defaultValue, Function<String, T> parser) {
            this.path = path;
            this.value = defaultValue;
            this.parser = parser;
        }

        @Override
        public T get() {return value;}

        public boolean set(String text) {
            T parsed;
            try {
                parsed = parser.apply(text);
            } catch (NumberFormatException notANumber) {
                parsed = null;
            }
            if (parsed != null) value = parsed;
            return parsed != null;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, Integer defaultValue, Function<String, Integer> parser) {super(path, defaultValue, parser);}
    }
}
