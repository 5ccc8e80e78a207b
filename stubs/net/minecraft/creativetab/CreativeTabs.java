// Stand-in of Minecraft's CreativeTabs (host class, not the real one).
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78037_j = new CreativeTabs("combat");
    private final String label;

    public CreativeTabs(String label) { this.label = label; }
}
