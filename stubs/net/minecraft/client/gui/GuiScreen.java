// Stand-in of Minecraft's GuiScreen (host class, not the real one): prints what it would draw.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        System.out.println("Drew " + Minecraft.func_71410_x().func_110434_K().bound + " (" + width + "x" + height + " from " + u + "," + v
                + " of " + textureWidth + "x" + textureHeight + ") at " + x + "," + y);
    }
}
