// Stand-in for the Minecraft server: loads a plug-in jar, puts players online in a flat world and reads
// lines: "/..." is the first player's command, "place" and "break" place and break a block where they stand.
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
    private final File directory;
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, Command> commands = new LinkedHashMap<>();
    public final PluginManager pluginManager = new PluginManager();
    public final World world = new World();
    public final List<String> out = new ArrayList<>();

    public final Logger logger = new Logger("Minecraft", null) {
        @Override
        public void info(String message) {
            print("INFO " + message);
        }
    };

    public Server(File directory) {
        this.directory = directory;
        Bukkit.server = this;
    }

    /** The console. */
    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message) {
        print("to CONSOLE: " + message);
    }

    public void print(Object line) {
        out.add(String.valueOf(line));
        System.out.println(line);
    }

    /** Loads and enables the plug-in that plugin.yml names. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        // Only name, main and commands are read from plugin.yml; a server also uses its aliases,
        // permissions and dependencies.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command((String) name));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(directory, "plugins/" + description.get("name")));
        plugin.onEnable();
        print("Enabled " + description.get("name"));
        return plugin;
    }

    public Player join(String name) {
        // Every player starts at 0.5 65 0.5, not at the world's spawn point.
        Player player = new Player(name, new Location(world, 0.5, 65, 0.5));
        players.put(name, player);
        return player;
    }

    /**
     * Commands the plug-in did not declare, such as say, are printed, not run; a real server would
     * carry them out, and it also matches aliases.
     */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            print(sender.getName() + " issued server command: /" + commandLine);
            return false;
        }
        return command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Runs a line for the first player, then prints the entities it spawned. */
    public void run(String line) throws ReflectiveOperationException {
        Player player = players.values().iterator().next();
        Block block = world.getBlockAt(player.getLocation());
        int known = world.entities.size();
        if (line.startsWith("/")) {
            dispatch(player, line.substring(1));
        } else if (line.equals("place")) {
            ItemStack item = player.getInventory().items.stream().filter(i -> i.getType().isBlock()).findFirst()
                    .orElseThrow(() -> new IllegalStateException("no block to place"));
            String owner = item.getItemMeta() instanceof SkullMeta meta ? meta.getOwner() : null;
            world.blocks.put(block.getLocation().toString(), new Block(item.getType(), block.getLocation(), owner));
            item.setAmount(item.getAmount() - 1);
            player.getInventory().items.removeIf(i -> i.getAmount() == 0);
            print(player.getName() + " placed " + item.getType() + " at " + block.getLocation());
        } else if (line.equals("break")) {
            print(player.getName() + " breaks " + block.getType() + " at " + block.getLocation());
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            pluginManager.callEvent(event);
            world.blocks.remove(block.getLocation().toString());
            // Drops one item of the block's material with no owner, while a real server keeps a
            // head's owner on its drop.
            if (event.dropItems) {
                world.dropItem(block.getLocation(), new ItemStack(block.getType()));
            }
        } else {
            print("Lines: /<command>, place, break");
        }
        for (int i = known; i < world.entities.size(); i++) {
            print("  " + world.entities.get(i));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        for (String name : Arrays.copyOfRange(args, 1, args.length)) {
            server.join(name);
            server.print(name + " joined");
        }
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            String line = in.nextLine();
            server.print("> " + line);
            try {
                server.run(line);
            } catch (Exception e) {
                server.print(e);
            }
        }
        plugin.onDisable();
        server.print("Disabled " + plugin.getClass().getSimpleName());
    }
}
