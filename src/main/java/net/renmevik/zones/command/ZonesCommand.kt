/*
 * Implements the zones chat command. The run method requires at least one argument and a player
 * sender, then picks a handler from the first argument, case-insensitively: add, remove, types or
 * removebyid. These handlers read and change the ZonesSavedData of the sender's world. Adding
 * builds a Zone either from two typed corners or from a square around the player, then passes it
 * to Zone.addZoneToWorld. Removing finds zones by position or by name; when several match, it
 * lists them with clickable entries that run the removebyid subcommand.
 */
package net.renmevik.zones.command

import net.minecraft.command.CommandBase
import net.minecraft.command.ICommandSender
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.event.ClickEvent
import net.renmevik.zones.data.Zone
import net.renmevik.zones.data.ZoneTypes
import net.renmevik.zones.world.ZonesSavedData

class ZonesCommand : CommandBase() {
    /**
     * commandUsage is both the usage text and the reply for an empty or unrecognised first
     * argument.
     */
    companion object {
        const val commandUsage = "/zones <add/remove/types>"
        const val commandName = "zones"
    }

    override fun func_71517_b(): String {
        return commandName
    }

    override fun func_71518_a(sender: ICommandSender): String {
        return commandUsage
    }

    /**
     * The empty-argument check runs before the player check, so a non-player sender who gives no
     * arguments still gets the usage text.
     */
    override fun func_184881_a(server: MinecraftServer, sender: ICommandSender, args: Array<String>) {
        if (args.isEmpty()) {
            sender.func_145747_a(TextComponentString(commandUsage));
            return;
        }

        // Every subcommand, including the read-only types, stops here for non-player senders.
        if (sender.func_174793_f() !is EntityPlayer) {
            sender.func_145747_a(TextComponentString("${TextFormatting.RED}This command is player-only!"))
            return;
        }

        val player = sender.func_174793_f() as EntityPlayer
        val worldData = ZonesSavedData.getDataInstance(sender.func_130014_f_())
        val sub = args[0]
        // Only the subcommand word is lowercased, so "ADD" and "add" both match, while later
        // arguments are compared by each branch's own rules.
        when (sub.toLowerCase()) {
            "remove" -> {
                // These two variables are shared by the position lookup and the name lookup, so a
                // single listing loop can serve both.
                var zones = mutableListOf<Zone>()
                var zoneSelected = false
                if (args.size < 2) {
                    val position = sender.func_180425_c()
                    // Sorting by descending name length puts the longest name at index 0, and the
                    // padding in the listing loop depends on that.
                    zones = worldData.findZonesAtPos(position).sortedByDescending { it.name.length }.toMutableList()
                    if (zones.isEmpty()) {
                        sender.func_145747_a(TextComponentString("${TextFormatting.RED}There is no zones at your position!"))
                        return
                    }
                    sender.func_145747_a(TextComponentString("${TextFormatting.DARK_GREEN}Zones at your position:"))
                    // Setting this flag makes the name lookup below skip, because the zones at the
                    // player's position are already chosen.
                    zoneSelected = true
                }
                if (!zoneSelected) {
                    // The name match ignores case, so "Spawn" and "spawn" both find a zone stored
                    // as "SPAWN".
                    zones = worldData.zones.filter { it.name.equals(args[1], true) }.sortedByDescending { it.name.length }.toMutableList()
                    if (zones.isEmpty()) {
                        sender.func_145747_a(TextComponentString("${TextFormatting.RED}No zones found with that name!"))
                        return
                    }
                    if (zones.size == 1) {
                        // The zone is fetched before removeZone runs, so its name is still
                        // available for the confirmation message.
                        val zone = worldData.zones.first { it.id == zones[0].id }
                        worldData.removeZone(zones[0].id)
                        sender.func_145747_a(TextComponentString("${TextFormatting.GREEN}Successfully removed zone with id ${TextFormatting.GOLD}${zones[0].id} ${TextFormatting.GREEN}named ${TextFormatting.GOLD}${zone.name}${TextFormatting.RED}!"))
                        return
                    }
                    sender.func_145747_a(TextComponentString("${TextFormatting.DARK_GREEN}Zones with given name:"))
                }
                // Padding is 6 plus the longest name minus this name. For zones "spawn" and "a",
                // "spawn" gets 6 spaces and "a" gets 10, so both click labels start in the same
                // column.
                for (zone in zones) {
                    // Clicking an entry runs removebyid with that zone's id, so the choice is made
                    // by id even when several zones share a name.
                    val style = Style().func_150241_a(ClickEvent(ClickEvent.Action.RUN_COMMAND, "/zones removebyid ${zone.id}"))
                    // pad each name to the longest one so the click targets line up
                    sender.func_145747_a(TextComponentString("${TextFormatting.GOLD} Zone ${TextFormatting.GREEN}${zone.name}${" ".repeat(6 + zones[0].name.length - zone.name.length)}")
                        .func_150257_a(TextComponentString("${TextFormatting.RED}Click to remove").apply {
                            this.func_150255_a(style)
                        }))
                }
                return
            }
            "add" -> {
                if (args.size < 2) {
                    sender.func_145747_a(TextComponentString("/zones add <coords/radius>"))
                    return
                }

                // The second argument picks how the zone's corners are built, and every mode after
                // it has its own argument layout.
                when(args[1].toLowerCase()) {
                    "coords" -> {
                        // /zones add coords <name> <type> x1 y1 z1 x2 y2 z2
                        if (args.size < 10) {
                            sender.func_145747_a(TextComponentString("/zones add coords <name> <type> x1 y1 z1 x2 y2 z2"))
                            return;
                        }
                        val pos1: BlockPos;
                        val pos2: BlockPos;
                        try {
                            // Any coordinate that is not an integer raises NumberFormatException,
                            // and the command is rejected before the type is parsed.
                            pos1 = BlockPos(args[4].toInt(), args[5].toInt(), args[6].toInt())
                            pos2 = BlockPos(args[7].toInt(), args[8].toInt(), args[9].toInt())
                        }
                        catch (e: NumberFormatException) {
                            sender.func_145747_a(TextComponentString("${TextFormatting.RED}Invalid coords (Must be a number)!"))
                            return
                        }
                        val type: ZoneTypes
                        try {
                            // The input is uppercased before valueOf, so it matches only enum
                            // constants whose names are written in upper case. Unknown names throw
                            // IllegalArgumentException.
                            type = ZoneTypes.valueOf(args[3].toUpperCase())
                        }
                        catch (err: IllegalArgumentException) {
                            sender.func_145747_a(TextComponentString("${TextFormatting.RED}Invalid zone type, possible types: \n ${TextFormatting.RESET}${getTypesString()}"))
                            return
                        }

                        Zone.addZoneToWorld(
                            Zone(Pair(pos1, pos2), args[2], type),
                            player.func_130014_f_()
                        )
                        sender.func_145747_a(TextComponentString("${TextFormatting.GREEN}Successfully added zone named ${TextFormatting.RED}${args[2]}!"))
                        return;
                    }
                    "radius" -> {
                        if (args.size < 5) {
                            sender.func_145747_a(TextComponentString("/zones add radius <name> <radius> <type>"))
                            return;
                        }

                        // Only this mode checks the name length. A 17-character name is rejected
                        // here, but the coords mode accepts it.
                        if (args[2].length > 16) {
                            sender.func_145747_a(TextComponentString("${TextFormatting.RED}Name is too long (max 16 chars)!"))
                            return;
                        }

                        var radius: Int;
                        try {
                            radius = args[3].toInt();
                        }
                        catch (err: NumberFormatException) {
                            sender.func_145747_a(TextComponentString("${TextFormatting.RED}Invalid radius (Must be a number)"))
                            return;
                        }

                        val pos = player.func_180425_c()
                        // The box is a square around the player covering heights 0 to 255. For a
                        // player at x 100 and z -20 with radius 5, the corners are (95, 0, -25)
                        // and (105, 255, -15).
                        val pos1 = BlockPos(pos.func_177958_n() - radius, 0, pos.func_177952_p() - radius)
                        val pos2 = BlockPos(pos.func_177958_n() + radius, 255, pos.func_177952_p() + radius)
                        val type: ZoneTypes
                        try {
                            type = ZoneTypes.valueOf(args[4].toUpperCase())
                        }
                        catch (err: IllegalArgumentException) {
                            sender.func_145747_a(TextComponentString("${TextFormatting.RED}Invalid zone type, possible types: \n ${TextFormatting.RESET}${getTypesString()}"))
                            return
                        }

                        Zone.addZoneToWorld(
                            Zone(Pair(pos1, pos2), args[2], type),
                            player.func_130014_f_()
                        )
                        sender.func_145747_a(TextComponentString("${TextFormatting.GREEN}Successfully added zone named ${TextFormatting.RED}${args[2]}!"))
                        return;
                    }
                    else -> {
                        // An unrecognised add mode returns without sending anything to the sender.
                        return
                    }
                }
            }
            "types" -> {
                sender.func_145747_a(TextComponentString("Registered types: \n ${getTypesString()}"))
                return;
            }
            // used by the clickable entries of the remove subcommand
            "removebyid" -> {
                if (args.size < 2) {
                    sender.func_145747_a(TextComponentString("/zones removebyid <id>"))
                    return
                }

                try {
                    val id = args[1].toInt()
                    // If no zone has the id, the elvis return ends the command without a message.
                    // Only a non-numeric id produces an error reply.
                    val zone = worldData.zones.find { it.id == id } ?: return
                    worldData.removeZone(id)
                    sender.func_145747_a(TextComponentString("${TextFormatting.GREEN}Successfully removed zone with id ${TextFormatting.GOLD}${id} ${TextFormatting.GREEN}named ${TextFormatting.GOLD}${zone.name}${TextFormatting.RED}!"))
                    return
                }
                catch (e: NumberFormatException) {
                    sender.func_145747_a(TextComponentString("${TextFormatting.RED}Invalid id (Must be a number)"))
                    return
                }
            }
            else -> {
                sender.func_145747_a(TextComponentString(commandUsage))
                return
            }
        }
    }

    /**
     * This override adds no completions of its own and returns whatever the superclass gives.
     */
    override fun func_184883_a(server: MinecraftServer, sender: ICommandSender, args: Array<String>, targetPos: BlockPos?): MutableList<String>
    {
        return super.func_184883_a(server, sender, args, targetPos)
    }

    override fun func_184882_a(server: MinecraftServer, sender: ICommandSender): Boolean {
        // Non-player senders get false before the server list is used.
        if (sender.func_174793_f() !is EntityPlayer) return false

        val list = server.func_184103_al()
        val player = sender.func_174793_f() as EntityPlayer

        // For players, the result is whatever func_152596_g on the server's list reports for the
        // player's func_146103_bH value.
        return list.func_152596_g(player.func_146103_bH())
    }

    /**
     * Joins the ZoneTypes constant names in declaration order with a comma and space between them
     * and nothing after the last. Three constants give "first, second, third", and an empty enum
     * gives an empty string.
     */
    private fun getTypesString(): String {
        var types = ""
        for ((index, type) in ZoneTypes.values().withIndex()) {
            types = if (index == ZoneTypes.values().size-1) types + type.name else types + "${type.name}, "
        }
        return types;
    }
}
