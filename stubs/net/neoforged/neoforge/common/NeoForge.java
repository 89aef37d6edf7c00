// Stand-in for NeoForge's holder of the game event bus; the loader sets up a new bus on each load.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

/**
 * Not final, unlike NeoForge's.
 */
public final class NeoForge {
    public static IEventBus EVENT_BUS = BusBuilder.builder().build();

    private NeoForge() {
    }
}
