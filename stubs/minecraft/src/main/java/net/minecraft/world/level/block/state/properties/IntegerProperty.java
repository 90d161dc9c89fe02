// Stand-in for an integer block state property; a new block's state takes its minimum.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    private IntegerProperty(String name, int min) { super(name, min); }

    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min); }
}
