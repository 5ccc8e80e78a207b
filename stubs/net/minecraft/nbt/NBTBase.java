// Stand-in of Minecraft's NBTBase (host class, not the real one); saved with Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;

public abstract class NBTBase implements Serializable {
}
