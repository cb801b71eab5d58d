// Stand-in for Minecraft's InteractionResult: what an interaction that was handled returns.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    PASS
}
