/*
 * Enumerates zone kinds, each with an integer color, an armor flag and a dummy flag. During the
 * potion registry event, initPotions creates a BasicPotion for every non-dummy entry, caches it in
 * potionInstances and registers it; getPotion reads that cache and throws until this has run.
 * registerArmors builds one material and four armor pieces for each type that has armor.
 * valueOf(Int) treats ordinals as numeric ids, so reordering or inserting constants changes what
 * stored ids resolve to.
 */
package net.renmevik.zones.data

import net.minecraft.creativetab.CreativeTabs
import net.minecraft.init.Blocks
import net.minecraft.init.SoundEvents
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.potion.Potion
import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.RegistryEvent
import net.renmevik.zones.Core
import net.renmevik.zones.armor.BasicArmor
import net.renmevik.zones.potion.BasicPotion
import net.renmevik.zones.utils.RegistryHelper
import java.util.EnumMap

/**
 * Defaults are color 0, no armor and not a dummy; the dummy entries take every default except
 * isDummy.
 */
enum class ZoneTypes(val color: Int = 0, val hasArmor: Boolean = false, val isDummy: Boolean = false) {
    RADIATION(0xAED581, true),
    CURSE(0x9575CD),
    FREEZING(0x81D4FA, true),
    OVERHEATING(0xFF8A65, true),
    /**
     * Dummy types never get a potion or armor, so getPotion always throws for them.
     */
    DUMMY1(isDummy = true),
    DUMMY2(isDummy = true),
    DUMMY3(isDummy = true),
    DUMMY4(isDummy = true),
    DUMMY5(isDummy = true),
    DUMMY6(isDummy = true);



    fun getPotion(): BasicPotion {
        // Throws for two reasons: initPotions has not run yet, or the type is a dummy.
        return potionInstances[this] ?: throw IllegalArgumentException("Potions has not been initialized yet")
    }

    companion object {

        /**
         * A global mutable cache that only initPotions fills.
         */
        val potionInstances = EnumMap<ZoneTypes, BasicPotion>(ZoneTypes::class.java)

        fun valueOf(id: Int): ZoneTypes {
            // Linear scan by ordinal: 2 gives FREEZING, and any value outside 0..9 throws.
            return values().find { it.ordinal == id } ?: throw IllegalArgumentException("Provided id is not valid")
        }

        fun initPotions(ev: RegistryEvent.Register<Potion>) {

            values().forEach {
                if (!it.isDummy) {

                    // The registry name uses the Core.MOD_ID namespace and the constant's name as
                    // written, for example RADIATION.
                    val potion = BasicPotion(ResourceLocation(Core.MOD_ID, it.name), false, true, it)

                    // The potion is cached before it is registered, so getPotion works even while
                    // registration is running.
                    potionInstances[it] = potion

                    ev.registry.register(potion)
                }
            }
        }

        fun registerArmors() {
            // Only RADIATION, FREEZING and OVERHEATING pass the hasArmor check.
            values().forEach { type ->
                if(type.hasArmor) {
                    with(type) {
                        // The lowercased name sets the material name and item suffixes, so
                        // FREEZING yields helm_freezing, chest_freezing, legs_freezing and
                        // boots_freezing.
                        val materialName = name.toLowerCase()
                        val durability = 256
                        val sound = SoundEvents.field_187728_s


                        val repairItem = ItemStack(Blocks.field_180401_cv)

                        // The four pieces below share this single material.
                        val material = RegistryHelper.armorMaterial(materialName, durability, sound, repairItem)

                        val helm = RegistryHelper.withName(BasicArmor(material, 1, EntityEquipmentSlot.HEAD), "helm_" + name.toLowerCase())
                        val chest = RegistryHelper.withName(BasicArmor(material, 1, EntityEquipmentSlot.CHEST), "chest_" + name.toLowerCase())
                        val legs = RegistryHelper.withName(BasicArmor(material, 1, EntityEquipmentSlot.LEGS), "legs_" + name.toLowerCase())
                        val boots = RegistryHelper.withName(BasicArmor(material, 1, EntityEquipmentSlot.FEET), "boots_" + name.toLowerCase())

                        // All four pieces go into the same creative tab.
                        RegistryHelper.registerArmor(helm, CreativeTabs.field_78037_j)
                        RegistryHelper.registerArmor(chest, CreativeTabs.field_78037_j)
                        RegistryHelper.registerArmor(legs, CreativeTabs.field_78037_j)
                        RegistryHelper.registerArmor(boots, CreativeTabs.field_78037_j)
                    }
                }
            }
        }
    }
}
