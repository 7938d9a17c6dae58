/*
 * Bukkit plugin entry point that keeps three public static toggles, flips them through the /bp
 * command, and reworks the bottom layers of chunks passed to RunChecks. Because the flags are
 * static, other classes can read them without a plugin reference. By default bedrock is
 * unbreakable, the world is editable and players cannot place bedrock. onEnable hands this
 * instance to an EventListener. RunChecks records each chunk it has finished so a later call for
 * the same chunk does nothing.
 */
package com.callero.bedrockprotect;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class AnnieMain extends JavaPlugin
{
    public static boolean trulyUnbreakable = true;
    public static boolean immutable = false;
    public static boolean playersCanUseBedrock = false;
    
    /**
     * Chunks already reworked by RunChecks. contains() scans the whole list, and this class adds
     * to it but never removes from it.
     */
    private List<Chunk> AlreadyProcessedChunks = new ArrayList<Chunk>();
    
    public void onEnable() {
        // The listener gets this plugin instance, so it can reach the logger and the protected
        // RunChecks.
        new EventListener(this);
    }
    
    public boolean onCommand(CommandSender sender, final Command cmd, final String label, final String[] args) {
        // Any /bp call returns true, so Bukkit prints no usage text. An empty or unknown argument
        // gets no reply at all.
        if (cmd.getName().equalsIgnoreCase("bp")) {
            // The op test is part of each branch condition, so a non-op falls through to the
            // refusal branch below instead of toggling.
            if (args.length > 0 && args[0].equalsIgnoreCase("unbreakable") && sender.isOp()) {
                AnnieMain.trulyUnbreakable = !AnnieMain.trulyUnbreakable;
                if (AnnieMain.trulyUnbreakable) {
                	sender.sendMessage(ChatColor.RED + "Bedrock is now completely UNBREAKABLE.");
                    this.getLogger().info(sender.getName() + " made the bedrock unbreakable.");
                }
                else {
                	sender.sendMessage(ChatColor.GREEN + "Bedrock is now BREAKABLE again.");
                    this.getLogger().info(sender.getName() + " made the bedrock breakable.");
                }
            }
            else if (args.length > 0 && args[0].equalsIgnoreCase("immutable") && sender.isOp()) {
                AnnieMain.immutable = !AnnieMain.immutable;
                if (AnnieMain.immutable) {
                	sender.sendMessage(ChatColor.RED + "The world is now completely IMMUTABLE.");
                    this.getLogger().info(sender.getName() + " made the world immutable.");
                }
                else {
                	sender.sendMessage(ChatColor.GREEN + "The world is editable again.");
                    this.getLogger().info(sender.getName() + " made the world editable.");
                }
            }
            else if (args.length > 0 && args[0].equalsIgnoreCase("playeruse") && sender.isOp()) {
                AnnieMain.playersCanUseBedrock = !AnnieMain.playersCanUseBedrock;
                // Tests the new value negated, so turning the flag off gives the red "no longer"
                // message.
                if (!AnnieMain.playersCanUseBedrock) {
                	sender.sendMessage(ChatColor.RED + "Players can no longer place bedrock.");
                    this.getLogger().info(sender.getName() + " disallowed bedrock use for players.");
                }
                else {
                	sender.sendMessage(ChatColor.GREEN + "Players can now place bedrock.");
                    this.getLogger().info(sender.getName() + " allowed bedrock use for players.");
                }
            }
            else if (args.length > 0 && (args[0].equalsIgnoreCase("unbreakable") || args[0].equalsIgnoreCase("immutable") || args[0].equalsIgnoreCase("playeruse")) && !sender.isOp()) {
            	sender.sendMessage(ChatColor.RED + "You must be operator to run this command.");
            }
            else if (args.length > 0 && args[0].equalsIgnoreCase("help")) {
            	sender.sendMessage(ChatColor.BLUE + "----- BedrockProtect -----");
            	sender.sendMessage(ChatColor.BLUE + "/bp unbreakable - Toggle all bedrock to be completely unbreakable.");
            	sender.sendMessage(ChatColor.BLUE + "/bp playeruse - Toggles whether players can place bedrock.");
            	sender.sendMessage(ChatColor.BLUE + "/bp immutable - Toggle world immutability, whether it can be edited at all.");
            }
            return true;
        }
        return false;
    }
    
    // Fills holes in the bottom bedrock layer and turns bedrock in layers 1-4 into stone.
    protected void RunChecks(Chunk chunk){
    	// Returns early for a chunk that is already in the list, so its blocks are not scanned
    	// again.
    	if(AlreadyProcessedChunks.contains(chunk)) { getLogger().info("Already processed: " + chunk.toString()); return; }
    	
    	Material ReplacementBlock = Material.STONE;
        // X and Z are chunk-local coordinates, 0 to 15, which covers all 256 columns.
        for (int X = 0; X < 16; ++X) {
            for (int Z = 0; Z < 16; ++Z) {
                ForceBedrock(chunk.getBlock(X, 0, Z));
                // Covers layers 1 to 4 inclusive. Layer 0 is handled by ForceBedrock just above.
                for (int i = 1; i <= 4; i++){
                	checkIfBedrock(chunk.getBlock(X, i, Z), ReplacementBlock);
                }
            }
        }
        
        // The chunk is added only after every column has been processed.
        AlreadyProcessedChunks.add(chunk);
    }
    
    private void ForceBedrock(Block block){
    	// Logs once per replaced block. A layer-0 hole of 3 air blocks gives 3 log lines.
    	if(block.getType() != Material.BEDROCK){
    		getLogger().info("Fixed Bedrock hole in this chunk. Previous Block Type: " + block.getType().toString());
    		block.setType(Material.BEDROCK);
    	}
    }
    
    private void checkIfBedrock(Block block, Material ReplacementBlock){
    	if(block.getType() == Material.BEDROCK)
    		block.setType(ReplacementBlock);
    }
}
