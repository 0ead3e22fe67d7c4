/*
 * Tests the plug-in only through the stub server, which finds it via plugin.yml. Each test writes
 * the three list files into a fresh temporary folder, or writes none, and then enables the server.
 * It then sends spawns and player commands as events. It checks whether the spawned entity was
 * removed or the command cancelled.
 */
package opcontroller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OpControllerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server start(String commands, String mobs, String untrusted) throws Exception {
		File dir = new File(folder.getRoot(), "plugins/opController");
		dir.mkdirs();
		Files.writeString(new File(dir, "blockcommands.txt").toPath(), commands);
		Files.writeString(new File(dir, "blockmobs.txt").toPath(), mobs);
		Files.writeString(new File(dir, "untrusted.txt").toPath(), untrusted);
		return enable();
	}

	private Server enable() throws Exception {
		// The tests expect the plug-in's folder under this root, as enableMakesTheFolderAndFiles
		// checks. The property is global to the JVM, and every test sets it again through this
		// method.
		System.setProperty("user.dir", folder.getRoot().getPath());
		Server server = new Server();
		server.enable();
		return server;
	}

	@Test
	public void enableMakesTheFolderAndFiles() throws Exception {
		enable();
		for (String name : new String[] {"blockcommands.txt", "blockmobs.txt", "untrusted.txt"}) {
			assertTrue(name, new File(folder.getRoot(), "plugins/opController/" + name).isFile());
		}
	}

	@Test
	public void enableSkipsCommentAndBlankLines() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server server;
		try {
			// Each list has a '#' line, and two also have an empty or spaces-only line, so only 1,
			// 2 and 1 entries remain. The lowercase 'creeper' and the mixed-case 'Griefer' must
			// still take effect.
			server = start("# /ban\n\n/op\n", "#pig\n  \nzombie\ncreeper\n", "# Admin\nGriefer\n");
		} finally {
			System.setOut(console);
		}
		for (String loaded : new String[] {"1 blocked commands.", "2 blocked Mobs.", "1 untrusted players."}) {
			assertTrue(out.toString(), out.toString().contains("Loaded " + loaded));
		}
		assertTrue(server.spawn("creeper").isRemoved());
		assertTrue(server.command("Griefer", "/op Steve").isCancelled());
	}

	@Test
	public void blockedMobIsRemovedAsItSpawns() throws Exception {
		// The mob list is in capitals here and lowercase in the next test, so both spellings must
		// block a spawn.
		Server server = start("", "ZOMBIE\n", "");
		assertTrue(server.spawn("zombie").isRemoved());
		assertFalse(server.spawn("pig").isRemoved());
	}

	@Test
	public void commandsOfUntrustedPlayersAreChecked() throws Exception {
		// The untrusted list holds 'griefer' while the player is 'Griefer', so player names match
		// whatever their case.
		Server server = start("/op\n", "zombie\n", "griefer\n");
		assertTrue(server.command("Griefer", "/op Steve").isCancelled());
		assertTrue(server.command("Griefer", "/spawnmob zombie").isCancelled());
		// A count of 51 is cancelled while 50 goes through, so counts above 50 are blocked.
		// Doubled spaces must not hide the mob or the count, and a count that is not a number goes
		// through.
		assertTrue(server.command("Griefer", "/spawnmob pig 51").isCancelled());
		assertTrue(server.command("Griefer", "/spawnmob  zombie").isCancelled());
		assertTrue(server.command("Griefer", "/spawnmob  pig  51").isCancelled());
		assertFalse(server.command("Griefer", "/spawnmob pig 50").isCancelled());
		assertFalse(server.command("Griefer", "/spawnmob pig many").isCancelled());
		// Admin is not on the untrusted list, so even a blocked command goes through.
		assertFalse(server.command("Admin", "/op Steve").isCancelled());
	}
}
