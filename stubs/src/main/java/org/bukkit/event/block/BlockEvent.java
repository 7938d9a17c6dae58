package org.bukkit.event.block;

import org.bukkit.block.Block;

public abstract class BlockEvent {
	private final Block block;
	/**
	 * Cancellable for every block event, unlike Bukkit.
	 */
	private boolean cancel;

	public BlockEvent(Block block) { this.block = block; }

	public Block getBlock() { return block; }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
