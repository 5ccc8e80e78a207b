// Stand-in of Minecraft's AxisAlignedBB (host class, not the real one): the box between two corners.
package net.minecraft.util.math;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(BlockPos a, BlockPos b) {
        field_72340_a = Math.min(a.func_177958_n(), b.func_177958_n());
        field_72338_b = Math.min(a.func_177956_o(), b.func_177956_o());
        field_72339_c = Math.min(a.func_177952_p(), b.func_177952_p());
        field_72336_d = Math.max(a.func_177958_n(), b.func_177958_n());
        field_72337_e = Math.max(a.func_177956_o(), b.func_177956_o());
        field_72334_f = Math.max(a.func_177952_p(), b.func_177952_p());
    }
}
