// Stand-in of Minecraft's EntityEquipmentSlot (host class, not the real one).
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND(Type.HAND), OFFHAND(Type.HAND), FEET(Type.ARMOR), LEGS(Type.ARMOR), CHEST(Type.ARMOR), HEAD(Type.ARMOR);

    public enum Type { HAND, ARMOR }

    private final Type type;

    EntityEquipmentSlot(Type type) { this.type = type; }

    public Type func_188453_a() { return type; }
}
