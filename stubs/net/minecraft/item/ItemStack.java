// Stand-in of Minecraft's ItemStack (host class, not the real one): one item, or one block, and its enchantments.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null);
    private final Item item;
    private final Block block;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this.item = item; this.block = null; }

    public ItemStack(Block block) { this.item = null; this.block = block; }

    public Item func_77973_b() { return item; }
}
