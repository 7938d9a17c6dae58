/*
 * Each test starts a fresh StandInServer, feeds it console lines (player commands, block edits,
 * chunk loads) and requires the concatenated output to match a regular expression.
 */
package com.callero.bedrockprotect;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import org.junit.Test;
import standin.StandInServer;

public class AnnieMainTest
{
	/**
	 * The switches are static and outlive any server, so each run first resets them to the same
	 * starting values; the whole output doubles as the failure message.
	 */
	private void check(String printed, String... lines) throws Exception {
		AnnieMain.trulyUnbreakable = true;
		AnnieMain.immutable = false;
		AnnieMain.playersCanUseBedrock = false;
		StandInServer server = new StandInServer();
		String out = "";
		for (String line : lines)
			out += server.run(line);
		assertTrue(out, out.matches(printed));
	}

	@Test
	public void helpListsTheToggles() throws Exception {
		check(BLUE + "----- BedrockProtect -----\n(" + BLUE + "/bp .*\n){3}", "zoe /bp help");
	}

	@Test
	public void nonOperatorIsRefused() throws Exception {
		// The DIRT place prints nothing, which shows the refused command left the world editable.
		check(RED + "You must be operator to run this command.\n", "bob /bp immutable", "place 1 1 1 DIRT");
	}

	@Test
	public void bedrockIsUnbreakableUntilToggled() throws Exception {
		check("cancelled\n" + GREEN + ".* BREAKABLE again.\n" + RED + ".* UNBREAKABLE.\n",
			"set 3 0 3 BEDROCK", "break 3 0 3", "op max", "max /bp unbreakable", "break 3 0 3", "max /bp unbreakable");
	}

	@Test
	public void immutableWorldCancelsBreakAndPlace() throws Exception {
		check(RED + ".* IMMUTABLE.\ncancelled\ncancelled\n" + GREEN + ".* editable again.\n",
			"op eva", "eva /bp immutable", "break 1 9 1", "place 2 9 2 DIRT", "eva /bp immutable");
	}

	@Test
	public void bedrockPlacingNeedsPlayeruse() throws Exception {
		check("cancelled\n" + GREEN + ".* can now place bedrock.\n" + RED + ".* no longer place bedrock.\n",
			"place 6 20 6 BEDROCK", "place 7 20 7 DIRT", "op ivo", "ivo /bp playeruse", "place 6 20 6 BEDROCK", "ivo /bp playeruse");
	}

	@Test
	public void loadRepairsTheChunkOnce() throws Exception {
		// Loading chunk 1 1 should put bedrock on its floor at y 0, turn the y 2 bedrock into
		// stone, keep the y 5 bedrock, leave chunk 2 1 untouched, and on a second load leave the
		// DIRT floor block alone.
		check("BEDROCK\nSTONE\nBEDROCK\nAIR\nDIRT\n", "set 17 2 18 BEDROCK", "set 17 5 18 BEDROCK", "load 1 1",
			"get 31 0 31", "get 17 2 18", "get 17 5 18", "get 32 0 16", "set 16 0 16 DIRT", "load 1 1", "get 16 0 16");
	}
}
