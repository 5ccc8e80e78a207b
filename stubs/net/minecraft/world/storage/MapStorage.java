// Stand-in of Minecraft's MapStorage (host class, not the real one): saved data by name, in memory and in data/NAME.dat.
package net.minecraft.world.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final File folder;
    private final Map<String, WorldSavedData> loaded = new HashMap<>();

    public MapStorage(File folder) { this.folder = folder; }

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
        File file = new File(folder, name + ".dat");
        if (!loaded.containsKey(name) && file.exists()) {
            try {
                WorldSavedData data = type.getConstructor(String.class).newInstance(name);
                data.func_76184_a(NBTTagCompound.readFile(file));
                loaded.put(name, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return loaded.get(name);
    }

    public void func_75745_a(String name, WorldSavedData data) { loaded.put(name, data); }

    /** Writes each dirty entry. */
    public void save() {
        loaded.forEach((name, data) -> {
            if (!data.dirty) return;
            // The data's compound is the whole file here, while Minecraft nests it under a "data"
            // tag.
            data.func_189551_b(new NBTTagCompound()).writeFile(new File(folder, name + ".dat"));
            data.dirty = false;
        });
    }
}
