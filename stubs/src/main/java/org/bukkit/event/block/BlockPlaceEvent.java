package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPlaceEvent {
	private final Block block;
	private boolean cancel;

	public BlockPlaceEvent(Block block) { this.block = block; }

	public Block getBlock() { return block; }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
