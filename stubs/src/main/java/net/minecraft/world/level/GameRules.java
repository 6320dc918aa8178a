// Stand-in of Minecraft's GameRules: registered rules, and a level's values of them.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    public static final Key<BooleanValue> f_46139_ = m_46189_("naturalRegeneration", Category.PLAYER, BooleanValue.m_46250_(true));
    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

    public GameRules() { TYPES.forEach((key, type) -> rules.put(key, type.m_46352_())); }

    /**
     * Duplicate names are not rejected here, and keys compare by identity, while Minecraft's
     * register throws on a name already registered.
     */
    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name);
        TYPES.put(key, type);
        return key;
    }

    public static Set<Key<?>> keys() { return TYPES.keySet(); }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) rules.get(key); }

    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public int m_46215_(Key<IntegerValue> key) { return m_46170_(key).m_46288_(); }

    public enum Category {
        PLAYER
    }

    public static final class Key<T extends Value<T>> {
        private final String id;

        Key(String id) { this.id = id; }

        public String m_46328_() { return id; }
    }

    public static class Type<T extends Value<T>> {
        final Function<Type<T>, T> constructor;
        final BiConsumer<MinecraftServer, T> callback;

        Type(Function<Type<T>, T> constructor, BiConsumer<MinecraftServer, T> callback) {
            this.constructor = constructor;
            this.callback = callback;
        }

        T m_46352_() { return constructor.apply(this); }
    }

    public abstract static class Value<T extends Value<T>> {
        protected final Type<T> f_46360_;

        protected Value(Type<T> type) { this.f_46360_ = type; }

        protected abstract void m_7377_(String value);

        public abstract String m_5831_();

        /** Sets the rule from text, as the /gamerule command does, then runs its callback. */
        public void setFromArgument(String value, MinecraftServer server) {
            m_7377_(value);
            m_46368_(server);
        }

        @SuppressWarnings("unchecked")
        protected void m_46368_(MinecraftServer server) { if (server != null) f_46360_.callback.accept(server, (T) this); }
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(Type<BooleanValue> type, boolean value) {
            super(type);
            this.value = value;
        }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(type -> new BooleanValue(type, defaultValue), (server, value) -> { });
        }

        public boolean m_46223_() { return value; }

        @Override
        protected void m_7377_(String text) { value = Boolean.parseBoolean(text); }

        @Override
        public String m_5831_() { return Boolean.toString(value); }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public IntegerValue(Type<IntegerValue> type, int value) {
            super(type);
            this.value = value;
        }

        public static Type<IntegerValue> m_46294_(int defaultValue, BiConsumer<MinecraftServer, IntegerValue> callback) { return new Type<>(type -> new IntegerValue(type, defaultValue), callback); }

        public int m_46288_() { return value; }

        public void m_151489_(int value, MinecraftServer server) {
            this.value = value;
            m_46368_(server);
        }

        /**
         * Text that is not a number throws NumberFormatException here, while Minecraft's integer
         * rule reads it as 0.
         */
        @Override
        protected void m_7377_(String text) { value = Integer.parseInt(text); }

        @Override
        public String m_5831_() { return Integer.toString(value); }
    }
}
