// Stand-in of Minecraft's NBTTagCompound (host class, not the real one); files hold it in Java serialization.
package net.minecraft.nbt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void func_74768_a(String key, int value) { tags.put(key, value); }

    /**
     * Only Integer values count here; Minecraft's getInteger reads any numeric tag.
     */
    public int func_74762_e(String key) { return tags.get(key) instanceof Integer ? (Integer) tags.get(key) : 0; }

    public void func_74778_a(String key, String value) { tags.put(key, value); }

    public String func_74779_i(String key) { return tags.get(key) instanceof String ? (String) tags.get(key) : ""; }

    public void func_74783_a(String key, int[] value) { tags.put(key, value); }

    public int[] func_74759_k(String key) { return tags.get(key) instanceof int[] ? (int[]) tags.get(key) : new int[0]; }

    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }

    /**
     * The type argument is ignored here, while Minecraft returns an empty list unless the stored
     * list is empty or holds that tag type.
     */
    public NBTTagList func_150295_c(String key, int type) {
        return tags.get(key) instanceof NBTTagList ? (NBTTagList) tags.get(key) : new NBTTagList();
    }

    /** The value under the key, or null. */
    public Object get(String key) { return tags.get(key); }

    public static NBTTagCompound readFile(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (NBTTagCompound) in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeFile(File file) {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + (e.getValue() instanceof int[] ? Arrays.toString((int[]) e.getValue()) : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
