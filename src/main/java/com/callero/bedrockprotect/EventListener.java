/*
 * Cancels block breaks and places according to static switches on AnnieMain, read afresh on each
 * event, and hands every loaded chunk to the plugin's RunChecks; immutable stops both actions on
 * any block, while the other two switches concern only bedrock.
 */
package com.callero.bedrockprotect;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.world.ChunkLoadEvent;

public class EventListener implements Listener
{
    private AnnieMain plugin;

    public EventListener(AnnieMain plugin) {
        this.plugin = plugin;
        // Because registration happens here, constructing the listener is all it takes for it to
        // receive events.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (AnnieMain.immutable || (AnnieMain.trulyUnbreakable && event.getBlock().getType() == Material.BEDROCK)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        if (AnnieMain.immutable || (!AnnieMain.playersCanUseBedrock && event.getBlock().getType() == Material.BEDROCK)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event) {
        plugin.RunChecks(event.getChunk());
    }
}
