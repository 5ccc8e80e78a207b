// Stand-in of Minecraft's EntityPlayer (host class, not the real one).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final GameProfile profile;
    public boolean creative, spectator;

    public EntityPlayer(World world, GameProfile profile) { super(world); this.profile = profile; }

    public GameProfile func_146103_bH() { return profile; }

    public boolean func_184812_l_() { return creative; }

    public boolean func_175149_v() { return spectator; }

    @Override
    public void func_145747_a(ITextComponent message) { System.out.println("[" + this + "] " + message.toLine()); }

    /**
     * Only the name is given here; Minecraft's entity toString also shows the class, world and
     * coordinates.
     */
    @Override
    public String toString() { return profile.getName(); }
}
