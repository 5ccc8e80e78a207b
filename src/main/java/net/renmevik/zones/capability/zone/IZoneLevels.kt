/*
 * Contract for per-zone-type levels: adjust one type by a signed delta, or read or replace the
 * whole map.
 */
package net.renmevik.zones.capability.zone

import java.util.EnumMap

import net.renmevik.zones.data.ZoneTypes

interface IZoneLevels {
    fun addOrSubtractLevel(type: ZoneTypes, level: Int)

    fun getLevels(): EnumMap<ZoneTypes, Int?>

    fun setLevels(levels: EnumMap<ZoneTypes, Int?>)
}
