// Stand-in for the game: loads the mod, makes a world and a player, runs stdin commands.
package net.minecraft.client.main;

import static net.minecraft.core.registries.BuiltInRegistries.*;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import java.io.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Unlike the real launcher, main builds one world through start and then answers each non-blank
 * line of standard input through run. The commands setblock, use, tp, look and drain act on the
 * world. The commands screen, move, type, click, scroll and key act on the open screen, and
 * without one they answer "No screen is open". Each answer is one line, except screen, which
 * prints its title and rendered text. A runtime error in a command comes back as text and does not
 * stop the loop.
 */
public final class Main {
  public static Level level;
  private static int mouseX, mouseY;

  public static void main(String[] args) throws Exception {
    start();
    System.out.println("World ready, player at 0.5 64 0.5");
    new BufferedReader(new InputStreamReader(System.in)).lines().filter(l -> !l.isBlank()).forEach(l -> System.out.println(run(l.trim())));
  }

  /** Loads the mod (once a process) and makes a new world, the player at 0.5 64 0.5. */
  public static void start() throws Exception {
    ModLoader.load();
    level = new Level();
    Minecraft mc = Minecraft.getInstance();
    mc.player = new ServerPlayer(level);
    mc.player.teleportTo(0.5, 64, 0.5);
    mc.level = level.clientView();
    mc.screen = null;
  }

  public static String run(String line) {
    String[] p = line.split(" +");
    Minecraft mc = Minecraft.getInstance();
    var screen = mc.screen;
    try {
      switch (p[0]) {
        case "setblock":
          ResourceLocation id = ResourceLocation.tryParse(p[4]);
          if (id == null || !BLOCK.containsKey(id)) return "Unknown block: " + p[4];
          level.setBlock(pos(p), BLOCK.get(id).defaultBlockState(), 3);
          return "Placed " + id;
        case "use":
          var state = mc.level.getBlockState(pos(p));
          if (state == null) return "No block there";
          var result = state.useWithoutItem(mc.level, mc.player, new BlockHitResult(pos(p)));
          return result + (mc.screen == null ? "" : ", screen " + mc.screen.getTitle().getString());
        case "tp":
          mc.player.teleportTo(Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
          return "Teleported";
        case "look":
          if (level.getBlockEntity(pos(p)) instanceof KineticBlockEntity k) return "speed " + n(k.getSpeed()) + " rpm, capacity " + n(k.getCapacity()) + " su";
        // falls through: a pipe is looked at through its fluid handler
        case "drain":
          var fluids = level.getCapability(Capabilities.FluidHandler.BLOCK, pos(p), null);
          if (fluids == null) return "Nothing there";
          return p.length < 5 ? "offers " + fluid(fluids.getFluidInTank(0)) : "drained " + fluid(fluids.drain(i(p[4]), IFluidHandler.FluidAction.EXECUTE));
        default:
          if (screen == null) return "No screen is open";
      }
      switch (p[0]) {
        case "screen":
          StringBuilder out = new StringBuilder(screen.getTitle().getString() + "\n");
          screen.render(new GuiGraphics(out), mouseX, mouseY, 0);
          return out.toString().trim();
        case "move":
          screen.mouseMoved(mouseX = i(p[1]), mouseY = i(p[2]));
          return "Moved";
        case "type":
          line.substring(5).chars().forEach(c -> screen.charTyped((char) c, 0));
          return "Typed";
        default:
      }
      boolean handled = switch (p[0]) {
        case "click" -> screen.mouseClicked(mouseX = i(p[1]), mouseY = i(p[2]), 0);
        case "scroll" -> screen.mouseScrolled(i(p[1]), i(p[2]), 0, Double.parseDouble(p[3]));
        case "key" -> screen.keyPressed(i(p[1]), 0, 0);
        default -> throw new IllegalArgumentException("unknown command");
      };
      return p[0] + (handled ? " handled" : " ignored") + (mc.screen == null ? ", screen closed" : "");
    } catch (RuntimeException e) {
      return "Bad command: " + line + " (" + e + ")";
    }
  }

  private static int i(String s) { return Integer.parseInt(s); }
  private static BlockPos pos(String[] p) { return new BlockPos(i(p[1]), i(p[2]), i(p[3])); }
  private static String n(float v) { return v == (long) v ? String.valueOf((long) v) : String.valueOf(v); }

  private static String fluid(FluidStack stack) {
    var potion = stack.get(DataComponents.POTION_CONTENTS);
    return stack.isEmpty() ? "nothing" : stack.getAmount() + " mB of " + FLUID.getKey(stack.getFluid())
        + (potion == null ? "" : " (" + POTION.getKey(potion.potion().get().value()) + ")");
  }
}
