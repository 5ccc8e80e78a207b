// Stand-in of Minecraft's CommandBase (host class, not the real one).
package net.minecraft.command;

import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase {
    public abstract String func_71517_b();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args);

    /**
     * Abstract here; Minecraft's default checks the sender's permission level.
     */
    public abstract boolean func_184882_a(MinecraftServer server, ICommandSender sender);

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        return Collections.emptyList();
    }
}
