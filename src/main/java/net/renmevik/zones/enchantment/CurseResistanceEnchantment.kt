package net.renmevik.zones.enchantment

import net.minecraft.enchantment.Enchantment
import net.minecraft.enchantment.EnumEnchantmentType
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemArmor
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.renmevik.zones.Core

/**
 * Registers for every armor-type equipment slot, so the enchantment counts on head, chest, legs
 * and feet.
 */
object CurseResistanceEnchantment : Enchantment(
    Rarity.VERY_RARE,
    EnumEnchantmentType.ARMOR,
    *EntityEquipmentSlot.values().filter { it.func_188453_a() == EntityEquipmentSlot.Type.ARMOR }.toTypedArray()
) {

    init {
        this.field_77350_z = "curseresistance"
        // The namespace goes through toLowerCase() because registry names are expected in lower
        // case.
        this.registryName = ResourceLocation(Core.MOD_ID.toLowerCase(), "curseresistance")
    }

    /**
     * Returns the minimal value of enchantability needed on the enchantment level passed.
     */
    override fun func_77321_a(enchantmentLevel: Int): Int =
        22

    /**
     * Returns the maximum value of enchantability nedded on the enchantment level passed.
     */
    override fun func_77317_b(enchantmentLevel: Int): Int =
        30

    override fun func_77325_b(): Int = 1

    override fun isAllowedOnBooks(): Boolean = true

    // Only ItemArmor stacks qualify at the table. Books are allowed separately by
    // isAllowedOnBooks.
    override fun canApplyAtEnchantingTable(stack: ItemStack): Boolean {
        if (stack.func_77973_b() is ItemArmor) return true
        return false
    }

}
