// Stand-in for Minecraft's Items: the items the mod names.
package net.minecraft.world.item;

public final class Items {
    /** NAME_TAG. */
    public static final Item f_42656_ = new Item();
    /** LEAD. */
    public static final Item f_42655_ = new Item();
    /** VILLAGER_SPAWN_EGG. */
    public static final Item f_42601_ = new Item();
}
