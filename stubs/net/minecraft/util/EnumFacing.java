// Stand-in of Minecraft's EnumFacing (host class, not the real one); the mod only passes null.
package net.minecraft.util;

public enum EnumFacing {
}
