/*
 * Checks each feature of the mod end to end. Each test types lines at a server built by
 * Host.start, then compares what it printed, the saved zones and the player's levels. Lines
 * starting with a slash run as the player Steve, whose replies print prefixed with [Steve]; other
 * lines such as op, tp, tick and save drive the server itself. JUnit makes a new instance per
 * test, so each test gets its own server and world folder, but the loaded mod, its registries and
 * ZonesConfig stay shared for the whole run, which is why config changes are undone in finally.
 */
package net.renmevik.zones

import java.io.File
import java.util.Random

import net.minecraft.entity.EntityLiving
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.eventhandler.Event
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.minecraftforge.server.permission.DefaultPermissionLevel
import net.minecraftforge.server.permission.PermissionAPI
import net.renmevik.zones.armor.BasicArmor
import net.renmevik.zones.data.Zone
import net.renmevik.zones.data.ZoneTypes
import net.renmevik.zones.enchantment.CurseResistanceEnchantment
import net.renmevik.zones.event.ZoneEntryEvent
import net.renmevik.zones.event.ZoneLeaveEvent
import net.renmevik.zones.event.ZoneSpawnEvent
import net.renmevik.zones.proxy.ClientProxy
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/**
 * One test for each job of the mod, driven through the stand-in server as its console is.
 */
class JobsTest {

    /**
     * Built per test instance, so every test starts with no zones and with Steve not yet an
     * operator.
     */
    private val server = Host.start()

    /**
     * Drops blank lines, so list indices count only printed lines; a trailing newline would
     * otherwise leave an empty last element.
     */
    private fun lines(out: String) = out.lines().filter { it.isNotEmpty() }

    @Test
    fun load() {
        assertTrue(Core.proxy is ClientProxy)
        // Counts only BasicArmor items, so other registered items leave this at 12.
        assertEquals(12, ForgeRegistries.ITEMS.valuesCollection.count { it is BasicArmor })
        // Compared as a list, so the potions must also come out in this order.
        assertEquals(listOf("RADIATION", "CURSE", "FREEZING", "OVERHEATING"), ForgeRegistries.POTIONS.valuesCollection.map { it.registryName.func_110623_a() })
        assertSame(CurseResistanceEnchantment, ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation("rmzones:curseresistance")))
        assertEquals(listOf("minecraft:blaze"), Core.mobs[ZoneTypes.FREEZING]!!.map { it.ent })
        // The total weight of the FREEZING entries in the loaded config, which name only the
        // blaze.
        assertEquals(30, Core.totalWeight[ZoneTypes.FREEZING])
        // A fresh player reads 0 for this type, not null.
        assertEquals(0, server.level(ZoneTypes.CURSE))
        assertEquals(DefaultPermissionLevel.NONE, PermissionAPI.NODES["zones.admin"])
        // op comes first because a non-operator is refused (see onlyOperators); with no arguments
        // /zones prints only its usage.
        assertEquals(listOf("Steve is an operator", "[Steve] /zones <add/remove/types>"), lines(server.say("op", "/zones")))
    }

    @Test
    fun addCoords() {
        // The four lines are, in order: a success with the corners given high-first, too few
        // numbers, a non-number and an unknown type.
        val out = server.say("op", "/zones add coords Box radiation 10 70 10 -5 60 -5", "/zones add coords Box radiation 1 2 3",
            "/zones add coords Box radiation 1 2 x 4 5 6", "/zones add coords Box nothing 1 2 3 4 5 6")
        // Too few arguments give the usage line rather than a parse error; the type list includes
        // the DUMMY types, which have no potion (compare load).
        assertEquals(listOf("Steve is an operator", "[Steve] Successfully added zone named Box!",
            "[Steve] /zones add coords <name> <type> x1 y1 z1 x2 y2 z2", "[Steve] Invalid coords (Must be a number)!",
            "[Steve] Invalid zone type, possible types: RADIATION, CURSE, FREEZING, OVERHEATING, DUMMY1, DUMMY2, DUMMY3, DUMMY4, DUMMY5, DUMMY6"), lines(out))
        // single() also proves that the three failed commands added no zone.
        val zone = server.zones().single()
        // Corners are stored sorted per axis: from (10,70,10) and (-5,60,-5), pos1 takes the
        // minimum (-5,60,-5) and pos2 the maximum (10,70,10).
        assertEquals(listOf(listOf(-5, 60, -5), listOf(10, 70, 10)), listOf(zone.getPos1().xyz(), zone.getPos2().xyz()))
    }

    @Test
    fun addRadius() {
        // Teleporting to 100.5, -20.5 puts Steve in block x 100, z -21, since block coordinates
        // round down.
        val out = server.say("op", "tp 100.5 64 -20.5", "/zones add radius Col 5 freezing", "/zones add radius Col 5",
            "/zones add radius ThisNameIsTooLong 5 freezing", "/zones add radius Col x freezing", "/zones add radius Col 5 nothing")
        // subList(2, 6) skips the lines printed by op and tp; ThisNameIsTooLong has 17 characters,
        // one over the limit.
        assertEquals(listOf("[Steve] Successfully added zone named Col!", "[Steve] /zones add radius <name> <radius> <type>",
            "[Steve] Name is too long (max 16 chars)!", "[Steve] Invalid radius (Must be a number)"), lines(out).subList(2, 6))
        // Only the start is checked here; addCoords checks the whole type list.
        assertTrue(lines(out)[6].startsWith("[Steve] Invalid zone type"))
        val zone = server.zones().single()
        // The zone spans the radius on each side of Steve's block, 100 - 5 = 95 to 105 on x and
        // -21 - 5 = -26 to -16 on z, and the full height 0 to 255 whatever his y.
        assertEquals(listOf(listOf(95, 0, -26), listOf(105, 255, -16)), listOf(zone.getPos1().xyz(), zone.getPos2().xyz()))
        assertEquals(ZoneTypes.FREEZING, zone.type)
    }

    @Test
    fun types() {
        assertEquals("[Steve] Registered types: RADIATION, CURSE, FREEZING, OVERHEATING, DUMMY1, DUMMY2, DUMMY3, DUMMY4, DUMMY5, DUMMY6",
            lines(server.say("op", "/zones types"))[1])
    }

    @Test
    fun remove() {
        // Captures the name and the id from each click-to-remove line; ' +' takes any run of
        // spaces, so the long name below still matches.
        val click = Regex("Zone (\\w+) +Click to remove \\[click: /zones removebyid (\\d+)]")
        // Joins name and id, so the zone Twin with id 1 becomes Twin1.
        fun listed(out: String) = click.findAll(out).map { it.groupValues[1] + it.groupValues[2] }.toList()
        // Ids are given in order: A is 0, the Twin in A's box is 1 and the far Twin is 2.
        server.say("op", "/zones add coords A radiation 0 60 0 5 70 5", "/zones add coords Twin curse 0 60 0 5 70 5", "/zones add coords Twin curse 50 60 50 60 70 60")
        // At a spot inside two zones, /zones remove without a name removes nothing and lists both,
        // Twin1 before A0.
        assertEquals(listOf("Twin1", "A0"), listed(server.say("tp 1 64 1", "/zones remove")))
        // The name match ignores case, and two matches again give a list instead of a removal.
        assertEquals(listOf("Twin1", "Twin2"), listed(server.say("/zones remove twin")))
        // A single match is removed at once.
        assertEquals("[Steve] Successfully removed zone with id 0 named A!", server.say("/zones remove A").trim())
        assertEquals("[Steve] No zones found with that name!", server.say("/zones remove A").trim())
        // Index 1 skips tp's line; 30, 30 lies outside all three boxes.
        assertEquals("[Steve] There is no zones at your position!", lines(server.say("tp 30 64 30", "/zones remove"))[1])
        // Both Twins survive, since listing never removes.
        assertEquals(listOf("Twin", "Twin"), server.zones().map { it.name })
        // The coords form accepts this 30-character name, although the radius form rejects
        // anything over 16.
        val long = "L".repeat(30)
        server.say("/zones add coords $long radiation 50 60 50 60 70 60", "tp 52 64 52")
        // The new zone gets id 3, not the freed 0, and at 52, 52 it shares the spot with Twin2.
        assertEquals(listOf("${long}3", "Twin2"), listed(server.say("/zones remove")))
    }

    @Test
    fun removeById() {
        server.say("op", "/zones add coords A radiation 0 60 0 5 70 5", "/zones add coords B curse 0 60 0 5 70 5")
        assertEquals("[Steve] Successfully removed zone with id 1 named B!", server.say("/zones removebyid 1").trim())
        assertEquals("[Steve] Invalid id (Must be a number)", server.say("/zones removebyid x").trim())
        // An id with no zone prints nothing at all, not even a blank line.
        assertEquals("", server.say("/zones removebyid 7"))
        assertEquals(listOf("A"), server.zones().map { it.name })
    }

    @Test
    fun onlyOperators() {
        val refused = "You do not have permission to use this command."
        // Each line is cut at its first comma so the types reply shrinks to its first name; Steve
        // is refused until op and again after deop, and the console, printed as [Server], is
        // refused too.
        assertEquals(listOf("[Steve] $refused", "[Server] $refused", "Steve is an operator", "[Steve] Registered types: RADIATION",
            "Steve is no operator", "[Steve] $refused"),
            lines(server.say("/zones types", "console zones types", "op", "/zones types", "deop", "/zones types")).map { it.substringBefore(',') })
    }

    @Test
    fun zonesPersist(@TempDir folder: File) {
        // Only Keep is left when save writes the world, since Gone (id 0) was removed first.
        Host.start(folder).say("op", "/zones add coords Gone curse 0 0 0 1 1 1", "/zones add coords Keep overheating 3 60 3 -3 70 -3", "/zones removebyid 0", "save")
        // A second server over the same folder loads what the first one saved.
        val second = Host.start(folder)
        val zone = second.zones().single()
        assertEquals(listOf("Keep", ZoneTypes.OVERHEATING, listOf(-3, 60, -3), listOf(3, 70, 3)), listOf(zone.name, zone.type, zone.getPos1().xyz(), zone.getPos2().xyz()))
        second.say("op", "/zones add coords New curse 0 0 0 1 1 1")
        // The loaded zone keeps id 1 and the new one gets 2, so ids go on past the saved ones
        // rather than reusing 0.
        assertEquals(listOf(1, 2), second.zones().map { it.id })
    }

    @Test
    fun zoneEffects() {
        // 20 ticks inside the zone raise the radiation level from 0 to 1.
        server.say("op", "/zones add coords Hot radiation 10 60 10 20 70 20", "tp 15 64 15", "tick 20")
        assertTrue(server.zones().single().isPlayerInZone(server.player))
        assertEquals(1, server.level(ZoneTypes.RADIATION))
        // The next 20 ticks give a 100-tick effect and 2 damage (health 20 to 18) and bring the
        // level back to 0.
        val out = server.say("tick 20")
        assertTrue(out.contains("Steve got effect potion.rmzones.RADIATION (100 ticks, amplifier 0)"))
        assertTrue(out.contains("Steve took 2.0 damage from zones.radiation, health 18.0"))
        assertEquals(0, server.level(ZoneTypes.RADIATION))
        // The survival step raises the level to 1; the creative step neither raises it nor deals
        // damage.
        server.say("tick 20", "gamemode creative", "tick 20")
        assertEquals(listOf(1, 18f), listOf(server.level(ZoneTypes.RADIATION), server.player.health))
        server.say("gamemode survival", "tp 0 64 0", "tick 20")
        assertFalse(server.zones().single().isPlayerInZone(server.player))
        assertTrue(server.say("tick 20").contains("Steve lost effect potion.rmzones.RADIATION"))
        // Outside the zone the level falls from 1 to 0 and Steve takes another 2 damage, 18 to 16.
        assertEquals(listOf(0, 16f), listOf(server.level(ZoneTypes.RADIATION), server.player.health))
    }

    @Test
    fun levelsPersist(@TempDir folder: File) {
        val first = Host.start(folder)
        // Changes the capability directly; save writes it with the world and the second server
        // reads it back through ZoneLevelsStorage.
        first.levels().addOrSubtractLevel(ZoneTypes.FREEZING, 7)
        first.say("save")
        val second = Host.start(folder)
        assertEquals(listOf(7, 0), listOf(second.level(ZoneTypes.FREEZING), second.level(ZoneTypes.CURSE)))
    }

    @Test
    fun spawning() {
        // A fixed seed makes the spawn positions the same on every run.
        server.world.field_73012_v = Random(1)
        // After 599 ticks the world is still empty; the spawn comes on tick 600.
        server.say("op", "/zones add coords Ice freezing 100 63 100 120 65 120", "tick 599")
        assertTrue(server.world.entities.isEmpty())
        server.say("tick 1")
        val mobs = server.world.entities.map { it as EntityLiving }
        assertTrue(mobs.isNotEmpty())
        // Every mob is a blaze at y 64, inside the zone's 63 to 65, and x and z fall in 100 to 121
        // because a zone reaches the far edge of its last block.
        assertTrue(mobs.all { it.id.toString() == "minecraft:blaze" && it.field_70163_u == 64.0 && it.field_70165_t in 100.0..121.0 && it.field_70161_v in 100.0..121.0 })
    }

    @Test
    fun config(@TempDir folder: File) {
        val file = File(folder, "rmzones.cfg")
        // Two RADIATION entries weighted 4 and 6, so the parsed total is 10.
        file.writeText("spawnDelay=50\nmaxEntitiesInZone=1\nmobs=minecraft:blaze;4;RADIATION, minecraft:blaze;6;RADIATION\n")
        try {
            // readConfig loads the file into ZonesConfig, and firing pre-init parses the mob list
            // again.
            Loader.readConfig(ZonesConfig::class.java, file)
            Loader.fire(net.minecraftforge.fml.common.event.FMLPreInitializationEvent())
            // FREEZING has no entry in this file and totals 0.
            assertEquals(listOf(10, 0), listOf(Core.totalWeight[ZoneTypes.RADIATION], Core.totalWeight[ZoneTypes.FREEZING]))
            server.world.field_73012_v = Random(1)
            server.say("op", "/zones add coords Hot radiation 100 63 100 120 65 120", "tick 50")
            // A cap of 1 per order of magnitude, 2 here: new mobs stop once 2 stand in the zone.
            assertTrue(server.world.entities.size in 1..2)
        } finally {
            // ZonesConfig and the parsed mobs are global, so they are reset even when an assertion
            // fails.
            Host.restoreConfig()
        }
    }

    @Test
    fun curseResistance() {
        val armor = ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation("rmzones:boots_freezing")))
        assertTrue(CurseResistanceEnchantment.canApplyAtEnchantingTable(armor))
        assertFalse(CurseResistanceEnchantment.canApplyAtEnchantingTable(ItemStack(Item())))
        assertTrue(CurseResistanceEnchantment.isAllowedOnBooks())
        // Max level 1 and enchantability 22 to 30 at level 1; the base Enchantment would give 11
        // and 16, so the mod sets the last two itself.
        assertEquals(listOf(1, 22, 30), listOf(CurseResistanceEnchantment.func_77325_b(), CurseResistanceEnchantment.func_77321_a(1), CurseResistanceEnchantment.func_77317_b(1)))
        assertEquals("Steve wears rmzones:boots_freezing enchanted with rmzones:curseresistance", server.say("wear rmzones:boots_freezing rmzones:curseresistance").trim())
    }

    @Test
    fun zoneArmor() {
        server.say("wear rmzones:helm_radiation", "wear rmzones:chest_radiation", "wear rmzones:legs_radiation", "wear rmzones:boots_radiation")
        // The full radiation set adds 0 armor points.
        assertTrue(server.say("status").contains("health 20.0, armor 0,"))
        server.player.func_70097_a(DamageSource("radiation"), 4f)
        // Plain radiation damage lands in full, 20 to 16.
        assertEquals(16f, server.player.health)
        val boots = ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation("rmzones:boots_radiation")))
        val piece = boots.func_77973_b() as BasicArmor
        // The answer depends on the damage source's name: true for radiation, false for
        // zones.radiation, the source the zones deal (see zoneEffects).
        assertEquals(listOf(true, false), listOf("radiation", "zones.radiation").map { piece.handleUnblockableDamage(null, boots, DamageSource(it), 1.0, 0) })
    }

    @Test
    fun clientSide() {
        // Every item's model is registered as its registry name with the inventory variant, as
        // ModelResourceLocation prints it.
        assertTrue(ForgeRegistries.ITEMS.valuesCollection.all { ModelLoader.MODELS[it].toString() == "${it.registryName}#inventory" })
        // Gives Steve the effect so that the HUD and the inventory have an icon to draw.
        ZoneTypes.RADIATION.getPotion().apply(server.player, 100)
        val out = server.say("hud", "inventory")
        assertTrue(out.contains("Bound texture rmzones:textures/gui/icons/radiation.png (found)"))
        // The HUD draws the 16x16 icon at 4, 4 and the inventory draws it at 7, 8.
        assertTrue(out.contains("Drew rmzones:textures/gui/icons/radiation.png (16x16 from 0.0,0.0 of 16.0x16.0) at 4,4"))
        assertTrue(out.contains("Drew rmzones:textures/gui/icons/radiation.png (16x16 from 0.0,0.0 of 16.0x16.0) at 7,8"))
    }

    object Heard {
        val events = mutableListOf<String>()

        @JvmStatic @SubscribeEvent
        fun entry(ev: ZoneEntryEvent) { events.add("entry ${ev.zone.name}") }

        @JvmStatic @SubscribeEvent
        fun leave(ev: ZoneLeaveEvent) { events.add("leave ${ev.zone.name}") }

        @JvmStatic @SubscribeEvent
        fun spawn(ev: ZoneSpawnEvent) { events.add("spawn ${ev.zone.name}") }
    }

    @Test
    fun publicCalls() {
        MinecraftForge.EVENT_BUS.register(Heard::class.java)
        // One overload takes a dimension id (0 here) and the other the world; both zones end up in
        // the server's world.
        Zone.addZoneToWorld(Zone(Pair(BlockPos(0, 60, 0), BlockPos(4, 70, 4)), "Api", ZoneTypes.CURSE), 0)
        Zone.addZoneToWorld(Zone(Pair(BlockPos(50, 60, 50), BlockPos(54, 70, 54)), "Api2", ZoneTypes.CURSE), server.world)
        server.say("tp 2 64 2")
        // Only Api contains Steve's position at 2, 64, 2.
        assertEquals(listOf("Api"), Zone.getZonesAtPlayerPos(server.player).map { it.name })
        Heard.events.clear()
        // Entry and leave come on the 20-tick checks; the spawns come on tick 600 (20 + 580), one
        // for each zone, Api first.
        server.say("tick 20", "tp 52 64 52", "tick 580")
        assertEquals(listOf("entry Api", "leave Api", "entry Api2", "spawn Api", "spawn Api2"), Heard.events)
    }
}
