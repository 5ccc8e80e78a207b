// Stand-in of Minecraft's Block (host class, not the real one); each stand-in block has one state, itself.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block implements IBlockState {
    @Override
    public Block func_177230_c() { return this; }
}
