// Stand-in of Minecraft's TextureManager (host class, not the real one): prints each bound texture and whether its asset is there.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation texture) {
        bound = texture;
        boolean found = getClass().getClassLoader().getResource("assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()) != null;
        System.out.println("Bound texture " + texture + (found ? " (found)" : " (missing)"));
    }
}
