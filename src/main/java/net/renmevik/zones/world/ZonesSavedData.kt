/*
 * Keeps a world's zones as saved data. Zones get sequential ids when added, can be removed by id,
 * and can be looked up by a block position inside their bounds. The whole list is written to and
 * read from an NBT tag list under "zones". getDataInstance is the entry point and hands back one
 * shared instance per world storage.
 */
package net.renmevik.zones.world

import java.util.UUID

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.storage.WorldSavedData
import net.renmevik.zones.data.Zone
import net.renmevik.zones.data.ZoneTypes

class ZonesSavedData(): WorldSavedData(DATA_NAME) {

    /**
     * The name argument is ignored, so every instance uses DATA_NAME.
     */
    constructor(name: String) : this()

    val zones = ArrayList<Zone>()
    /**
     * nextID is not written out itself; loading rebuilds it from the saved ids.
     */
    private var nextID: Int = 0

    fun addZone(zone: Zone) {
        // Any id already on the zone is overwritten, so ids come only from this counter.
        zone.id = nextID
        nextID++
        zones.add(zone)
        func_76185_a()
    }

    fun removeZone(id: Int) {
        // Removes every zone with this id; an unknown id leaves the list unchanged.
        zones.removeIf { it.id == id }
        func_76185_a()
    }

    /**
     * Each axis uses the range pos1..pos2, so a zone matches only where pos1 is not greater than
     * pos2. For x1=0 and x2=5, x=3 passes, but for x1=5 and x2=0 the range is empty and nothing
     * matches.
     */
    fun findZonesAtPos(pos: BlockPos): List<Zone> {
        return zones.filter {
            val x1 = it.getPos1().func_177958_n()
            val x2 = it.getPos2().func_177958_n()
            pos.func_177958_n() in (x1..x2)
        }.filter {
            val y1 = it.getPos1().func_177956_o()
            val y2 = it.getPos2().func_177956_o()
            pos.func_177956_o() in (y1..y2)
        }.filter {
            val z1 = it.getPos1().func_177952_p()
            val z2 = it.getPos2().func_177952_p()
            pos.func_177952_p() in (z1..z2)
        }
    }

    override fun func_76184_a(nbt: NBTTagCompound) {
        zones.clear()

        val tagList = nbt.func_150295_c("zones", 10) // 10 is NBTTagCompound
        for(element in tagList) {
            val tagCompound = element as NBTTagCompound

            val tPos1 = tagCompound.func_74759_k("pos1")
            val pos1 = BlockPos(tPos1[0], tPos1[1], tPos1[2])
            val tPos2 = tagCompound.func_74759_k("pos2")
            val pos2 = BlockPos(tPos2[0], tPos2[1], tPos2[2])
            val pos = Pair(pos1, pos2)

            val name = tagCompound.func_74779_i("name")

            val id = tagCompound.func_74762_e("id")

            // The writer below stores the enum ordinal, so the order of the ZoneTypes entries is
            // part of the saved format.
            val type = ZoneTypes.valueOf(tagCompound.func_74762_e("type"))

            // The UUID-to-Long map is not saved, so it starts empty after every load. The saved id is
            // kept, and new zones are numbered after the highest one.
            zones.add(Zone(pos, name, id, type, HashMap<UUID, Long>()))
            nextID = maxOf(nextID, id + 1)
        }
    }

    /**
     * Writes each zone's corners, name, id and type ordinal into the given compound and returns
     * that same compound. The UUID-to-Long map is not written.
     */
    override fun func_189551_b(compound: NBTTagCompound): NBTTagCompound {

        val tagList = NBTTagList()

        for(zone in zones) {
            val nbtTag = NBTTagCompound()
            nbtTag.func_74783_a("pos1", intArrayOf(zone.getPos1().func_177958_n(), zone.getPos1().func_177956_o(), zone.getPos1().func_177952_p()))
            nbtTag.func_74783_a("pos2", intArrayOf(zone.getPos2().func_177958_n(), zone.getPos2().func_177956_o(), zone.getPos2().func_177952_p()))
            nbtTag.func_74778_a("name", zone.name)
            nbtTag.func_74768_a("id", zone.id)
            nbtTag.func_74768_a("type", zone.type.ordinal)
            tagList.func_74742_a(nbtTag)
        }

        compound.func_74782_a("zones", tagList)

        return compound
    }

    /**
     * Both NBT entry points delegate to the read and write overrides, so they share one format.
     */
    override fun deserializeNBT(nbt: NBTTagCompound) {
        this.func_76184_a(nbt)
    }

    override fun serializeNBT(): NBTTagCompound {
        return this.func_189551_b(NBTTagCompound())
    }


    companion object {

        const val DATA_NAME = "rmzones_zones"

        fun getDataInstance(world: World): ZonesSavedData{
            val storage = world.perWorldStorage
            // Looks up the data by DATA_NAME in per-world storage. When none exists yet, it
            // creates one and stores it, so later calls get the same object.
            var instance: ZonesSavedData? = storage.func_75742_a(ZonesSavedData::class.java, DATA_NAME) as ZonesSavedData?

            if(instance == null){
                instance = ZonesSavedData()
                storage.func_75745_a(DATA_NAME, instance)
            }

            return instance
        }

    }

}
