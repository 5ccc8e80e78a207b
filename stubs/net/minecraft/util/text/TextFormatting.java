// Stand-in of Minecraft's TextFormatting (host class, not the real one).
package net.minecraft.util.text;

public enum TextFormatting {
    RED('c'), DARK_GREEN('2'), GREEN('a'), GOLD('6'), RESET('r');

    private final char code;

    TextFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
