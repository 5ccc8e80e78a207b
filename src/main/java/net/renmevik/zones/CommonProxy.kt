/*
 * Holds the side-neutral setup steps that Core forwards its lifecycle and registry events to.
 * Pre-init registers the zone-level capability and the zone armors. Server start adds the
 * zones.admin permission node and the /zones command. The potion and enchantment registry events
 * add zone potions and the curse resistance enchantment. All methods are open, so a side-specific
 * subclass can replace any step.
 */
package net.renmevik.zones

import java.util.concurrent.Callable

import net.minecraft.enchantment.Enchantment
import net.minecraft.potion.Potion
import net.minecraftforge.common.capabilities.CapabilityManager
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.event.FMLServerStartingEvent
import net.minecraftforge.server.permission.DefaultPermissionLevel
import net.minecraftforge.server.permission.PermissionAPI
import net.renmevik.zones.capability.zone.IZoneLevels
import net.renmevik.zones.capability.zone.ZoneLevels
import net.renmevik.zones.capability.zone.ZoneLevelsStorage
import net.renmevik.zones.command.ZonesCommand
import net.renmevik.zones.data.ZoneTypes
import net.renmevik.zones.enchantment.CurseResistanceEnchantment

open class CommonProxy {

    open fun preInit(ev: FMLPreInitializationEvent) {
        // Forge needs a storage and a factory to register a capability; the Callable returns a new
        // ZoneLevels each time a default instance is requested.
        CapabilityManager.INSTANCE.register(IZoneLevels::class.java, ZoneLevelsStorage(), Callable { ZoneLevels() })
        ZoneTypes.registerArmors()
    }

    open fun serverStart(ev: FMLServerStartingEvent) {
        // With DefaultPermissionLevel.NONE, no player holds zones.admin unless a permission
        // handler grants it.
        PermissionAPI.registerNode("zones.admin", DefaultPermissionLevel.NONE, "Administrative permission for command /zones")
        ev.registerServerCommand(ZonesCommand())
    }

    open fun registerPotions(ev: RegistryEvent.Register<Potion>) {
        ZoneTypes.initPotions(ev)
    }

    open fun registerEnchantments(ev: RegistryEvent.Register<Enchantment>) {
        ev.registry.register(CurseResistanceEnchantment)
    }

    /**
     * Returns false here; an overriding subclass can report the client side instead.
     */
    open fun isClient(): Boolean {
        return false
    }

}
