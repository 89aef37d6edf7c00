/*
 * Registers the organic_evolution data attachment that stores each holder's OrganicEvolutionData.
 * ModMain attaches ATTACHMENT_TYPES to the mod event bus, which must happen before the supplier
 * can be used.
 */
package com.fentetia.organic;

import com.fentetia.ModMain;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class OrganicEvolutionAttachments {
    private OrganicEvolutionAttachments() {
    }

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, ModMain.MODID);

    /**
     * Holders start at DEFAULT and their value is saved with them via CODEC. The always-true
     * predicate syncs it to every player through STREAM_CODEC.
     */
    public static final Supplier<AttachmentType<OrganicEvolutionData>> ORGANIC_EVOLUTION =
            ATTACHMENT_TYPES.register(
                    "organic_evolution",
                    () -> AttachmentType.builder(() -> OrganicEvolutionData.DEFAULT)
                            .serialize(OrganicEvolutionData.CODEC)
                            .sync((holder, player) -> true, OrganicEvolutionData.STREAM_CODEC)
                            .build());
}
