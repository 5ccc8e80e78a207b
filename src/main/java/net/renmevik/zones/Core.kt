/*
 * Entry point of the mod. It forwards Forge lifecycle and registry events to a side-specific proxy
 * and builds weighted mob lists for each zone type from the config. During pre-init the proxy runs
 * first, and then the tables are filled.
 */
package net.renmevik.zones

import org.apache.logging.log4j.LogManager

import net.minecraft.enchantment.Enchantment
import net.minecraft.potion.Potion
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.SidedProxy
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.event.FMLServerStartingEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.renmevik.zones.data.ZoneTypes

import kotlin.jvm.JvmStatic

@Mod(modid = Core.MOD_ID, name = Core.MOD_NAME, version = Core.MOD_VER, modLanguageAdapter = "net.shadowfacts.forgelin.KotlinAdapter")
class Core {

    companion object {
        const val MOD_ID = "rmzones"
        const val MOD_NAME = "RenmeVik: Zones"
        const val MOD_VER = "1.0.0"

        /**
         * Both maps are keyed by zone type; totalWeight holds the sum of the weights in the
         * matching mobs list.
         */
        var mobs = HashMap<ZoneTypes, ArrayList<Mob>>()
        var totalWeight = HashMap<ZoneTypes, Int>()

        val LOGGER = LogManager.getLogger(MOD_NAME)!!

        /**
         * Forge injects the proxy before the mod's events fire; reading it earlier throws, because
         * it is lateinit.
         */
        @SidedProxy(clientSide =  "net.renmevik.zones.proxy.ClientProxy", serverSide = "net.renmevik.zones.proxy.ServerProxy")
        lateinit var proxy: CommonProxy
    }

    @Mod.EventHandler
    fun preInit(ev: FMLPreInitializationEvent) {
        proxy.preInit(ev)
        // Each zone type is seeded first with an empty list and zero weight, so the non-null
        // lookups below succeed for any valid type name, and types without config entries keep a
        // total of 0.
        ZoneTypes.values().forEach { mobs[it] = arrayListOf(); totalWeight[it] = 0 }
        // Config entries have the form "entity;weight;zoneType"
        ZonesConfig.mobs.forEach {
            // Entry "zombie;5;T" adds Mob("zombie", 5) to type T and raises T's total by 5; a
            // second T entry with weight 3 makes it 8. An unknown type name, a non-numeric weight
            // or fewer than three fields throws.
            val mobSpl = it.split(";")
            mobs[ZoneTypes.valueOf(mobSpl[2])]!!.add(Mob(mobSpl[0], Integer.parseInt(mobSpl[1])))
            totalWeight[ZoneTypes.valueOf(mobSpl[2])] = totalWeight[ZoneTypes.valueOf(mobSpl[2])]!! + Integer.parseInt(mobSpl[1])
        }
    }

    @Mod.EventHandler
    fun serverStart(ev: FMLServerStartingEvent) {
        proxy.serverStart(ev)
    }

    @Mod.EventBusSubscriber
    class RegistrationHandler {
        companion object {
            @SubscribeEvent @JvmStatic
            fun registerPotions(ev: RegistryEvent.Register<Potion>) {
                proxy.registerPotions(ev)
            }

            @SubscribeEvent @JvmStatic
            fun registerEnchantments(ev: RegistryEvent.Register<Enchantment>) {
                proxy.registerEnchantments(ev)
            }
        }
    }

    /**
     * Pairs an entity string from the config with its spawn weight.
     */
    class Mob(val ent: String, val weight: Int)

}
