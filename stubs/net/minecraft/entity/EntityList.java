// Stand-in of Minecraft's EntityList (host class, not the real one): knows only the mob the mod's config names.
package net.minecraft.entity;

import java.util.Collections;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    private static final Set<ResourceLocation> MOBS = Collections.singleton(new ResourceLocation("minecraft:blaze"));

    /** A new mob of that id, or null for an unknown id. */
    public static Entity func_188429_b(ResourceLocation id, World world) {
        return MOBS.contains(id) ? new EntityLiving(world, id) : null;
    }
}
