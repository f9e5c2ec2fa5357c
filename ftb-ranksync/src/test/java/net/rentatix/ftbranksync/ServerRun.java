package net.rentatix.ftbranksync;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import standin.StandInServer;

/** Starts the stand-in server on the built jar in the working folder (target/run) and reads what it prints. */
abstract class ServerRun {

	static final Path CONFIG = Paths.get("plugins/FTB-RankSync/config.yml");
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static StandInServer server;

	/** magmaYml and configYml are written when not null, and removed when null. Returns the start's output. */
	static String start(String name, String mods, String magmaYml, String configYml) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.copy(Paths.get("../FTB-RankSync.jar"), Paths.get("plugins/FTB-RankSync.jar"), StandardCopyOption.REPLACE_EXISTING);
		write(Paths.get("magma.yml"), magmaYml);
		write(CONFIG, configYml);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new StandInServer(name, mods);
		server.loadPlugins();
		return read();
	}

	/** Runs console lines and returns what they print. */
	static String run(String... lines) throws Exception {
		for (String line : lines)
			server.console(line);
		return read();
	}

	private static String read() {
		String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return text;
	}

	private static void write(Path file, String text) throws Exception {
		Files.deleteIfExists(file);
		if (text != null)
			Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}
}
