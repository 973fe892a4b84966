// Stand-in for a Minecraft server running Bukkit: loads plug-ins, runs their commands, events and tasks, and reads a console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {

	public final World world = new World(){
		private long time;

		@Override
		public long getTime(){
			return time;
		}

		@Override
		public void setTime(long time){
			this.time = time;
		}
	};
	// The server console as a command sender: it has every permission and keeps what it is sent
	public final List<String> consoleMessages = new ArrayList<>();
	public final CommandSender console = new CommandSender(){
		@Override
		public void sendMessage(String message){
			consoleMessages.add(message);
			System.out.println(message.replaceAll("§.", ""));
		}

		@Override
		public String getName(){
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name){
			return true;
		}
	};
	private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	private record Handler(Listener listener, Method method, EventPriority priority){
	}

	private static final class Task implements BukkitTask {
		private final Runnable runnable;
		private final long period;
		private long due;

		private Task(Runnable runnable, long due, long period){
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	public StandInServer(){
		Bukkit.setServer(this);
	}

	// Loads a plug-in jar or classes folder as a server does, with its data folder in the given one
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File path, File folder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[]{path.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()){
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, properties) -> {
			PluginCommand command = new PluginCommand(name);
			commands.put(name, command);
			if(properties != null && properties.get("aliases") instanceof List<?> aliases){
				aliases.forEach(alias -> commands.put(alias.toString(), command));
			}
		});
		JavaPlugin plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public StandInPlayer join(String name, String... permissions){
		StandInPlayer player = new StandInPlayer(name, Set.of(permissions), world);
		online.put(name.toLowerCase(), player);
		broadcast(fire(new PlayerJoinEvent(player, "§e" + name + " joined the game")).getJoinMessage());
		return player;
	}

	public void quit(StandInPlayer player){
		String message = fire(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game")).getQuitMessage();
		online.remove(player.getName().toLowerCase());
		broadcast(message);
	}

	// What a player types: a command when it starts with /, else chat
	public void chat(StandInPlayer player, String text){
		if(text.startsWith("/")){
			command(player, text.substring(1));
		}else{
			// Fired on the caller's thread and shown to everyone online, where Bukkit fires player
			// chat asynchronously and sends it only to the event's recipients.
			AsyncPlayerChatEvent event = fire(new AsyncPlayerChatEvent(player, text));
			if(!event.isCancelled()){
				broadcast(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
			}
		}
	}

	public void drink(StandInPlayer player){
		player.hand = new ItemStack(Material.POTION);
		if(!fire(new PlayerItemConsumeEvent(player, player.hand)).isCancelled()){
			player.hand = new ItemStack(Material.GLASS_BOTTLE);
		}
	}

	// An explosion that would destroy 8 blocks
	public EntityExplodeEvent explode(EntityType type){
		return fire(new EntityExplodeEvent(type, new ArrayList<>(Collections.nCopies(8, new Block(){}))));
	}

	public <E extends Event> E fire(E event){
		for(Handler handler : handlers){
			if(handler.method().getParameterTypes()[0].isInstance(event)){
				try{
					handler.method().invoke(handler.listener(), event);
				}catch(ReflectiveOperationException e){
					e.printStackTrace();
				}
			}
		}
		return event;
	}

	// Runs the tasks due on this tick
	public void tick(){
		currentTick++;
		for(Task task : new ArrayList<>(tasks)){
			if(task.due == currentTick){
				task.runnable.run();
				if(task.period > 0){
					task.due += task.period;
				}else{
					tasks.remove(task);
				}
			}
		}
	}

	public void command(CommandSender sender, String line){
		String[] words = line.split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null){
			sender.sendMessage("Unknown command.");
			return;
		}
		try{
			// The executor runs without first testing a permission declared for the command in
			// plugin.yml, which Bukkit checks before calling it.
			if(!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))){
				sender.sendMessage("/" + command.getName());
			}
		}catch(RuntimeException e){
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command.");
		}
	}

	private void broadcast(String message){
		if(message != null){
			online.values().forEach(player -> player.sendMessage(message));
		}
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers(){
		return online.values();
	}

	@Override
	public Player getPlayer(String name){
		// Exact names only, ignoring case; Bukkit's getPlayer(String) also returns a player whose
		// name starts with the given text.
		return online.get(name.toLowerCase());
	}

	@Override
	public String getBukkitVersion(){
		// A fixed string here, where Bukkit reports the running server's version.
		return "1.17.1-R0.1-STANDIN";
	}

	@Override
	public int getMaxPlayers(){
		// Always 20 here, where Bukkit reads the limit from the server's settings.
		return 20;
	}

	@Override
	public PluginManager getPluginManager(){
		return this;
	}

	@Override
	public BukkitScheduler getScheduler(){
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name){
		return commands.get(name);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin){
		// Only public methods are found; Bukkit also registers the listener class's own non-public
		// handler methods.
		for(Method method : listener.getClass().getMethods()){
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if(handler != null && method.getParameterCount() == 1){
				handlers.add(new Handler(listener, method, handler.priority()));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay){
		return runTaskTimer(plugin, task, delay, 0);
	}

	// A delay under one tick runs on the next tick
	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period){
		Task scheduled = new Task(task, currentTick + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled;
	}

	// A line that starts with / is a command run by the console
	private void console(String line){
		if(line.startsWith("/")){
			command(console, line.substring(1).trim());
			return;
		}
		String[] word = line.trim().split("\\s+");
		StandInPlayer player = word.length > 1 ? online.get(word[1].toLowerCase()) : null;
		switch(word[0]){
			case "join" -> join(word[1], Arrays.copyOfRange(word, 2, word.length));
			case "quit" -> quit(player);
			case "say" -> chat(player, line.trim().split("\\s+", 3)[2]);
			case "ping" -> player.ping = Integer.parseInt(word[2]);
			case "hurt" -> {
				player.health = 5;
				player.foodLevel = 5;
				player.fireTicks = 100;
			}
			case "look" -> System.out.println(player.getName() + ": health " + player.health + ", food " + player.foodLevel
					+ ", fire ticks " + player.fireTicks + ", game mode " + player.gameMode + ", flying " + player.flying
					+ ", allow flight " + player.allowFlight + ", in hand " + player.hand.getType() + ", world time " + world.getTime());
			case "drink" -> drink(player);
			case "ignite" -> System.out.println(fire(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, player)).isCancelled()
					? "Ignition cancelled." : "Fire lit.");
			case "explode" -> {
				EntityExplodeEvent event = explode(word[1].equals("tnt") ? EntityType.PRIMED_TNT : EntityType.CREEPER);
				System.out.println(event.isCancelled() ? "Explosion cancelled." : event.blockList().size() + " blocks destroyed.");
			}
			case "wither" -> System.out.println(fire(new CreatureSpawnEvent(word[1].equals("build")
					? CreatureSpawnEvent.SpawnReason.BUILD_WITHER : CreatureSpawnEvent.SpawnReason.NATURAL)).isCancelled()
					? "Wither spawn cancelled." : "Wither spawned.");
			default -> System.out.println("Unknown console line: " + line);
		}
	}

	// Loads each plug-in jar, then ticks 20 times a second and runs each console line on the tick thread until input ends
	public static void main(String[] pluginJars) throws Exception {
		StandInServer server = new StandInServer();
		for(String jar : pluginJars){
			File file = new File(jar).getAbsoluteFile();
			server.load(file, file.getParentFile());
		}
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
		thread.scheduleAtFixedRate(server::tick, 0, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			String command = line;
			thread.execute(() -> {
				try{
					server.console(command);
				}catch(RuntimeException e){
					e.printStackTrace();
				}
			});
		}
		thread.shutdown();
		thread.awaitTermination(1, TimeUnit.MINUTES);
	}
}
