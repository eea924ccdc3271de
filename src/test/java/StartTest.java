/*
 * Checks two ways of starting the game. First, as the jar does, in a JVM of its own that must exit
 * cleanly once its window is closed. Second, as an applet, whose stop must end the game thread,
 * clear GObj and dispose the frame.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class StartTest {
	/** Run in a JVM of its own: starts the game as the jar does and closes its window once it runs. */
	public static void main(String[] args) throws Exception {
		jgm.main(args);
		while (GameInfo.ObjectLevel[GameInfo.TOPLEVEL] == 0) Thread.sleep(50);
		for (Frame f : Frame.getFrames())
			EventQueue.invokeLater(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
	}

	@Test
	void theApplicationRunsUntilItsWindowIsClosedThenStopsTheGameThreadAndExits() throws Exception {
		File log = new File("target/application.log");
		// Reuses this JVM's java and classpath, and sends stdout and stderr together to the log.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "StartTest")
				.redirectErrorStream(true).redirectOutput(log).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		// The log must end with the game-thread message followed by "Complete.".
		assertTrue(Files.readString(log.toPath()).matches("(?s).*Java Game Start!.*End the jgm game thread!\nComplete\\.\n"));
	}

	@Test
	void appletStartOpensTheGameFrameAndStopEndsTheGameThreadAndDisposesIt() throws Exception {
		jgmapplet applet = new jgmapplet();
		Probe.boot(applet::start);
		jgmaframe frame = applet.f;
		assertEquals("Java Sample Game", frame.getTitle());
		assertTrue(frame.isShowing());
		assertSame(applet, GameInfo.ThisApplet);
		Thread game = frame.jpanel.th;
		applet.stop();
		assertFalse(game.isAlive());
		assertNull(GameInfo.GObj);
		assertFalse(frame.isDisplayable());
	}
}
