// Stand-in of Forge's FMLPreInitializationEvent (host class, not the real one).
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
