// Stand-in for Minecraft's VillagerData; m_35571_ is getProfession.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerProfession m_35571_) {
}
