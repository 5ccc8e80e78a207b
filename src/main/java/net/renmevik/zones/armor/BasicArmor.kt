/*
 * Armor piece that gives no protection, shows no armor points, never loses durability and accepts
 * no repair item. It only takes part in unblockable damage when the damage type string equals the
 * name of its armor material.
 */
package net.renmevik.zones.armor

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemArmor
import net.minecraft.item.ItemArmor.ArmorMaterial
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.world.World
import net.minecraftforge.common.ISpecialArmor
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly

class BasicArmor(materialIn: ArmorMaterial, renderIndexIn: Int, equipmentSlotIn: EntityEquipmentSlot) : ItemArmor(materialIn, renderIndexIn, equipmentSlotIn), ISpecialArmor {

    @SideOnly(Side.CLIENT)
    override fun func_77624_a(itemStack: ItemStack, world: World?, tooltip: MutableList<String>, flag: ITooltipFlag) {
        // Only delegates to the parent tooltip, adding no lines.
        super.func_77624_a(itemStack, world, tooltip, flag)
    }

    /**
     * Returns false for every candidate, so no stack can repair this armor.
     */
    override fun func_82789_a(toRepair: ItemStack, repair: ItemStack): Boolean {
        return false
    }

    override fun getProperties(player: EntityLivingBase?, armor: ItemStack, source: DamageSource?, damage: Double, slot: Int): ISpecialArmor.ArmorProperties {
        // Priority 0, absorb ratio 0.0 and an uncapped maximum: with a zero ratio, the piece
        // absorbs none of the damage.
        return ISpecialArmor.ArmorProperties(0, 0.0, Integer.MAX_VALUE)
    }

    override fun getArmorDisplay(player: EntityPlayer?, armor: ItemStack, slot: Int): Int {
        // Contributes zero points to the displayed armor bar.
        return 0
    }

    /**
     * Empty body, so taking damage never reduces this armor's durability.
     */
    override fun damageArmor(entity: EntityLivingBase?, stack: ItemStack, source: DamageSource?, damage: Int, slot: Int) {
    }

    // Only unblockable damage whose type matches this armor's material name is handled
    override fun handleUnblockableDamage(entity: EntityLivingBase?, armor: ItemStack, source: DamageSource, damage: Double, slot: Int): Boolean {
        // Exact, case-sensitive string equality via Kotlin ==; a source whose type differs from
        // the material name in any character returns false.
        return source.field_76373_n == func_82812_d().name
    }

}
