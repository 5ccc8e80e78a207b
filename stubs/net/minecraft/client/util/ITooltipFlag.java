// Stand-in of Minecraft's ITooltipFlag (host class, not the real one).
package net.minecraft.client.util;

public interface ITooltipFlag {
}
