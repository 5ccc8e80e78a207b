// Stand-in of Minecraft's WorldSavedData (host class, not the real one), with Forge's INBTSerializable.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

public abstract class WorldSavedData implements INBTSerializable<NBTTagCompound> {
    public final String mapName;
    boolean dirty;

    public WorldSavedData(String name) { mapName = name; }

    public abstract void func_76184_a(NBTTagCompound nbt);

    public abstract NBTTagCompound func_189551_b(NBTTagCompound compound);

    public void func_76185_a() { dirty = true; }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) { func_76184_a(nbt); }

    @Override
    public NBTTagCompound serializeNBT() { return func_189551_b(new NBTTagCompound()); }
}
