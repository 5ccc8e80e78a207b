/*
 * Tests whether an entity's position lies inside an axis-aligned box by comparing the three
 * position fields against the box's lower and upper fields on each axis.
 */
package net.renmevik.zones.utils

import net.minecraft.entity.Entity
import net.minecraft.util.math.AxisAlignedBB

fun Entity.isWithinAABB(box: AxisAlignedBB): Boolean {
    val x1 = box.field_72340_a
    val y1 = box.field_72338_b
    val z1 = box.field_72339_c
    val x2 = box.field_72336_d
    val y2 = box.field_72337_e
    val z2 = box.field_72334_f

    val xP = this.field_70165_t
    val yP = this.field_70163_u
    val zP = this.field_70161_v

    // Bounds are inclusive, and the first three box fields act as lower limits. With x1=0 and
    // x2=5, an entity at x=5 passes, but if x1 were greater than x2, no x would pass.
    if (xP >= x1 && xP <= x2) {
        if (yP >= y1 && yP <= y2) {
            if (zP >= z1 && zP <= z2) {
                return true
            }
        }
    }

    return false
}
