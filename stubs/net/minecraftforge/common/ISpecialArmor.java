// Stand-in of Forge's ISpecialArmor (host class, not the real one).
package net.minecraftforge.common;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public interface ISpecialArmor {
    ArmorProperties getProperties(EntityLivingBase entity, ItemStack armor, DamageSource source, double damage, int slot);

    int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot);

    void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot);

    default boolean handleUnblockableDamage(EntityLivingBase entity, ItemStack armor, DamageSource source, double damage, int slot) {
        return false;
    }

    /**
     * Fields are final here, unlike Forge, whose ArmorProperties fields are mutable and also
     * include Armor, Toughness and Slot.
     */
    class ArmorProperties {
        public final int Priority;
        public final double AbsorbRatio;
        public final int AbsorbMax;

        public ArmorProperties(int priority, double ratio, int max) { Priority = priority; AbsorbRatio = ratio; AbsorbMax = max; }
    }
}
