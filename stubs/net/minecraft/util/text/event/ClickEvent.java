// Stand-in of Minecraft's ClickEvent (host class, not the real one).
package net.minecraft.util.text.event;

public class ClickEvent {
    public enum Action { RUN_COMMAND }

    public final Action action;
    public final String value;

    public ClickEvent(Action action, String value) { this.action = action; this.value = value; }
}
