// Stand-in of Minecraft's TextComponentString (host class, not the real one).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = new Style();

    public TextComponentString(String text) { this.text = text; }

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) { siblings.add(sibling); return this; }

    @Override
    public ITextComponent func_150255_a(Style style) { this.style = style; return this; }

    /**
     * Unlike Minecraft's field listing, this joins the text, any click command and the siblings'
     * text.
     */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(text);
        if (style.click != null) out.append(" [click: ").append(style.click.value).append("]");
        siblings.forEach(out::append);
        return out.toString();
    }
}
