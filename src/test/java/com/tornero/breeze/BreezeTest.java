/*
 * Drives every Breeze command and listener end to end. Each test gets a fresh server and temporary
 * folder, starts the plugin, joins players with chosen permissions, then sends chat, commands,
 * ticks or events and checks what players and the console received. Cases that depend on config
 * write config.yml before start, because saveDefaultConfig keeps a file that is already there.
 */
package com.tornero.breeze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tornero.breeze.utils.Style;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

// Each case loads Breeze from target/classes into the stand-in server, as a server loads its jar
class BreezeTest {

	/**
	 * Plain forms of the notices, for comparing with what read returns.
	 */
	static final String PERM = plain(Style.PERM);
	static final String SYNTAX = plain(Style.SYNTAX);
	static final String OFFLINE = plain(Style.OFFLINE);

	/**
	 * JUnit gives each test its own folder, so config files written by one test never reach
	 * another.
	 */
	@TempDir
	Path dir;
	/**
	 * A new server per test instance; its constructor also points Bukkit's static server at it, so
	 * the latest one wins.
	 */
	final StandInServer server = new StandInServer();

	// Starts Breeze with these lines as its config.yml, else with the one it ships
	private void start(String... config) throws Exception {
		// The folder name has to match the name in plugin.yml, since load puts the data folder at
		// dir/<name>.
		if(config.length > 0){
			Files.write(Files.createDirectories(dir.resolve("Breeze")).resolve("config.yml"), List.of(config));
		}
		// Must run before join or chat, because commands and listeners exist only after load.
		server.load(new File("target/classes"), dir.toFile());
	}

	private StandInPlayer join(String name, String... permissions){
		StandInPlayer player = server.join(name, permissions);
		// Drops the join greetings, so each player's list starts empty.
		read(player);
		return player;
	}

	private static String plain(String message){
		// The pattern takes the § and the next character, e.g. "§7[Breeze]§c Only players…"
		// becomes "[Breeze] Only players…".
		return message.replaceAll("§.", "");
	}

	// What the player was sent since the last read, without colour codes
	private static List<String> read(StandInPlayer player){
		// Copies the messages before clearing, so each read returns only what arrived since the
		// previous one.
		List<String> text = player.messages.stream().map(BreezeTest::plain).toList();
		player.messages.clear();
		return text;
	}

	// Commands

	@Test
	void breezeShowsHelpWithoutUsageLine() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.info"), bob = join("bob");
		server.chat(alice, "/breeze");
		List<String> help = read(alice);
		// Thirteen lines with the border last at index 12; a usage line appended by the server
		// would make fourteen.
		assertEquals(13, help.size());
		assertTrue(help.contains("  /day"));
		assertEquals(plain(Style.BORDER), help.get(12));
		server.chat(bob, "/breeze");
		assertEquals(List.of(PERM), read(bob));
	}

	@Test
	void broadcastReachesEveryone() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.staff"), bob = join("bob");
		server.chat(alice, "/broadcast hello all");
		// bc is an alias that load maps to the same command.
		server.chat(alice, "/bc again");
		// Each word is followed by one space, so "hello all" becomes "[Broadcast] hello all ".
		List<String> sent = List.of("[Broadcast] hello all ", "[Broadcast] again ");
		assertEquals(sent, read(alice));
		assertEquals(sent, read(bob));
		server.chat(alice, "/bc");
		assertEquals(List.of(SYNTAX), read(alice));
		server.chat(bob, "/bc hi");
		assertEquals(List.of(PERM), read(bob));
	}

	@Test
	void clearChatSparesStaff() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.staff"), bob = join("bob");
		server.chat(alice, "/clearchat");
		List<String> seen = read(bob);
		// Bob's first message is one string of 100 lines; alice, who has breeze.staff, gets only
		// the notice.
		assertEquals(100, seen.get(0).lines().count());
		assertEquals(List.of("[Staff] Chat has been cleared by alice."), seen.subList(1, 2));
		assertEquals(List.of("[Staff] Chat has been cleared by alice."), read(alice));
	}

	@Test
	void flyTurnsOffAfterLanding() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.fly");
		server.chat(alice, "/fly");
		assertTrue(alice.allowFlight && alice.flying);
		alice.flying = false;
		server.chat(alice, "/fly");
		assertFalse(alice.allowFlight);
		// Any argument to /fly gives the syntax notice.
		server.chat(alice, "/fly now");
		assertEquals(List.of("Flight enabled.", "Flight disabled.", SYNTAX), read(alice));
	}

	@Test
	void healRestoresSelfAndNamedPlayer() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.heal"), bob = join("bob");
		for(StandInPlayer player : List.of(alice, bob)){
			player.health = 5;
			player.foodLevel = 5;
			player.fireTicks = 100;
		}
		server.chat(alice, "/heal");
		server.chat(alice, "/heal bob");
		for(StandInPlayer player : List.of(alice, bob)){
			assertEquals(20, player.health);
			assertEquals(20, player.foodLevel);
			assertEquals(0, player.fireTicks);
		}
		server.chat(alice, "/heal carol");
		// The console is refused even with a target name.
		server.command(server.console, "heal bob");
		assertEquals(List.of("You have been healed.", "You healed bob.", OFFLINE), read(alice));
		// Console messages keep their colour codes, so they are compared with the raw constant.
		assertEquals(List.of(Style.PLAYERS_ONLY), server.consoleMessages);
		assertEquals(List.of("You have been healed by alice."), read(bob));
	}

	@Test
	void pingIsGreenUnder100AndRedFrom100() throws Exception {
		start();
		StandInPlayer alice = join("alice"), bob = join("bob");
		// Boundary check: 99 shows green and 100 red.
		alice.ping = 99;
		bob.ping = 100;
		server.chat(alice, "/ping");
		server.chat(alice, "/ping bob");
		// Compared with colour codes, so alice.messages is read directly instead of through read.
		assertEquals(List.of(Style.GRAY + "Your ping: " + Style.GREEN + "99" + Style.GRAY + "ms.",
				Style.GRAY + "Ping of " + Style.AQUA + "bob" + Style.GRAY + ": " + Style.RED + "100" + Style.GRAY + "ms."), alice.messages);
	}

	@Test
	void staffChatReachesStaffOnly() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.staff"), carol = join("carol", "breeze.staff"), bob = join("bob");
		// Clears the staff notice alice got when carol joined.
		read(alice);
		server.chat(alice, "/sc hi team");
		server.chat(carol, "/staffchat ok");
		server.command(server.console, "sc restart soon");
		// The console signs as CONSOLE; every line ends with a space after its last word.
		List<String> sent = List.of("[SC] (alice) hi team ", "[SC] (carol) ok ", "[SC] (CONSOLE) restart soon ");
		assertEquals(sent, read(alice));
		assertEquals(sent, read(carol));
		assertEquals(List.of(), read(bob));
	}

	@Test
	void statusShowsMeasuredTps() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.status");
		// Two ticks in each wall-clock second, the first just after it starts
		Thread.sleep(1020 - System.currentTimeMillis() % 1000);
		// The sleep above lands 20 ms into a second. Each pass then ticks and sleeps to 20 ms past
		// the next half second, so the five ticks fall at about .02, .52, 1.02, 1.52 and 2.02 s.
		// Every whole second holds two of them, which /status must report as TPS: 2. Sleeps stay
		// between 21 and 1020 ms, never negative.
		for(int i = 0; i < 5; i++){
			server.tick();
			Thread.sleep(520 - System.currentTimeMillis() % 500);
		}
		server.chat(alice, "/status");
		server.command(server.console, "status");
		// Player and console get the same first five lines.
		assertEquals(alice.messages.subList(0, 5), server.consoleMessages.subList(0, 5));
		List<String> status = read(alice);
		assertEquals("TPS: 2", status.get(2));
		assertEquals("Version: " + Bukkit.getBukkitVersion(), status.get(3));
		// 20 comes from the server's fixed getMaxPlayers.
		assertEquals("Max Players: 20", status.get(4));
	}

	@Test
	void gameModesNeedTheirOwnPermission() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.gamemode.creative", "breeze.gamemode.survival",
				"breeze.gamemode.adventure", "breeze.gamemode.spectator"), bob = join("bob", "breeze.gamemode.creative");
		// Command names are the lowercase enum names, e.g. CREATIVE gives /creative; alice needs
		// all four permissions for the loop.
		for(GameMode mode : GameMode.values()){
			String name = mode.name().toLowerCase();
			server.chat(alice, "/" + name);
			assertEquals(mode, alice.gameMode);
			server.chat(alice, "/" + name + " bob");
			assertEquals(mode, bob.gameMode);
			assertEquals(List.of("Your gamemode has been set to " + name + " by alice."), read(bob));
			read(alice);
			server.chat(alice, "/" + name + " carol");
			assertEquals(List.of(OFFLINE), read(alice));
		}
		server.command(server.console, "creative bob");
		assertEquals(List.of(Style.PLAYERS_ONLY), server.consoleMessages);
		// gmc reaches the creative command, which bob may use; /survival is refused and his mode
		// stays creative.
		server.chat(bob, "/gmc");
		server.chat(bob, "/survival");
		assertEquals(GameMode.CREATIVE, bob.gameMode);
		assertEquals(List.of("You set your gamemode to creative.", PERM), read(bob));
	}

	@Test
	void timeCommandsSetTheWorldTime() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.time"), bob = join("bob");
		server.chat(alice, "/day");
		assertEquals(1000, server.world.getTime());
		server.chat(alice, "/night");
		assertEquals(14000, server.world.getTime());
		server.chat(alice, "/sunset");
		assertEquals(12000, server.world.getTime());
		server.chat(bob, "/day");
		// Bob's refused /day leaves the 12000 from /sunset in place.
		assertEquals(12000, server.world.getTime());
		assertEquals(List.of(PERM), read(bob));
	}

	// Listeners

	@Test
	void staffLinesGetStaffPrefix() throws Exception {
		start();
		StandInPlayer alice = join("alice", "breeze.staff"), bob = join("bob");
		server.chat(alice, "hi");
		server.chat(bob, "hello");
		// Bob sees alice's line with the staff prefix and his own without it.
		assertEquals(List.of("[Staff] alice: hi", "bob: hello"), read(bob));
	}

	@Test
	void lockedChatLetsOnlyBypassThrough() throws Exception {
		// The YAML true reaches the plugin as the text "true".
		start("disable-chat: true");
		StandInPlayer alice = join("alice", "breeze.bypass"), bob = join("bob");
		server.chat(bob, "hi");
		server.chat(alice, "hello");
		// Bob's own line is refused with a notice, while alice's breeze.bypass line reaches
		// everyone.
		assertEquals(List.of("[Breeze] You cannot chat here!", "alice: hello"), read(bob));
		assertEquals(List.of("alice: hello"), read(alice));
	}

	@Test
	void joinsAndQuitsAreToldToStaffOnly() throws Exception {
		start();
		// Calls the server directly rather than the join helper, so the join messages stay to be
		// read.
		StandInPlayer alice = server.join("alice", "breeze.staff");
		assertEquals(List.of("[Staff] alice has silently joined the server."), read(alice));
		StandInPlayer bob = server.join("bob");
		assertEquals(List.of("Welcome to the server."), read(bob));
		StandInPlayer carol = server.join("carol", "breeze.staff");
		server.quit(carol);
		// Carol's join and quit reach alice as staff notices.
		assertEquals(List.of("[Staff] carol has silently joined the server.", "[Staff] carol has silently left the server."), read(alice));
		server.quit(bob);
		// A non-staff quit sends nothing to anyone, just as bob's join reached only bob.
		assertEquals(List.of(), read(alice));
		assertEquals(List.of(), read(bob));
	}

	@Test
	void onlyBuiltWithersAreStopped() throws Exception {
		start("disable-wither-spawn: true");
		// Only the BUILD_WITHER reason is cancelled; NATURAL goes through.
		assertTrue(server.fire(new CreatureSpawnEvent(SpawnReason.BUILD_WITHER)).isCancelled());
		assertFalse(server.fire(new CreatureSpawnEvent(SpawnReason.NATURAL)).isCancelled());
	}

	@Test
	void tntIsDisarmedButCreepersExplode() throws Exception {
		start("disable-explosions: true");
		StandInPlayer bob = join("bob");
		EntityExplodeEvent tnt = server.explode(EntityType.PRIMED_TNT);
		// TNT is both cancelled and stripped of its eight blocks, while the creeper keeps all
		// eight.
		assertTrue(tnt.isCancelled() && tnt.blockList().isEmpty());
		EntityExplodeEvent creeper = server.explode(EntityType.CREEPER);
		assertFalse(creeper.isCancelled());
		assertEquals(8, creeper.blockList().size());
		assertTrue(server.fire(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, bob)).isCancelled());
		// The igniting player is told why.
		assertEquals(List.of("[Breeze] TNT usage is disabled!"), read(bob));
		// A dispenser has no player
		assertTrue(server.fire(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, null)).isCancelled());
	}

	@Test
	void bottleIsTakenOneTickAfterDrinking() throws Exception {
		start("auto-remove-bottle: true");
		StandInPlayer bob = join("bob");
		server.drink(bob);
		// The bottle stays until the next tick, then the hand is emptied.
		assertEquals(Material.GLASS_BOTTLE, bob.hand.getType());
		server.tick();
		assertEquals(Material.AIR, bob.hand.getType());
		// Another potion taken in hand before the tick stays
		server.drink(bob);
		// Swapping the held item before the tick keeps the new potion.
		bob.hand = new ItemStack(Material.POTION);
		server.tick();
		assertEquals(Material.POTION, bob.hand.getType());
	}

	@Test
	void shippedConfigStopsNothing() throws Exception {
		// With the shipped config.yml, none of the wither, explosion, ignition, bottle or chat
		// rules apply.
		start();
		StandInPlayer bob = join("bob");
		assertFalse(server.fire(new CreatureSpawnEvent(SpawnReason.BUILD_WITHER)).isCancelled());
		assertEquals(8, server.explode(EntityType.PRIMED_TNT).blockList().size());
		assertFalse(server.fire(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, bob)).isCancelled());
		server.drink(bob);
		server.tick();
		assertEquals(Material.GLASS_BOTTLE, bob.hand.getType());
		server.chat(bob, "hi");
		assertEquals(List.of("bob: hi"), read(bob));
	}
}
