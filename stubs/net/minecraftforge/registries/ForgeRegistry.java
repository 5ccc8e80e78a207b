// Stand-in of Forge's ForgeRegistry (host class, not the real one): entries by registry name, each printed as it registers.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final String kind;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(String kind) { this.kind = kind; }

    @Override
    public void register(V value) {
        entries.put(value.getRegistryName(), value);
        System.out.println("Registered " + kind + " " + value.getRegistryName());
    }

    @Override
    public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public Collection<V> getValuesCollection() { return entries.values(); }
}
