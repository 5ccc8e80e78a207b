// Stand-in of Minecraft's Enchantment (host class, not the real one), with Forge's members.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    /**
     * Only VERY_RARE here; Minecraft's Rarity also has COMMON, UNCOMMON and RARE.
     */
    public enum Rarity { VERY_RARE }

    private final Rarity rarity;
    public final EnumEnchantmentType type;
    private final EntityEquipmentSlot[] slots;
    protected String field_77350_z;

    protected Enchantment(Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot... slots) {
        this.rarity = rarity;
        this.type = type;
        this.slots = slots;
    }

    public int func_77321_a(int level) { return 1 + level * 10; }

    public int func_77317_b(int level) { return func_77321_a(level) + 5; }

    public int func_77325_b() { return 1; }

    public boolean isAllowedOnBooks() { return true; }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return type == EnumEnchantmentType.ARMOR && stack.func_77973_b() instanceof ItemArmor;
    }
}
