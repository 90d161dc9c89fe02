// Stand-in for Forge's config spec: each value answers its default until set; no file is read or written.
package net.minecraftforge.common;

import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public Builder comment(String comment) { return this; }

        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }
        /**
         * min and max are ignored in this stub; Forge's spec checks each value against the range
         * and corrects one outside it.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(defaultValue); }
        public LongValue defineInRange(String path, long defaultValue, long min, long max) { return new LongValue(defaultValue); }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), new ForgeConfigSpec()); }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T defaultValue) { value = defaultValue; }

        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(boolean defaultValue) { super(defaultValue); } }
    public static class IntValue extends ConfigValue<Integer> { IntValue(int defaultValue) { super(defaultValue); } }
    public static class LongValue extends ConfigValue<Long> { LongValue(long defaultValue) { super(defaultValue); } }
}
