// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public enum MapColor { PODZOL, TERRACOTTA_BROWN, TERRACOTTA_LIGHT_GRAY }
