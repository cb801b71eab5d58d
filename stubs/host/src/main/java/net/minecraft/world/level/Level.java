// Stand-in for Minecraft's Level: a world on the client or the server side.
package net.minecraft.world.level;

public final class Level {
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }
}
