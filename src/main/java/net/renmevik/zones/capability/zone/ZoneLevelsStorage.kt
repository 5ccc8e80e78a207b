/*
 * Converts zone levels to and from NBT for Forge's capability system. Writing stores one integer
 * per entry of getLevels, with a null level stored as 0. Reading fills a fresh EnumMap with every
 * ZoneTypes value before passing it to setLevels.
 */
package net.renmevik.zones.capability.zone

import java.util.EnumMap

import net.minecraft.nbt.NBTBase
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing
import net.minecraftforge.common.capabilities.Capability
import net.renmevik.zones.data.ZoneTypes

/**
 * Saves each zone type's level under the type's name; a type missing from the compound reads back as 0.
 */
class ZoneLevelsStorage : Capability.IStorage<IZoneLevels> {

    override fun writeNBT(capability: Capability<IZoneLevels>?, instance: IZoneLevels, side: EnumFacing?): NBTBase {
        val nbt = NBTTagCompound()
        instance.getLevels().forEach { (type, level) -> nbt.func_74768_a(type.name, level ?: 0) }
        return nbt
    }

    override fun readNBT(capability: Capability<IZoneLevels>?, instance: IZoneLevels, side: EnumFacing?, nbt: NBTBase?) {
        // A null or non-compound tag makes this cast throw.
        val compound = nbt as NBTTagCompound
        val levels = EnumMap<ZoneTypes, Int?>(ZoneTypes::class.java)
        ZoneTypes.values().forEach { levels[it] = compound.func_74762_e(it.name) }
        instance.setLevels(levels)
    }
}
