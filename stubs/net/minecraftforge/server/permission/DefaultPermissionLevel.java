// Stand-in of Forge's DefaultPermissionLevel (host class, not the real one).
package net.minecraftforge.server.permission;

public enum DefaultPermissionLevel {
    NONE
}
