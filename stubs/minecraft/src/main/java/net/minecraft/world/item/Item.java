// Stand-in for the game's item: food or not.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Item {
    final FoodProperties food;

    public Item() { this(null); }
    public Item(FoodProperties food) { this.food = food; }
}
