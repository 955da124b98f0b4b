// Stand-in for Minecraft's Component: literal text, or a key that the loaded en_us.json files resolve.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;

public record Component(String text, boolean translatable) {
  private static final Map<String, String> LANGUAGE = new HashMap<>();
  public static void loadLanguage(InputStream json) throws IOException { LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(json, "UTF-8"), Map.class)); }
  public static Component translatable(String key) { return new Component(key, true); }
  public static Component literal(String text) { return new Component(text, false); }
  public static Component empty() { return literal(""); }
  public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
}
