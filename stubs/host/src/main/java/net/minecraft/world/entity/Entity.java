// Stand-in for Minecraft's Entity: the members the mod calls, answered from state the run sets.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    public Level level = new Level(false);
    public boolean crouching;
    private final UUID uuid = UUID.randomUUID();

    public boolean m_6047_() {
        return crouching;
    }

    public UUID m_20148_() {
        return uuid;
    }
}
