// Stand-in of Minecraft's Blocks (host class, not the real one): the barrier, and the stand-in world's air and ground.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;

public class Blocks {
    public static final Block field_180401_cv = new Block();
    public static final Block AIR = new BlockAir();
    public static final Block STONE = new Block();
}
