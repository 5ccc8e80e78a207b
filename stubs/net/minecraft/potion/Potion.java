// Stand-in of Minecraft's Potion (host class, not the real one), with Forge's rendering members.
package net.minecraft.potion;

import net.minecraft.client.gui.Gui;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final boolean bad;
    private final int colour;
    private String name = "";

    protected Potion(boolean bad, int colour) { this.bad = bad; this.colour = colour; }

    public Potion func_76390_b(String name) { this.name = name; return this; }

    public String getName() { return name; }

    public boolean shouldRender(PotionEffect effect) { return true; }

    public boolean shouldRenderInvText(PotionEffect effect) { return true; }

    public void renderInventoryEffect(PotionEffect effect, Gui gui, int x, int y, float z) { }

    public void renderHUDEffect(PotionEffect effect, Gui gui, int x, int y, float z, float alpha) { }
}
