// Stand-in of Forge's Event (host class, not the real one).
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
