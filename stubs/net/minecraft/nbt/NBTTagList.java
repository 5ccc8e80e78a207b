// Stand-in of Minecraft's NBTTagList (host class, not the real one).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private final List<NBTBase> tags = new ArrayList<>();

    public void func_74742_a(NBTBase tag) { tags.add(tag); }

    @Override
    public Iterator<NBTBase> iterator() { return tags.iterator(); }

    @Override
    public String toString() { return tags.toString(); }
}
