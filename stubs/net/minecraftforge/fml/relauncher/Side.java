// Stand-in of Forge's Side (host class, not the real one).
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
