// Stand-in for a block's state definition: the properties that its states hold.
package net.minecraft.world.level.block.state;

import java.util.Collection;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
    private final Collection<Property<?>> properties;

    public StateDefinition(Collection<Property<?>> properties) { this.properties = properties; }

    public Collection<Property<?>> getProperties() { return properties; }
    public Collection<Property<?>> m_61092_() { return getProperties(); }
}
