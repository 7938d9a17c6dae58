package org.bukkit.event.world;

import org.bukkit.Chunk;

public class ChunkLoadEvent {
	private final Chunk chunk;

	/**
	 * No newChunk flag, unlike Bukkit.
	 */
	public ChunkLoadEvent(Chunk chunk) { this.chunk = chunk; }

	public Chunk getChunk() { return chunk; }
}
