// Stand-in of Minecraft's PotionEffect (host class, not the real one).
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private int duration;
    private final int amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean particles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Potion getPotion() { return potion; }

    /** Counts one tick down; false once the effect is spent. */
    public boolean tick() { return --duration > 0; }

    @Override
    public String toString() { return potion.getName() + " (" + duration + " ticks, amplifier " + amplifier + ")"; }
}
