// Stand-in for a Bukkit server, not Bukkit: enables the plug-in and runs console lines.
package standin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.world.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {
	private Map<String, Block> blocks = new HashMap<>();
	private Map<String, Chunk> chunks = new HashMap<>();
	private List<Listener> listeners = new ArrayList<>();
	private Set<String> ops = new HashSet<>();
	private String yml = new Scanner(getClass().getResourceAsStream("/plugin.yml")).useDelimiter("\\Z").next();
	private JavaPlugin plugin;

	public StandInServer() throws Exception {
		plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?s).*main: (\\S+).*", "$1")).newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return this; }

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	/**
	 * Calls handlers in registration order with no event priorities, unlike Bukkit.
	 */
	private void fire(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(listener, event);
	}

	private Block block(int x, int y, int z) {
		// Every position not yet set reads as AIR, unlike a generated Bukkit world.
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block() {
			Material type = Material.AIR;

			public Material getType() { return type; }

			public void setType(Material type) { this.type = type; }
		});
	}

	public String run(String line) throws Exception {
		String[] w = line.trim().split(" +");
		int[] n = Arrays.stream(w).mapToInt(s -> s.matches("-?\\d+") ? Integer.parseInt(s) : 0).toArray();
		Block block = n.length > 3 ? block(n[1], n[2], n[3]) : null;
		StringBuilder out = new StringBuilder();
		if (w[0].equals("op")) {
			ops.add(w[1]);
		} else if (w[0].equals("set")) {
			block.setType(Material.valueOf(w[4]));
		} else if (w[0].equals("get")) {
			out.append(block.getType()).append('\n');
		} else if (w[0].equals("load")) {
			fire(new ChunkLoadEvent(chunks.computeIfAbsent(n[1] + " " + n[2], k -> (x, y, z) -> block(n[1] * 16 + x, y, n[2] * 16 + z))));
		} else if (w[0].equals("break")) {
			BlockBreakEvent event = new BlockBreakEvent(block);
			fire(event);
			if (event.isCancelled())
				out.append("cancelled\n");
			else
				block.setType(Material.AIR);
		} else if (w[0].equals("place")) {
			Material old = block.getType();
			block.setType(Material.valueOf(w[4]));
			BlockPlaceEvent event = new BlockPlaceEvent(block);
			fire(event);
			if (event.isCancelled()) {
				block.setType(old);
				out.append("cancelled\n");
			}
		} else if (w.length > 1 && w[1].startsWith("/") && yml.contains("\n  " + w[1].substring(1) + ":")) {
			String label = w[1].substring(1);
			// The onCommand result is ignored, so returning false sends no usage message, unlike
			// Bukkit.
			plugin.onCommand(new CommandSender() {
				public void sendMessage(String message) { out.append(message).append('\n'); }

				public boolean isOp() { return ops.contains(w[0]); }

				public String getName() { return w[0]; }
			}, new Command(label) {}, label, Arrays.copyOfRange(w, 2, w.length));
		}
		return out.toString();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); )
			System.out.print(server.run(in.nextLine()));
	}
}
