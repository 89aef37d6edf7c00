// Stand-in for FML's config types.
package net.neoforged.fml.config;

public final class ModConfig {
    private ModConfig() {
    }

    public enum Type {
        /**
         * Only COMMON here; FML also has CLIENT and SERVER.
         */
        COMMON
    }
}
