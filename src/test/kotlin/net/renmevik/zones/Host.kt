package net.renmevik.zones

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.Vec3i
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.relauncher.Side
import net.renmevik.zones.capability.zone.ZoneLevelsProvider
import net.renmevik.zones.data.ZoneTypes
import net.renmevik.zones.world.ZonesSavedData

/**
 * Loads the mod once per run, as the stand-in server's start does (on the client side, so the client proxy runs too).
 */
object Host {
    init {
        Loader.load(Side.CLIENT)
    }

    private val defaults = listOf(ZonesConfig.spawnDelay, ZonesConfig.maxEntitiesInZone, ZonesConfig.numberOfMobSpawnTries, ZonesConfig.protectionRadius)
    private val defaultMobs = ZonesConfig.mobs

    fun start(folder: File = Files.createTempDirectory("world").toFile()) = MinecraftServer(folder)

    /** Puts the config back as loaded and parses its mob list again. */
    fun restoreConfig() {
        ZonesConfig.spawnDelay = defaults[0]
        ZonesConfig.maxEntitiesInZone = defaults[1]
        ZonesConfig.numberOfMobSpawnTries = defaults[2]
        ZonesConfig.protectionRadius = defaults[3]
        ZonesConfig.mobs = defaultMobs
        Loader.fire(FMLPreInitializationEvent())
    }
}

/**
 * Types the lines at the server's console and returns what it printed.
 */
fun MinecraftServer.say(vararg lines: String): String {
    val out = ByteArrayOutputStream()
    val console = System.out
    System.setOut(PrintStream(out, true))
    try {
        lines.forEach { execute(it) }
    } finally {
        System.setOut(console)
    }
    return out.toString()
}

fun MinecraftServer.zones() = ZonesSavedData.getDataInstance(world).zones

fun MinecraftServer.levels() = player.getCapability(ZoneLevelsProvider.ZONELVL_CAP!!, null)!!

fun MinecraftServer.level(type: ZoneTypes) = levels().getLevels()[type]

fun Vec3i.xyz() = listOf(func_177958_n(), func_177956_o(), func_177952_p())
