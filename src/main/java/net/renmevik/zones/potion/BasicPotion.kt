/*
 * Defines a potion effect tied to a ZoneTypes value, which supplies its color and icon. A single
 * show flag switches its inventory text and rendering on or off, and the constructor builds its
 * translation key and registry name from the given location.
 */
package net.renmevik.zones.potion

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.GuiScreen
import net.minecraft.entity.EntityLivingBase
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionEffect
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.zones.Core
import net.renmevik.zones.data.ZoneTypes

class BasicPotion(location: ResourceLocation, badEffect: Boolean, private val show: Boolean, private val type: ZoneTypes) : Potion(badEffect, type.color) {

    override fun shouldRenderInvText(effect: PotionEffect): Boolean {
        return this.show
    }

    fun apply(entity: EntityLivingBase, duration: Int, level: Int = 0) {
        // The trailing arguments make the effect non-ambient with particles shown; the default
        // level 0 is the first level.
        val effect = PotionEffect(this, duration, level, false, true)

        entity.func_70690_d(effect)
    }

    override fun shouldRender(effect: PotionEffect): Boolean {
        return this.show
    }

    @SideOnly(Side.CLIENT)
    override fun renderInventoryEffect(effect: PotionEffect, gui: Gui, x: Int, y: Int, z: Float) {
        val mc = Minecraft.func_71410_x();
        val tx = mc.func_110434_K();
        // The icon path is the type's enum name in lower case, so every type needs a matching png.
        tx.func_110577_a(ResourceLocation(Core.MOD_ID, "textures/gui/icons/${type.name.toLowerCase()}.png"));

        // Draws the whole 16-by-16 texture at full size, offset into the slot; the HUD version
        // uses a smaller offset.
        GuiScreen.func_146110_a(x + 7, y + 8, 0f, 0f, 16, 16, 16f, 16f)
    }

    @SideOnly(Side.CLIENT)
    override fun renderHUDEffect(effect: PotionEffect, gui: Gui, x: Int, y: Int, z: Float, alpha: Float) {
        val mc = Minecraft.func_71410_x();
        val tx = mc.func_110434_K();

        tx.func_110577_a(ResourceLocation(Core.MOD_ID, "textures/gui/icons/${type.name.toLowerCase()}.png"));

        GuiScreen.func_146110_a(x + 4, y + 4, 0f, 0f, 16, 16, 16f, 16f)
    }

    init {
        // The translation key becomes potion.<namespace>.<path> of the given location.
        this.func_76390_b("potion.${location.func_110624_b()}.${location.func_110623_a()}");
        this.setRegistryName(location);
    }
}
