// Stand-in for NeoForge's config spec: ranged int values read from a TOML file with night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModConfigSpec {
    private final List<IntValue> values;
    private final Map<List<String>, String> comments;
    private boolean loaded;

    private ModConfigSpec(List<IntValue> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            config.load();
            for (IntValue value : values) {
                value.correct(config);
            }
            comments.forEach(config::setComment);
            config.save();
        }
        loaded = true;
    }

    public static final class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            takeComment();
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            push(name);
            IntValue value = new IntValue(List.copyOf(path), defaultValue, min, max);
            values.add(value);
            pop();
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values, comments);
        }

        private void takeComment() {
            if (comment != null) {
                comments.put(List.copyOf(path), comment);
                comment = null;
            }
        }
    }

    public static final class IntValue {
        private final List<String> path;
        private final int defaultValue;
        private final int min;
        private final int max;
        private Integer value;

        private IntValue(List<String> path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public int get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return value;
        }

        private void correct(CommentedFileConfig config) {
            Object raw = config.get(path);
            // An out-of-range number falls back to the default here, where NeoForge clamps it to
            // the nearest bound.
            value = raw instanceof Number number && number.longValue() >= min && number.longValue() <= max
                    ? number.intValue() : defaultValue;
            config.set(path, value);
        }
    }
}
