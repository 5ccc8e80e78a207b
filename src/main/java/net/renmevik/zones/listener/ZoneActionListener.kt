/*
 * Turns Forge tick events into zone membership changes and zone level effects. Every 20 ticks,
 * player ticks post ZoneEntryEvent or ZoneLeaveEvent wherever a zone's position check and its
 * membership record disagree, and the handlers below bring the membership into line. Players
 * registered in non-dummy zones gain capability levels, and world ticks then drain those levels as
 * potion effects and damage.
 */
package net.renmevik.zones.listener

import kotlin.jvm.JvmStatic
import kotlin.math.ceil
import net.minecraft.enchantment.EnchantmentHelper
import net.minecraft.util.DamageSource
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import net.minecraftforge.fml.common.gameevent.TickEvent.PlayerTickEvent
import net.minecraftforge.fml.common.gameevent.TickEvent.WorldTickEvent
import net.renmevik.zones.ZonesConfig
import net.renmevik.zones.capability.zone.IZoneLevels
import net.renmevik.zones.capability.zone.ZoneLevelsProvider
import net.renmevik.zones.data.ZoneTypes
import net.renmevik.zones.enchantment.CurseResistanceEnchantment
import net.renmevik.zones.event.ZoneEntryEvent
import net.renmevik.zones.event.ZoneLeaveEvent
import net.renmevik.zones.event.ZoneSpawnEvent
import net.renmevik.zones.world.ZonesSavedData
import java.util.Date

@Mod.EventBusSubscriber
class ZoneActionListener {

    companion object {
        /**
         * Base term of both the damage dealt and the levels removed in each drain step.
         */
        private const val baseDamage = 1

        @JvmStatic
        @SubscribeEvent
        fun callCustomEvents(ev: PlayerTickEvent) {
            // Runs only in the END phase, and only when func_82737_E() is a multiple of 20.
            if (ev.player.field_70170_p.func_82737_E() % 20 != 0L) return
            if (ev.phase == TickEvent.Phase.START) return

            val zones = ZonesSavedData.getDataInstance(ev.player.field_70170_p).zones

            for (zone in zones) {
                // Entry fires only while the position check and the membership record disagree, so
                // a player who has already been added is not announced again; leave works the same
                // way in reverse.
                if (zone.isPlayerWithinZone(ev.player) && !zone.isPlayerInZone(ev.player))
                    MinecraftForge.EVENT_BUS.post(ZoneEntryEvent(ev.player, zone))
                if (!zone.isPlayerWithinZone(ev.player) && zone.isPlayerInZone(ev.player))
                    MinecraftForge.EVENT_BUS.post(ZoneLeaveEvent(ev.player, zone))
            }
        }

        @JvmStatic
        @SubscribeEvent
        fun callSpawnEvent(ev: WorldTickEvent) {
            // Posts one ZoneSpawnEvent per zone whenever func_82737_E() is a multiple of
            // ZonesConfig.spawnDelay.
            if (ev.world.func_82737_E() % ZonesConfig.spawnDelay != 0L) return
            if (ev.phase == TickEvent.Phase.START) return

            val zones = ZonesSavedData.getDataInstance(ev.world).zones

            for (zone in zones)
                MinecraftForge.EVENT_BUS.post(ZoneSpawnEvent(zone, ev.world))
        }

        @JvmStatic
        @SubscribeEvent
        fun countPointsIfInZone(ev: PlayerTickEvent) {
            if (ev.phase == TickEvent.Phase.START) return
            val ent = ev.player
            if (ent.func_184812_l_() || ent.func_175149_v()) return
            val worldData = ZonesSavedData.getDataInstance(ent.field_70170_p)

            val zonesAtPos = worldData.findZonesAtPos(ent.func_180425_c())

            if (zonesAtPos.isEmpty()) return

            for (zone in zonesAtPos.filter { !it.type.isDummy }) {
                // Only players already registered through callEntry gain levels.
                if (!zone.isPlayerInZone(ent)) continue
                // Time spent in the zone, capped at 60000 ms.
                val inZoneMillis = if (Date().time - zone.getPlayerEnterTime(ent)!! > 60E3) 60E3.toLong() else Date().time - zone.getPlayerEnterTime(ent)!!

                // The gain interval falls from 20 ticks on entry to 12 after one minute: 30000 ms
                // gives 30000*(12-20)/60000+20 = 16.
                if (ent.field_70170_p.func_82737_E() % map(inZoneMillis, 60E3.toLong(), 20, 12) != 0L) continue
                if (zone.type == ZoneTypes.CURSE) {
                    var prot = 0.0
                    // Each item with CurseResistanceEnchantment adds 0.25, so four such items
                    // block curse gain entirely.
                    ent.func_184193_aE().forEach { if (EnchantmentHelper.func_82781_a(it).containsKey(CurseResistanceEnchantment)) prot += 0.25 }
                    if (prot >= 1) continue
                }

                // Skips the zone if the capability key is unset or the player lacks the
                // capability.
                val cap = ZoneLevelsProvider.ZONELVL_CAP?.let { ent.getCapability(it, null) } ?: continue
                cap.addOrSubtractLevel(zone.type, 1)
            }
        }

        @JvmStatic
        @SubscribeEvent
        fun decreaseCapabilityLevels(ev: WorldTickEvent) {
            if (ev.phase == TickEvent.Phase.START) return
            for (ent in ev.world.field_73010_i) {
                if (ent.func_184812_l_() || ent.func_175149_v()) continue
                val cap: IZoneLevels = ent.getCapability(ZoneLevelsProvider.ZONELVL_CAP!!, null) ?: continue
                for (type in ZoneTypes.values().filter { !it.isDummy }) {
                    // The drain interval falls from 40 ticks toward 10 within each block of 200
                    // levels: level 100 gives 100*(10-40)/200+40 = 25, and level 200 wraps back to
                    // 40.
                    val tickMod = map(cap.getLevels()[type]!! % 200, 200, 40, 10)
                    if (ev.world.func_82737_E()  % tickMod != 0L) continue
                    if (cap.getLevels()[type]!! <= 0) continue

                    ZoneTypes.potionInstances[type]?.apply(ent, 100)
                    val source = DamageSource("zones.${type.name.toLowerCase()}")
                    // Damage and level loss both equal 1 + ceil(level/25): level 30 gives 3 of
                    // each.
                    ent.func_70097_a(source, (baseDamage + ceil(cap.getLevels()[type]!!.toDouble() / 25.0).toInt()).toFloat())
                    cap.addOrSubtractLevel(type, (baseDamage + ceil(cap.getLevels()[type]!!.toFloat() / 25.0F).toInt()) * -1)

                    // Once the level is drained, the type's potion entry is passed to
                    // func_184596_c.
                    if (cap.getLevels()[type]!! <= 0)
                        ent.func_184596_c(ZoneTypes.potionInstances[type])
                }
            }
        }

        @JvmStatic
        @SubscribeEvent
        fun callEntry(ev: ZoneEntryEvent) {
            // Registers the player, which stops further entry events for this zone.
            ev.zone.addPlayer(ev.player)
        }

        @JvmStatic
        @SubscribeEvent
        fun callLeave(ev: ZoneLeaveEvent) {
            ev.zone.removePlayer(ev.player)
        }

        /**
         * Linear rescale of 0..in_max onto out_min..out_max with truncating integer division; an
         * out_max below out_min gives a falling curve.
         */
        private fun map(x: Long, in_max: Long, out_min: Long, out_max: Long) : Long =
            (x * (out_max - out_min) / in_max + out_min)

        private fun map(x: Int, in_max: Int, out_min: Int, out_max: Int) : Int =
            (x * (out_max - out_min) / in_max + out_min)
    }
}
