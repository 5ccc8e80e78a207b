/*
 * Gives each player entity its own zone-levels provider when Forge gathers capabilities for a new
 * entity, and leaves other entities without one.
 */
package net.renmevik.zones.capability

import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.renmevik.zones.Core
import net.renmevik.zones.capability.zone.ZoneLevelsProvider

@Mod.EventBusSubscriber
class CapabilityHandler {
    companion object {
        /**
         * The key the provider is attached under, namespaced by the mod id.
         */
        private val LEVELS_CAP = ResourceLocation(Core.MOD_ID, "levels")

        @JvmStatic
        @SubscribeEvent
        fun attachCapability(ev: AttachCapabilitiesEvent<Entity>) {
            if (ev.`object` is EntityPlayer)
                ev.addCapability(LEVELS_CAP, ZoneLevelsProvider())
        }
    }


}
