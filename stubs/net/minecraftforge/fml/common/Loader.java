// Stand-in of FML's Loader (host class, not the real one): finds the mod by its annotations and loads it as FML does.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.potion.Potion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    private static Object mod;
    private static Side side;

    public static Side getSide() { return side; }

    /**
     * Once per run: config into the @Config classes, the @Mod class built, @SidedProxy fields set for the side,
     * the subscribers registered, @CapabilityInject fields noted, pre-initialisation, then the registry events.
     */
    public static synchronized void load(Side side) throws Exception {
        if (mod != null) return;
        Loader.side = side;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = findClasses(loader);
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(Config.class)) readConfig(type, new File("config", type.getAnnotation(Config.class).modid() + ".cfg"));
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(Mod.class)) mod = type.getConstructor().newInstance();
        for (Class<?> type : classes) {
            for (Field field : type.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    field.setAccessible(true);
                    field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide(), true, loader).getConstructor().newInstance());
                }
                if (field.isAnnotationPresent(CapabilityInject.class)) CapabilityManager.INSTANCE.injectFields.add(field);
            }
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        }
        fire(new FMLPreInitializationEvent());
        // Only the potion and enchantment registry events are posted here; Forge posts one for
        // every registry, blocks and items first.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Potion.class, ForgeRegistries.POTIONS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Enchantment.class, ForgeRegistries.ENCHANTMENTS));
    }

    /** The classes in the class path's folders, in name order. */
    private static List<Class<?>> findClasses(ClassLoader loader) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (URL root : Collections.list(loader.getResources(""))) {
            // Only directory roots are scanned here; Forge also discovers mod classes inside jar
            // files.
            if (!root.getProtocol().equals("file")) continue;
            Path base = Paths.get(root.toURI());
            try (Stream<Path> files = Files.walk(base)) {
                Iterator<Path> found = files.filter(p -> p.toString().endsWith(".class")).sorted().iterator();
                while (found.hasNext()) {
                    String name = base.relativize(found.next()).toString().replace(File.separatorChar, '.');
                    try {
                        classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                    } catch (ClassNotFoundException | LinkageError e) {
                        System.out.println("Skipped " + name + ": " + e);
                    }
                }
            }
        }
        return classes;
    }

    /** Sets the class's public static fields from the file's name=value lines; a list's entries are split by commas. */
    public static void readConfig(Class<?> type, File file) throws Exception {
        if (!file.exists()) return;
        for (String line : Files.readAllLines(file.toPath())) {
            int equals = line.indexOf('=');
            if (equals < 0 || line.trim().startsWith("#")) continue;
            String name = line.substring(0, equals).trim(), value = line.substring(equals + 1).trim();
            Field field;
            try {
                field = type.getField(name);
            } catch (NoSuchFieldException e) {
                System.out.println("Config " + file + " has no entry " + name);
                continue;
            }
            // Only int and String[] fields are converted; any other field gets the raw string, so
            // a boolean field throws IllegalArgumentException here, while Forge's @Config reads
            // booleans, doubles and more from its own typed, categorised file format.
            field.set(null, field.getType() == int.class ? Integer.valueOf(value)
                    : field.getType() == String[].class ? (value.isEmpty() ? new String[0] : value.split("\\s*,\\s*")) : value);
            System.out.println("Config " + name + " = " + value);
        }
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    public static void fire(Object event) {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                EventBus.invoke(method, mod, event);
    }
}
