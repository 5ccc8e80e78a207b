// Stand-in of Minecraft's PlayerList (host class, not the real one): the operator list.
package net.minecraft.server.management;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class PlayerList {
    public final Set<UUID> ops = new HashSet<>();

    public boolean func_152596_g(GameProfile profile) { return ops.contains(profile.getId()); }
}
