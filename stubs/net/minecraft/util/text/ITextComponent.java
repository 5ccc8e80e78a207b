// Stand-in of Minecraft's ITextComponent (host class, not the real one).
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150257_a(ITextComponent sibling);

    ITextComponent func_150255_a(Style style);

    /** The message on one line, formatting codes removed, each click event's command beside its text. */
    default String toLine() { return toString().replaceAll("\u00a7.", "").replaceAll("\\s*\n\\s*", " "); }
}
