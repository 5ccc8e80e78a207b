/*
 * Holds one level per zone type in an EnumMap, with every type starting at zero.
 */
package net.renmevik.zones.capability.zone

import java.util.EnumMap

import net.renmevik.zones.data.ZoneTypes

class ZoneLevels: IZoneLevels {

    private var levels = EnumMap<ZoneTypes, Int?>(ZoneTypes::class.java)

    init {
        for (type in ZoneTypes.values())
            levels[type] = 0

    }

    override fun addOrSubtractLevel(type: ZoneTypes, level: Int) {
        if (levels[type] == null)
            levels[type] = level
        levels[type] = levels[type]?.plus(level)
        // levels never drop below zero
        if (levels[type]!! < 0)
            levels[type] = 0
    }

    override fun getLevels() = levels

    /**
     * Keeps the caller's map itself, so later changes through either reference show in both.
     */
    override fun setLevels(levels: EnumMap<ZoneTypes, Int?>) {
        this.levels = levels
    }
}
