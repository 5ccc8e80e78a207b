// Stand-in of Minecraft's World (host class, not the real one): flat, solid below y = 64, air from y = 64 up.
package net.minecraft.world;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.common.base.Predicate;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;

public class World {
    public long totalTime;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    /** Every other entity in the world. */
    public final List<Entity> entities = new ArrayList<>();
    public Random field_73012_v = new Random();
    private final MapStorage storage;

    public World(File folder) { storage = new MapStorage(new File(folder, "data")); }

    public long func_82737_E() { return totalTime; }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175644_a(Class<? extends T> type, Predicate<? super T> filter) {
        List<Entity> all = new ArrayList<>(entities);
        all.addAll(field_73010_i);
        List<T> found = new ArrayList<>();
        for (Entity entity : all)
            if (type.isInstance(entity) && filter.apply((T) entity)) found.add((T) entity);
        return found;
    }

    public IBlockState func_180495_p(BlockPos pos) { return pos.func_177956_o() < 64 ? Blocks.STONE : Blocks.AIR; }

    public boolean func_72838_d(Entity entity) {
        entities.add(entity);
        System.out.println("Spawned " + entity);
        return true;
    }

    /**
     * The entity leaves the list at once and isn't marked dead, while Minecraft calls setDead and
     * drops it on a later tick.
     */
    public void func_72973_f(Entity entity) { entities.remove(entity); }

    public MapStorage getPerWorldStorage() { return storage; }
}
