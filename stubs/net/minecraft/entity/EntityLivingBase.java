// Stand-in of Minecraft's EntityLivingBase (host class, not the real one): health, armor, potion effects.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.ISpecialArmor;

public abstract class EntityLivingBase extends Entity {
    public float health = 20;
    /** Feet, legs, chest, head. */
    private final ItemStack[] armor = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};
    public final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();

    public EntityLivingBase(World world) { super(world); }

    public Iterable<ItemStack> func_184193_aE() { return Arrays.asList(armor); }

    public void setArmor(EntityEquipmentSlot slot, ItemStack stack) { armor[slot.ordinal() - 2] = stack; }

    public void func_70690_d(PotionEffect effect) {
        // An effect that is already active is replaced outright here, while Minecraft combines the
        // new effect into the existing one.
        effects.put(effect.getPotion(), effect);
        System.out.println(this + " got effect " + effect);
    }

    public PotionEffect func_184596_c(Potion potion) {
        PotionEffect removed = effects.remove(potion);
        if (removed != null) System.out.println(this + " lost effect " + removed.getPotion().getName());
        return removed;
    }

    /** One tick of every active effect; spent ones end. */
    public void tickEffects() {
        for (PotionEffect effect : new ArrayList<>(effects.values()))
            if (!effect.tick()) func_184596_c(effect.getPotion());
    }

    /** The damage less what worn special armor absorbs, which that armor is then asked to take. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (health <= 0) return false;
        float damage = amount;
        // Each piece absorbs from the full amount on its own here, while Forge's
        // ArmorProperties.applyArmor groups pieces by priority and takes later groups from what
        // remains.
        for (int slot = 0; slot < armor.length; slot++) {
            if (!(armor[slot].func_77973_b() instanceof ISpecialArmor)) continue;
            ISpecialArmor piece = (ISpecialArmor) armor[slot].func_77973_b();
            ISpecialArmor.ArmorProperties properties = piece.getProperties(this, armor[slot], source, amount, slot);
            double absorbed = Math.min(amount * properties.AbsorbRatio, properties.AbsorbMax);
            if (absorbed <= 0) continue;
            damage -= absorbed;
            piece.damageArmor(this, armor[slot], source, (int) Math.max(1, absorbed), slot);
        }
        health = Math.max(0, health - Math.max(0, damage));
        System.out.println(this + " took " + Math.max(0, damage) + " damage from " + source.field_76373_n + ", health " + health);
        return true;
    }
}
