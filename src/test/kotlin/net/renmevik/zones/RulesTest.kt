/*
 * Tests the rules beneath the commands by calling Zone, the config parser and the spawn handler
 * directly wherever a rule needs exact numbers. Each test gets a new server, and restore puts
 * ZonesConfig back after every test, since the config and the parsed weights are global.
 */
package net.renmevik.zones

import java.util.Random

import net.minecraft.entity.EntityLiving
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.renmevik.zones.data.Zone
import net.renmevik.zones.data.ZoneTypes
import net.renmevik.zones.event.ZoneSpawnEvent
import net.renmevik.zones.world.ZonesSavedData
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

/**
 * The rules the jobs rest on: zone bounds, the weighted mob pick and spawn caps, config parsing, decay, the curse rule.
 */
class RulesTest {

    private val server = Host.start()

    @AfterEach
    fun restore() = Host.restoreConfig()

    @Test
    fun zoneBounds() {
        // The corners are given mixed, with the max x paired with the min z, and still sort to min
        // and max per axis.
        val zone = Zone(Pair(BlockPos(5, 70, 0), BlockPos(0, 60, 5)), "Z", ZoneTypes.RADIATION)
        assertEquals(listOf(listOf(0, 60, 0), listOf(5, 70, 5)), listOf(zone.getPos1().xyz(), zone.getPos2().xyz()))
        val center = zone.getCenter()
        // The centre is the midpoint of the corners: (0+5)/2 = 2.5 and (60+70)/2 = 65.
        assertEquals(listOf(2.5, 65.0, 2.5), listOf(center.field_72450_a, center.field_72448_b, center.field_72449_c))
        // Dimensions are max minus min (5, 10, 5), and the radius is half of each rounded down, so
        // 5/2 = 2.
        assertEquals(listOf(listOf(2, 5, 2), listOf(5, 10, 5)), listOf(zone.getRadius().xyz(), zone.getDimensions().xyz()))
        val inside = listOf(listOf(0.0, 60.0, 0.0), listOf(5.9, 70.9, 5.9), listOf(6.0, 65.0, 2.0), listOf(2.0, 59.9, 2.0)).map {
            server.player.func_70634_a(it[0], it[1], it[2])
            zone.isPlayerWithinZone(server.player)
        }
        // A player is inside up to but not including max + 1, so on x 5.9 is in and 6.0 is out;
        // 59.9 is below the floor.
        assertEquals(listOf(true, true, false, false), inside)
        Zone.addZoneToWorld(zone, server.world)
        val data = ZonesSavedData.getDataInstance(server.world)
        // Block positions include both corners; 71 is one above the top.
        assertEquals(listOf(1, 1, 0, 0), listOf(BlockPos(0, 60, 0), BlockPos(5, 70, 5), BlockPos(6, 65, 2), BlockPos(2, 71, 2)).map { data.findZonesAtPos(it).size })
    }

    @Test
    fun configEntries() {
        ZonesConfig.mobs = arrayOf("minecraft:none;3;FREEZING", "minecraft:blaze;5;FREEZING")
        Loader.fire(FMLPreInitializationEvent())
        // The unknown mob minecraft:none still adds its 3, for a total of 8; CURSE has no entry
        // and totals 0.
        assertEquals(listOf(8, 0), listOf(Core.totalWeight[ZoneTypes.FREEZING], Core.totalWeight[ZoneTypes.CURSE]))
        for ((entry, fault) in listOf("minecraft:blaze;x;FREEZING" to NumberFormatException::class.java,
                "minecraft:blaze;3" to IndexOutOfBoundsException::class.java, "minecraft:blaze;3;NOWHERE" to IllegalArgumentException::class.java)) {
            ZonesConfig.mobs = arrayOf(entry)
            // A bad weight, a missing type field and an unknown type each make pre-init throw the
            // parsing exception.
            assertThrows(fault) { Loader.fire(FMLPreInitializationEvent()) }
        }
    }

    /** Every random number is the middle of its range, so a mob stands at the zone's centre; nextInt gives [pick]. */
    private class Fixed(val pick: Int) : Random() {
        /**
         * Keeps the last bound passed to nextInt so that it can be checked below.
         */
        var bound = 0

        override fun nextDouble() = 0.5

        override fun nextInt(bound: Int): Int { this.bound = bound; return pick }
    }

    private var random = Fixed(0)

    /**
     * Posts the spawn event directly, skipping the tick timer, and returns how many entities it
     * added.
     */
    private fun spawn(zone: Zone, pick: Int): Int {
        random = Fixed(pick)
        server.world.field_73012_v = random
        val before = server.world.entities.size
        MinecraftForge.EVENT_BUS.post(ZoneSpawnEvent(zone, server.world))
        return server.world.entities.size - before
    }

    @Test
    fun weightedPickAndCaps() {
        ZonesConfig.mobs = arrayOf("minecraft:none;3;FREEZING", "minecraft:blaze;5;FREEZING")
        Loader.fire(FMLPreInitializationEvent())
        val zone = Zone(Pair(BlockPos(100, 63, 100), BlockPos(120, 65, 120)), "Ice", ZoneTypes.FREEZING)
        // Weights 3 and 5: 0 picks nothing, 1..3 the first (no such mob: the cast throws), 4..8 the blaze.
        assertEquals(listOf(0, 4, 4), listOf(0, 4, 8).map { spawn(zone, it) })
        // Bound 9 is the total weight 8 plus one, so picks run from 0 to 8.
        assertEquals(9, random.bound)
        assertThrows(NullPointerException::class.java) { spawn(zone, 3) }
        // Volume 800 gives a cap of 8 * 2 from 8 mobs on: with 16 inside none comes.
        assertEquals(listOf(4, 4, 0), listOf(4, 4, 4).map { spawn(zone, it) })
        // Only blazes were added.
        assertEquals(listOf("minecraft:blaze"), server.world.entities.map { (it as EntityLiving).id.toString() }.distinct())
        // Within the protection radius of the origin on x, or on z.
        assertEquals(0, spawn(Zone(Pair(BlockPos(-10, 63, 100), BlockPos(10, 65, 120)), "Near", ZoneTypes.FREEZING), 4))
        assertEquals(0, spawn(Zone(Pair(BlockPos(100, 63, -10), BlockPos(120, 65, 10)), "Near", ZoneTypes.FREEZING), 4))
        // Clearing the 16 mobs means the 0 below comes from the zone's size, not from the cap.
        server.world.entities.clear()
        // A zone with dimensions 1, 2, 1 has a volume of 2 and gets no mob.
        assertEquals(0, spawn(Zone(Pair(BlockPos(100, 63, 100), BlockPos(101, 65, 101)), "Small", ZoneTypes.FREEZING), 4))
    }

    @Test
    fun decayStep() {
        server.levels().addOrSubtractLevel(ZoneTypes.OVERHEATING, 50)
        // Level 50 decays every 33 ticks, by 1 + ceil(50 / 25), with as much damage.
        server.world.totalTime = 31
        server.say("tick 1")
        assertEquals(listOf(50, 20f), listOf(server.level(ZoneTypes.OVERHEATING), server.player.health))
        server.say("tick 1")
        assertEquals(listOf(47, 17f), listOf(server.level(ZoneTypes.OVERHEATING), server.player.health))
    }

    @Test
    fun curseNeedsFourResistantPieces() {
        server.say("op", "/zones add coords Hex curse 0 60 0 10 70 10", "tp 5 64 5")
        for (piece in listOf("helm", "chest", "legs", "boots"))
            server.say("wear rmzones:${piece}_radiation rmzones:curseresistance")
        // With all four pieces resistant, 40 ticks in the curse zone leave the level at 0.
        server.say("tick 40")
        assertEquals(0, server.level(ZoneTypes.CURSE))
        // Only the boots are replaced, by an unenchanted pair, and 20 ticks then raise the level
        // to 1.
        server.say("wear rmzones:boots_radiation", "tick 20")
        assertEquals(1, server.level(ZoneTypes.CURSE))
    }
}
