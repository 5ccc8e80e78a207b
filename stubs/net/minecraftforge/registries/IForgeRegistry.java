// Stand-in of Forge's IForgeRegistry (host class, not the real one).
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    V getValue(ResourceLocation key);

    Collection<V> getValuesCollection();
}
