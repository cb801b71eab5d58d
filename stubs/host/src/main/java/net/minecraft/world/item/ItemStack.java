// Stand-in for Minecraft's ItemStack: what a hand holds.
package net.minecraft.world.item;

public final class ItemStack {
    private final Item item;

    /** A stack of the item; null for an empty hand. */
    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }
}
