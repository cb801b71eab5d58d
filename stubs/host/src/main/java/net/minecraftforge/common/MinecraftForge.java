// Stand-in for Forge's MinecraftForge: the bus that game events are posted on.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
