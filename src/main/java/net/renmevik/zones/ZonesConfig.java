/*
 * Forge-managed settings for zone mob spawning: burst timing, entity limits, spawn attempts,
 * protection radius and mob entries.
 */
package net.renmevik.zones;

import net.minecraftforge.common.config.Config;

@Config(modid = Core.MOD_ID)
public class ZonesConfig {

    @Config.Comment("Delay in ticks between burst spawn of mobs")
    public static int spawnDelay = 600;

    public static int maxEntitiesInZone = 8;

    public static int numberOfMobSpawnTries = 2;

    public static int protectionRadius = 35;

    /**
     * Each entry packs a registry id and further fields into one semicolon-separated string.
     */
    public static String[] mobs = {"minecraft:blaze;30;FREEZING"};

}
