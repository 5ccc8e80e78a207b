/*
 * Models an axis-aligned box between two block corners, together with a map from player ids to the
 * times they were recorded as entering. The init block reorders the corners so that pos1 holds the
 * per-axis minimum and pos2 the maximum, and the geometry methods and isPlayerWithinZone depend on
 * that order. Checking whether a player's position lies inside the box is kept separate from the
 * membership map, so callers decide when to record entry and exit. Companion helpers send lookups
 * and additions through the per-world ZonesSavedData instance.
 */
package net.renmevik.zones.data

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraftforge.common.DimensionManager
import net.renmevik.zones.world.ZonesSavedData
import java.util.Date
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

/**
 * As a data class, equals, hashCode and copy cover all five constructor properties, including the
 * private corners and membership map, so adding a player changes equality, and copy shares the
 * same HashMap instance.
 */
data class Zone(
        private var zonePos: Pair<BlockPos, BlockPos>,
        val name: String,
        var id: Int,
        val type: ZoneTypes,
        private val playersInZone: HashMap<UUID, Long>
) {

    /**
     * Starts id at 0 with an empty membership map; id is a var, so it can be assigned later.
     */
    constructor(zonePos: Pair<BlockPos, BlockPos>, name: String, type: ZoneTypes) : this(zonePos, name, 0, type, HashMap())

    init {
        // Normalize the corners so that first holds the minimum and second the maximum coordinates
        val minPos = BlockPos(
                min(getPos1().func_177958_n(), getPos2().func_177958_n()),
                min(getPos1().func_177956_o(), getPos2().func_177956_o()),
                min(getPos1().func_177952_p(), getPos2().func_177952_p())
        )

        val maxPos = BlockPos(
                max(getPos1().func_177958_n(), getPos2().func_177958_n()),
                max(getPos1().func_177956_o(), getPos2().func_177956_o()),
                max(getPos1().func_177952_p(), getPos2().func_177952_p())
        )
        // Example: corners (5,0,-3) and (1,4,2) are stored as (1,0,-3) and (5,4,2).
        this.zonePos = Pair(minPos, maxPos)
    }


    fun getPos1() = zonePos.first
    fun getPos2() = zonePos.second

    fun getCenter(): Vec3d {
        // Midpoint of the corner coordinates in doubles: corners 1 and 5 on an axis give 1 + 4/2.0
        // = 3.0, and corners 1 and 4 give 2.5.
        val cX: Double = getPos1().func_177958_n() + (getPos2().func_177958_n() - getPos1().func_177958_n()) / 2.0
        val cY: Double = getPos1().func_177956_o() + (getPos2().func_177956_o() - getPos1().func_177956_o()) / 2.0
        val cZ: Double = getPos1().func_177952_p() + (getPos2().func_177952_p() - getPos1().func_177952_p()) / 2.0

        return Vec3d(cX, cY, cZ)
    }

    /**
     * Integer division truncates: a span of 5 gives 2. The returned BlockPos holds half-spans, not
     * a location.
     */
    fun getRadius(): BlockPos {
        val rX = (getPos2().func_177958_n() - getPos1().func_177958_n()) / 2
        val rY = (getPos2().func_177956_o() - getPos1().func_177956_o()) / 2
        val rZ = (getPos2().func_177952_p() - getPos1().func_177952_p()) / 2

        return BlockPos(rX, rY, rZ)
    }

    /**
     * Raw corner-to-corner difference per axis: corners 1 and 5 give 4, and coinciding corners
     * give 0.
     */
    fun getDimensions(): BlockPos {
        val dX = getPos2().func_177958_n() - getPos1().func_177958_n()
        val dY = getPos2().func_177956_o() - getPos1().func_177956_o()
        val dZ = getPos2().func_177952_p() - getPos1().func_177952_p()

        return BlockPos(dX, dY, dZ)
    }

    /**
     * Uses the player's integer block position from func_180425_c and closed ranges, so blocks on
     * both corner faces count as inside.
     */
    fun isPlayerWithinZone(player: EntityPlayer): Boolean {

        val x1 = zonePos.first.func_177958_n().toDouble()
        val y1 = zonePos.first.func_177956_o().toDouble()
        val z1 = zonePos.first.func_177952_p().toDouble()

        val x2 = zonePos.second.func_177958_n().toDouble()
        val y2 = zonePos.second.func_177956_o().toDouble()
        val z2 = zonePos.second.func_177952_p().toDouble()

        val (xP, yP, zP) = Triple(player.func_180425_c().func_177958_n().toDouble(), player.func_180425_c().func_177956_o().toDouble(), player.func_180425_c().func_177952_p().toDouble())

        return xP in x1..x2 && yP in y1..y2 && zP in z1..z2
    }

    fun addPlayer(player: EntityPlayer) {
        // Only the first entry time is kept; calling again while the player is present does not
        // reset the timestamp, which is in epoch milliseconds.
        if(!playersInZone.contains(player.func_146103_bH().id)) {
            playersInZone[player.func_146103_bH().id] = Date().time
        }
    }

    fun removePlayer(player: EntityPlayer) {
        // Removing a player who is not recorded does nothing.
        playersInZone.remove(player.func_146103_bH().id)
    }

    /**
     * Reads only the membership map, so this can disagree with isPlayerWithinZone until the caller
     * adds or removes the player.
     */
    fun isPlayerInZone(player: EntityPlayer): Boolean {
        return playersInZone.contains(player.func_146103_bH().id)
    }

    /**
     * Returns null for a player who has not been added.
     */
    fun getPlayerEnterTime(player: EntityPlayer): Long? {
        return playersInZone[player.func_146103_bH().id]
    }


    companion object {
        fun getZonesAtPlayerPos(player: EntityPlayer): List<Zone> {
            // The search runs in the saved data belonging to the player's field_70170_p.
            val worldData = ZonesSavedData.getDataInstance(player.field_70170_p)

            return worldData.findZonesAtPos(player.func_180425_c())
        }

        fun addZoneToWorld(zone: Zone, dim: Int) {
            // Looks up the world from the dimension id before adding; the other overload skips
            // this lookup.
            val world = DimensionManager.getWorld(dim)
            val worldData = ZonesSavedData.getDataInstance(world)

            worldData.addZone(zone)
        }

        fun addZoneToWorld(zone: Zone, world: World) {
            val worldData = ZonesSavedData.getDataInstance(world)

            worldData.addZone(zone)
        }
    }

}
