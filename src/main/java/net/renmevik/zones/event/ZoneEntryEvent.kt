/*
 * Forge event that pairs a player with the Zone they have just entered.
 */
package net.renmevik.zones.event

import net.minecraft.entity.player.EntityPlayer
import net.minecraftforge.fml.common.eventhandler.Event
import net.renmevik.zones.data.Zone

class ZoneEntryEvent(val player: EntityPlayer, val zone: Zone): Event()
