// Stand-in for Minecraft's attribute; the base values come with each entity type.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
