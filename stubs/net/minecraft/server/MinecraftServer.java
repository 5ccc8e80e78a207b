// Stand-in of Minecraft's dedicated server (host class, not the real one): loads the mod, one world and one player, and takes typed lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.gui.Gui;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent.Phase;
import net.minecraftforge.fml.common.gameevent.TickEvent.PlayerTickEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent.WorldTickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer implements ICommandSender {
    private final File folder;
    public final World world;
    private final PlayerList playerList = new PlayerList();
    private final Map<String, CommandBase> commands = new HashMap<>();
    public final EntityPlayer player;

    /** Starts on the world in the folder, with the mod loaded (Loader.load), and lets one player in. */
    @SuppressWarnings("unchecked")
    public MinecraftServer(File folder) {
        this.folder = folder;
        world = new World(folder);
        DimensionManager.setWorld(0, world);
        Loader.fire(new FMLServerStartingEvent(this));
        String name = "Steve";
        player = new EntityPlayer(world, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        player.func_70634_a(0.5, 64, 0.5);
        // Only the ForgeCaps capability data is read back from the player file; Minecraft's player
        // data also restores position, health, inventory and effects.
        if (playerFile().exists()) {
            NBTTagCompound caps = (NBTTagCompound) NBTTagCompound.readFile(playerFile()).get("ForgeCaps");
            player.getCapabilities().forEach((key, provider) -> {
                if (provider instanceof INBTSerializable && caps.get(key.toString()) != null)
                    ((INBTSerializable<NBTBase>) provider).deserializeNBT((NBTBase) caps.get(key.toString()));
            });
        }
        world.field_73010_i.add(player);
        System.out.println(player + " joined the game at " + player.func_180425_c());
    }

    public static void main(String[] args) throws Exception {
        Loader.load(args.length > 0 && args[0].equals("client") ? Side.CLIENT : Side.SERVER);
        MinecraftServer server = new MinecraftServer(new File("world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.trim().isEmpty()) server.execute(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.save();
    }

    /** One console line (see the README). */
    public void execute(String line) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "console": dispatch(this, Arrays.copyOfRange(words, 1, words.length)); break;
            case "tick": tick(Integer.parseInt(words[1])); break;
            case "tp":
                player.func_70634_a(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                System.out.println(player + " is at " + player.func_180425_c());
                break;
            case "gamemode":
                if (!words[1].matches("survival|creative|spectator")) throw new IllegalArgumentException("unknown game mode " + words[1]);
                player.creative = words[1].equals("creative");
                player.spectator = words[1].equals("spectator");
                System.out.println(player + " is in " + words[1] + " mode");
                break;
            case "op": playerList.ops.add(player.func_146103_bH().getId()); System.out.println(player + " is an operator"); break;
            case "deop": playerList.ops.remove(player.func_146103_bH().getId()); System.out.println(player + " is no operator"); break;
            case "wear": wear(words); break;
            case "status": status(); break;
            case "save": save(); break;
            case "hud": case "inventory": drawEffects(words[0].equals("hud")); break;
            default:
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line " + line);
                dispatch(player, words);
        }
    }

    private void dispatch(ICommandSender sender, String[] words) {
        CommandBase command = commands.get(words[0].replaceFirst("^/", ""));
        // A command's exceptions reach execute's caller here, while Minecraft's command handler
        // catches a CommandException and sends its message to the sender in red.
        if (command == null)
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown command. Try /help for a list of commands"));
        else if (!command.func_184882_a(this, sender))
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You do not have permission to use this command."));
        else
            command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Only players are updated here and the mobs in world.entities don't tick, while a Minecraft
     * world tick updates each loaded entity.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.totalTime++;
            MinecraftForge.EVENT_BUS.post(new WorldTickEvent(Phase.START, world));
            for (EntityPlayer each : new ArrayList<>(world.field_73010_i)) {
                MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.START, each));
                each.tickEffects();
                MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.END, each));
            }
            MinecraftForge.EVENT_BUS.post(new WorldTickEvent(Phase.END, world));
        }
    }

    private void wear(String[] words) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1]));
        if (!(item instanceof ItemArmor)) throw new IllegalArgumentException("no armor item " + words[1]);
        ItemStack stack = new ItemStack(item);
        Enchantment enchantment = words.length > 2 ? ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(words[2])) : null;
        if (enchantment != null && enchantment.canApplyAtEnchantingTable(stack)) stack.enchantments.put(enchantment, 1);
        player.setArmor(((ItemArmor) item).getEquipmentSlot(), stack);
        System.out.println(player + " wears " + item.getRegistryName() + (stack.enchantments.isEmpty() ? "" : " enchanted with " + enchantment.getRegistryName()));
    }

    private void status() {
        int armor = 0, slot = 0;
        for (ItemStack stack : player.func_184193_aE()) {
            if (stack.func_77973_b() instanceof ISpecialArmor) armor += ((ISpecialArmor) stack.func_77973_b()).getArmorDisplay(player, stack, slot);
            slot++;
        }
        System.out.println(player + " at " + player.func_180425_c() + ", health " + player.health + ", armor " + armor
                + (player.creative ? ", creative" : player.spectator ? ", spectator" : ", survival"));
        System.out.println("Effects: " + player.effects.values());
        System.out.println("Capabilities: " + capabilityData());
        System.out.println("Mobs: " + world.entities);
    }

    /** Draws the active effects as the HUD or the inventory screen does; client only. */
    private void drawEffects(boolean hud) {
        if (Loader.getSide() != Side.CLIENT) throw new IllegalStateException("hud and inventory need the client: start with the argument client");
        Gui gui = new Gui();
        int y = 0;
        for (PotionEffect effect : new ArrayList<>(player.effects.values())) {
            Potion potion = effect.getPotion();
            if (!potion.shouldRender(effect)) continue;
            if (hud) {
                potion.renderHUDEffect(effect, gui, 0, y, 0, 1);
            } else {
                if (potion.shouldRenderInvText(effect)) System.out.println("Text " + effect);
                potion.renderInventoryEffect(effect, gui, 0, y, 0);
            }
            // Each effect is drawn 25 lower here, while Minecraft's inventory list steps 33, less
            // when more than five effects are shown, and its HUD icons sit side by side.
            y += 25;
        }
    }

    /** Writes the dirty world data and each player's serializable capabilities. */
    public void save() {
        world.getPerWorldStorage().save();
        // Only ForgeCaps is written, so health, armor, effects and position aren't saved, unlike
        // Minecraft's player data.
        NBTTagCompound data = new NBTTagCompound();
        data.func_74782_a("ForgeCaps", capabilityData());
        data.writeFile(playerFile());
        System.out.println("Saved the world to " + folder);
    }

    /** The player's serializable capabilities under their keys, as Forge's ForgeCaps. */
    private NBTTagCompound capabilityData() {
        NBTTagCompound caps = new NBTTagCompound();
        player.getCapabilities().forEach((key, provider) -> {
            if (provider instanceof INBTSerializable) caps.func_74782_a(key.toString(), ((INBTSerializable<?>) provider).serializeNBT());
        });
        return caps;
    }

    private File playerFile() { return new File(folder, "playerdata/" + player.func_146103_bH().getId() + ".dat"); }

    public void registerCommand(CommandBase command) {
        // Only the name is registered here; Minecraft's command handler also maps each alias.
        commands.put(command.func_71517_b(), command);
        System.out.println("Registered command /" + command.func_71517_b());
    }

    public PlayerList func_184103_al() { return playerList; }

    @Override
    public void func_145747_a(ITextComponent message) { System.out.println("[Server] " + message.toLine()); }

    @Override
    public Entity func_174793_f() { return null; }

    @Override
    public World func_130014_f_() { return world; }

    @Override
    public BlockPos func_180425_c() { return new BlockPos(0, 0, 0); }
}
