package org.bukkit;

/**
 * Only four of Bukkit's materials.
 */
public enum Material { AIR, STONE, DIRT, BEDROCK }
