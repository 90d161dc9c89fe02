// Stand-in for the game's sounds that the mods play.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent WOOL_PLACE = new SoundEvent(), f_12642_ = WOOL_PLACE;
    public static final SoundEvent GENERIC_EAT = new SoundEvent(), f_11912_ = GENERIC_EAT;
    public static final SoundEvent PLAYER_BURP = new SoundEvent(), f_12321_ = PLAYER_BURP;
}
