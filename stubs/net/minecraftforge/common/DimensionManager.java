// Stand-in of Forge's DimensionManager (host class, not the real one).
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class DimensionManager {
    private static final Map<Integer, World> WORLDS = new HashMap<>();

    public static World getWorld(int dimension) { return WORLDS.get(dimension); }

    public static void setWorld(int dimension, World world) { WORLDS.put(dimension, world); }
}
