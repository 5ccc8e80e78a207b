// Stand-in of Minecraft's ItemArmor (host class, not the real one); ArmorMaterial is a class here, as the stand-in cannot add enum constants.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
    private final ArmorMaterial material;
    private final EntityEquipmentSlot slot;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) { this.material = material; this.slot = slot; }

    public ArmorMaterial func_82812_d() { return material; }

    public EntityEquipmentSlot getEquipmentSlot() { return slot; }

    public static class ArmorMaterial {
        private final String name;
        private ItemStack repairItem;

        public ArmorMaterial(String name) { this.name = name; }

        public String getName() { return name; }

        public ArmorMaterial setRepairItem(ItemStack stack) { repairItem = stack; return this; }
    }
}
