// Stand-in of Forge's ForgeConfigSpec: sections, commented values with defaults and ranges, and
// loading a TOML file with night-config as Forge does (missing values written with defaults, a
// value of the wrong type or out of range set back to its default).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) value.load(config);
            config.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<String> comments = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * A dotted name stays one key here, while Forge splits it on dots into nested sections;
         * the same holds for define and defineInRange.
         */
        public Builder push(String path) {
            section.add(path);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            comments.add(comment);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue)); }

        /**
         * The comment written to the file has no range line, while Forge adds the allowed range to
         * a ranged value's comment.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return add(new DoubleValue(path(name), defaultValue, min, max)); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = " " + String.join("\n ", comments);
            comments.clear();
            values.add(value);
            return value;
        }
    }

    public abstract static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final T defaultValue;
        String comment;
        T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        /** The value read from the file, or the default when it is missing or not valid. */
        abstract T correct(Object read);

        void load(CommentedConfig config) {
            value = correct(config.get(path));
            config.set(path, value);
            config.setComment(path, comment);
        }

        /**
         * Only changes the value in memory, while Forge's set also writes it into the loaded
         * config.
         */
        public void set(T value) { this.value = value; }

        /**
         * Before load this returns the default, while Forge's get throws when the config is not
         * yet loaded.
         */
        @Override
        public T get() { return value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue); }

        @Override
        Boolean correct(Object read) { return read instanceof Boolean bool ? bool : defaultValue; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Double correct(Object read) {
            boolean valid = read instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max;
            return valid ? ((Number) read).doubleValue() : defaultValue;
        }
    }
}
