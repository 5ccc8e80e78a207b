// Stand-in of Minecraft's Gui (host class, not the real one).
package net.minecraft.client.gui;

public class Gui {
}
