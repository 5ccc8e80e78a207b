// Stand-in of Minecraft's BlockLiquid (host class, not the real one).
package net.minecraft.block;

public class BlockLiquid extends Block {
}
