import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Test-only object, put into the ring before the game thread starts, so that it runs last in each
 * frame: there it runs the tests' steps on the game thread.
 */
class Probe extends GameObject {
	static jgm panel;
	static volatile IntFunction<?> step;
	static CompletableFuture<Object> done;
	static int frame;

	public void run() {
		IntFunction<?> s = step;
		if (s == null) return;
		try {
			Object r = s.apply(frame++);
			if (r != null) {
				step = null;
				done.complete(r);
			}
		} catch (Throwable t) {
			step = null;
			done.completeExceptionally(t);
		}
	}

	/** Calls s on the game thread once a frame, with 0, 1, 2 ..., until it returns non-null. */
	@SuppressWarnings("unchecked")
	static <T> T until(IntFunction<T> s) throws Exception {
		done = new CompletableFuture<>();
		frame = 0;
		step = s;
		try {
			return (T) done.get(30, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			throw e.getCause() instanceof Error ? (Error) e.getCause() : new AssertionError(e.getCause());
		}
	}

	/** Runs start, which makes the game panel, and waits until InitGame has set up the scene. */
	static void boot(Runnable start) throws Exception {
		GameInfo.addGameObject(new Probe());
		start.run();
		until(n -> GameInfo.GObj[GameInfo.ObjectLevel[GameInfo.TOPLEVEL]].obj instanceof Infomation ? true : null);
		panel = (jgm) GameInfo.mainWindow;
	}

	/** Parks EnemyMaster, ends what earlier steps left in the ring and puts the ship back. */
	static void reset() throws Exception {
		until(n -> {
			if (n > 0) return true;
			GameInfo.GObj[GameInfo.ObjectLevel[GameInfo.ENEMY]].stat = ObjectInfo.SLEEP;
			for (GameObject o : ring())
				if (o instanceof AbstractOfEnemy || o instanceof MyShot || o instanceof Explosion || o instanceof MasterOfExplosions)
					GameInfo.GObj[o.number].stat = ObjectInfo.DESTORY;
			GameInfo.GObj[GameInfo.ObjectLevel[GameInfo.MYSHIP]].obj.init();
			return null;
		});
	}

	/** The running objects in run order; call on the game thread. */
	static List<GameObject> ring() {
		List<GameObject> l = new ArrayList<>();
		for (int d = GameInfo.GObj[0].next; GameInfo.GObj[d].obj != null; d = GameInfo.GObj[d].next)
			l.add(GameInfo.GObj[d].obj);
		return l;
	}

	/** Delivers a key event to the game panel on the event thread, as AWT does. */
	static void key(int code, char c, boolean down) throws Exception {
		int id = down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED;
		EventQueue.invokeAndWait(() -> panel.dispatchEvent(new KeyEvent(panel, id, System.currentTimeMillis(), 0, code, c)));
	}
}

/** Base of the test classes that play one game, started as jgm.main starts it. */
abstract class InGame {
	@BeforeAll
	static void start() throws Exception {
		Probe.boot(jgmframe::new);
	}

	@BeforeEach
	void clear() throws Exception {
		Probe.reset();
	}
}
