// Stand-in of Minecraft's EnumEnchantmentType (host class, not the real one).
package net.minecraft.enchantment;

public enum EnumEnchantmentType {
    ARMOR
}
