// Stand-in of Minecraft's EntityLiving (host class, not the real one): a mob of a registered id.
package net.minecraft.entity;

import net.minecraft.block.BlockAir;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
    public final ResourceLocation id;

    public EntityLiving(World world, ResourceLocation id) { super(world); this.id = id; }

    public boolean func_70058_J() { return field_70170_p.func_180495_p(func_180425_c()).func_177230_c() instanceof BlockAir; }

    @Override
    public String toString() { return id + " at " + field_70165_t + " " + field_70163_u + " " + field_70161_v; }
}
