// Stand-in for NeoForge's mark on a mod class.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
