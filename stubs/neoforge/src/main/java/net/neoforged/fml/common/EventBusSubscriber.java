// Stand-in for NeoForge's mark on a class whose listeners the loader subscribes to the game bus.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    String modid();
}
