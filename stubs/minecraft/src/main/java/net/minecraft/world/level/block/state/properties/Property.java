// Stand-in for a block state property: equal by name and type, with the value a new block's state takes.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final T defaultValue;

    protected Property(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() { return name; }
    public String m_61708_() { return getName(); }
    public T getDefault() { return defaultValue; }

    @Override
    public boolean equals(Object other) { return other != null && other.getClass() == getClass() && ((Property<?>) other).name.equals(name); }

    @Override
    public int hashCode() { return name.hashCode(); }
}
