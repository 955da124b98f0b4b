// Stand-in for Minecraft's CompoundTag: named values; a missing one reads as 0, false or "".
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
  public boolean contains(String key) { return containsKey(key); }
  public void putFloat(String key, float v) { put(key, v); }
  public void putInt(String key, int v) { put(key, v); }
  public void putBoolean(String key, boolean v) { put(key, v); }
  public void putString(String key, String v) { put(key, v); }
  /**
   * A stored value of another type throws ClassCastException here, while Minecraft converts
   * numbers or returns the default.
   */
  public float getFloat(String key) { return (Float) getOrDefault(key, 0f); }
  public int getInt(String key) { return (Integer) getOrDefault(key, 0); }
  public boolean getBoolean(String key) { return (Boolean) getOrDefault(key, false); }
  public String getString(String key) { return (String) getOrDefault(key, ""); }
}
