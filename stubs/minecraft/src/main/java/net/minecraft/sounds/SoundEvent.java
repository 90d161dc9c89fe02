// Stand-in for a game sound; nothing plays it.
package net.minecraft.sounds;

public class SoundEvent {}
