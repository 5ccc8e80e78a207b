// Stand-in of Minecraft's ICommandSender (host class, not the real one).
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {
    void func_145747_a(ITextComponent message);

    /** The entity behind the sender; null for the console. */
    Entity func_174793_f();

    World func_130014_f_();

    BlockPos func_180425_c();
}
