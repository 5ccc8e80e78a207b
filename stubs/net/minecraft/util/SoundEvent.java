// Stand-in of Minecraft's SoundEvent (host class, not the real one).
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) { this.name = name; }
}
