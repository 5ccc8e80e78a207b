/*
 * Forge event that carries a Zone and a World for one spawn pass.
 */
package net.renmevik.zones.event

import net.minecraft.world.World
import net.minecraftforge.fml.common.eventhandler.Event
import net.renmevik.zones.data.Zone

class ZoneSpawnEvent(val zone: Zone, val world: World): Event()
