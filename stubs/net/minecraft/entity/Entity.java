// Stand-in of Minecraft's Entity (host class, not the real one), with Forge's capabilities.
package net.minecraft.entity;

import java.util.Map;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICommandSender {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(World world) {
        field_70170_p = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return capabilities; }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : capabilities.values()) {
            T found = provider.getCapability(capability, facing);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Sets only the three coordinates here; Minecraft's version also moves the bounding box and
     * updates the previous position.
     */
    public void func_70634_a(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }

    @Override
    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }

    @Override
    public void func_145747_a(ITextComponent message) { }

    @Override
    public Entity func_174793_f() { return this; }

    @Override
    public World func_130014_f_() { return field_70170_p; }
}
