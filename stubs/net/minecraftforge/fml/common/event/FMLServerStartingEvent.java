// Stand-in of Forge's FMLServerStartingEvent (host class, not the real one).
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandBase;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) { this.server = server; }

    public void registerServerCommand(CommandBase command) { server.registerCommand(command); }
}
