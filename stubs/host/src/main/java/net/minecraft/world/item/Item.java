// Stand-in for Minecraft's Item: a kind of item, known by identity.
package net.minecraft.world.item;

public final class Item {
}
