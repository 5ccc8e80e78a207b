// Stand-in of Minecraft's DamageSource (host class, not the real one).
package net.minecraft.util;

public class DamageSource {
    public final String field_76373_n;

    public DamageSource(String type) { field_76373_n = type; }
}
