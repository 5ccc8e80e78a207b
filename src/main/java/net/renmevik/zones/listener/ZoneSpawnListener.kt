/*
 * Spawns mobs into a zone whenever a ZoneSpawnEvent is posted. callSpawn counts the living
 * entities already inside the zone's box and scales both the entity cap and the number of tries by
 * the order of magnitude of the zone's volume. On each try it picks a random block near the
 * center, skips it if it lies in the protection band, and asks getMobFromZoneType for a weighted
 * mob. It keeps that mob only if its position passes the placement checks.
 */
package net.renmevik.zones.listener

import net.minecraft.block.BlockAir
import net.minecraft.block.BlockLiquid
import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLiving
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.renmevik.zones.Core
import net.renmevik.zones.ZonesConfig
import net.renmevik.zones.data.ZoneTypes
import net.renmevik.zones.event.ZoneSpawnEvent
import net.renmevik.zones.utils.isWithinAABB

@Mod.EventBusSubscriber
class ZoneSpawnListener {
    companion object {
        @JvmStatic
        @SubscribeEvent
        fun callSpawn(ev: ZoneSpawnEvent) {
            val center = ev.zone.getCenter()
            val radius = ev.zone.getRadius()
            val dimensions = ev.zone.getDimensions()
            // This is the product of the dimensions' three components and is used only to derive
            // entCountMultiplier.
            val volume = dimensions.func_177958_n() * dimensions.func_177956_o() * dimensions.func_177952_p()

            val entList = ev.world.func_175644_a(EntityLiving::class.java, { it!!.isWithinAABB(AxisAlignedBB(ev.zone.getPos1(), ev.zone.getPos2())) })
            // For example, a volume of 1000 gives 3 and a volume of 50 gives 1. A volume under 10
            // gives 0, which makes both the cap and the try count 0.
            val entCountMultiplier = Math.floor(Math.log10(volume.toDouble())).toInt();

            if (entList.size > ZonesConfig.maxEntitiesInZone * entCountMultiplier)
                return

            // only spawn up to maxEntitiesInZone mobs
            var mobCount = 0
            var i = 0
            // Every try counts, including skipped and rejected ones, so the loop always ends after
            // spawnTries tries.
            var spawnTries = ZonesConfig.numberOfMobSpawnTries * entCountMultiplier
            var x: Double
            var y: Double
            var z: Double
            var mob: EntityLiving?

            while (i < spawnTries) {
                // entList is not refreshed inside the loop, so mobs spawned here are counted
                // through mobCount.
                if (mobCount + entList.size >= ZonesConfig.maxEntitiesInZone * entCountMultiplier)
                    return

                // set up vector within the range of the zone radius
                x = center.field_72450_a + (ev.world.field_73012_v.nextDouble() - ev.world.field_73012_v.nextDouble()) * radius.func_177958_n()
                // Flooring and then adding 0.5 centers x and z on a block, while y is floored to
                // the bottom of its block.
                x = Math.floor(x) + 0.5
                y = center.field_72448_b + (ev.world.field_73012_v.nextDouble() - ev.world.field_73012_v.nextDouble()) * radius.func_177956_o()
                y = Math.floor(y)
                z = center.field_72449_c + (ev.world.field_73012_v.nextDouble() - ev.world.field_73012_v.nextDouble()) * radius.func_177952_p()
                z = Math.floor(z) + 0.5

                // skip positions whose x or z lies within the protection radius
                if ((-1 * ZonesConfig.protectionRadius) <= Math.floor(x).toInt() && ZonesConfig.protectionRadius >= Math.floor(x).toInt() || (-1 * ZonesConfig.protectionRadius) <= Math.floor(z).toInt() && ZonesConfig.protectionRadius >= Math.floor(z).toInt()) {
                    i++

                    continue
                }

                mob = getMobFromZoneType(ev.zone.type, ev.world)

                if (mob != null) {
                    mob.func_70634_a(x, y, z)

                    // The mob is spawned only if its first check passes and the block directly
                    // below is neither air nor liquid; otherwise it is removed.
                    if (mob.func_70058_J() && ev.world.func_180495_p(BlockPos(x, y - 1, z)).func_177230_c() !is BlockAir && ev.world.func_180495_p(BlockPos(x, y - 1, z)).func_177230_c() !is BlockLiquid) {
                        ev.world.func_72838_d(mob)

                        mobCount++
                    } else {
                        ev.world.func_72973_f(mob)
                    }
                }
                i++;
            }
        }

        /**
         * This is a roulette pick: rw falls in 0..totalWeight, and a mob wins when cw < rw <= cw +
         * weight. With weights 3 and 5 and a total of 8, rw 1-3 gives the first mob and 4-8 gives
         * the second, while 0 returns null.
         */
        private fun getMobFromZoneType(type: ZoneTypes, world: World): EntityLiving? {
            // Both maps are read with !!, so a zone type without entries throws here.
            val mobArr: ArrayList<Core.Mob> = Core.mobs[type]!!
            var cw: Int
            var rw: Int
            val rand = world.field_73012_v
            val totalWeight = Core.totalWeight[type]!!

            rw = rand.nextInt(totalWeight + 1)
            cw = 0

            for (potentialMob in mobArr) {
                if (rw > cw && rw <= potentialMob.weight + cw) {
                    return EntityList.func_188429_b(ResourceLocation(potentialMob.ent), world) as EntityLiving
                }
                cw += potentialMob.weight
            }

            return null
        }
    }
}
