/*
 * Forge event that pairs a player with the Zone they have just left.
 */
package net.renmevik.zones.event

import net.minecraft.entity.player.EntityPlayer
import net.minecraftforge.fml.common.eventhandler.Event
import net.renmevik.zones.data.Zone

class ZoneLeaveEvent(val player: EntityPlayer, val zone: Zone): Event()
