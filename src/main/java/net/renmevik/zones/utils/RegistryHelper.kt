/*
 * Companion helpers for setting up items. withName gives an item its mod-prefixed registry name,
 * registerItem sets its creative tab and adds it to Forge's item registry, and registerArmor also
 * binds an inventory model on the client. armorMaterial creates a new armor material with a repair
 * item.
 */
package net.renmevik.zones.utils

import net.minecraft.client.renderer.block.model.ModelResourceLocation
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.Item
import net.minecraft.item.ItemArmor
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundEvent
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.common.util.EnumHelper
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.renmevik.zones.Core

class RegistryHelper {
    companion object {
        fun <T: Item> withName(item: T, name: String): Item {
            item.setRegistryName(ResourceLocation(Core.MOD_ID, name))
            item.func_77655_b(name)
            return item
        }

        fun registerItem(item: Item, tab: CreativeTabs) {
            item.func_77637_a(tab)
            ForgeRegistries.ITEMS.register(item)
        }

        private fun registerRender(item: Item) {
            // Throws if the item has no registry name, so withName must run before registerArmor.
            val registryName = item.registryName!!
            ModelLoader.setCustomModelResourceLocation(item, 0, ModelResourceLocation(registryName, "inventory"))
        }

        @Suppress("DEPRECATION")
        fun armorMaterial(name: String, durability: Int, equipSound: SoundEvent, repairStack: ItemStack): ItemArmor.ArmorMaterial {
            // The fixed array and numbers fill the remaining addArmorMaterial arguments, so
            // materials made here differ only in name, durability, equip sound and repair item.
            // The texture name is the mod-prefixed name, and !! throws if no material comes back.
            val material = EnumHelper.addArmorMaterial(name, ResourceLocation(Core.MOD_ID, name).toString(), durability, intArrayOf(2, 4, 3, 2), 8, equipSound, 0.0f)!!
            return material.setRepairItem(repairStack)
        }

        fun registerArmor(item: Item, creativeTab: CreativeTabs) {
            registerItem(item, creativeTab)
            // ModelLoader is client code, so the model binding only runs when
            // Core.proxy.isClient() returns true.
            if(Core.proxy.isClient())
                registerRender(item)
        }
    }
}
