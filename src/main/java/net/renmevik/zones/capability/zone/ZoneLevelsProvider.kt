/*
 * Wraps one zone-levels instance per holder and hands it out under the injected capability,
 * whatever side is asked. Saving to NBT and loading from it go through the capability's registered
 * storage.
 */
package net.renmevik.zones.capability.zone

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityInject
import net.minecraftforge.common.capabilities.ICapabilitySerializable

class ZoneLevelsProvider: ICapabilitySerializable<NBTTagCompound> {

    companion object {
        /**
         * Forge fills this in once the capability is registered, and it stays null until then.
         */
        @CapabilityInject(IZoneLevels::class)
        var ZONELVL_CAP: Capability<IZoneLevels>? = null
    }

    /**
     * Taken when the provider is built, so building one before registration fails here on the null
     * capability.
     */
    private val instance = ZONELVL_CAP!!.defaultInstance

    override fun <T : Any?> getCapability(capability: Capability<T>, facing: EnumFacing?): T? {
        return if (capability == ZONELVL_CAP) ZONELVL_CAP!!.cast(instance) else null
    }

    override fun hasCapability(capability: Capability<*>, facing: EnumFacing?): Boolean {
        return capability == ZONELVL_CAP
    }

    override fun serializeNBT(): NBTTagCompound {
        // The storage's result is cast to a compound tag, so the storage must write one.
        return ZONELVL_CAP!!.storage.writeNBT(ZONELVL_CAP, instance, null) as NBTTagCompound
    }

    override fun deserializeNBT(nbt: NBTTagCompound?) {
        ZONELVL_CAP!!.storage.readNBT(ZONELVL_CAP, instance, null, nbt)
    }
}
