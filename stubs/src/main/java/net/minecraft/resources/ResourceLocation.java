// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String getPath) implements Comparable<ResourceLocation> {
  public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return parse(namespace + ":" + path); }

  public static ResourceLocation parse(String id) {
    ResourceLocation rl = tryParse(id);
    if (rl == null) throw new IllegalArgumentException("Bad id: " + id);
    return rl;
  }

  /** Null when the id holds a character that an id may not. */
  public static ResourceLocation tryParse(String id) {
    int i = id.indexOf(':');
    String namespace = i < 1 ? "minecraft" : id.substring(0, i), path = id.substring(i + 1);
    return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]*") ? new ResourceLocation(namespace, path) : null;
  }

  public String toString() { return namespace + ":" + getPath; }

  /** By path, then namespace, as Minecraft orders ids. */
  public int compareTo(ResourceLocation o) {
    int c = getPath.compareTo(o.getPath);
    return c != 0 ? c : namespace.compareTo(o.namespace);
  }
}
