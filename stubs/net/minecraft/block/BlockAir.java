// Stand-in of Minecraft's BlockAir (host class, not the real one).
package net.minecraft.block;

public class BlockAir extends Block {
}
