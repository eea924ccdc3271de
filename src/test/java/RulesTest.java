/*
 * Checks the object ring's rules from inside a running game, on the game thread. These cover
 * linking after an anchor, reusing freed slots, running or skipping objects by stat, collision
 * stamps, enemy shot steps and the key map.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The rules under the jobs, checked on the game thread of a running game. */
class RulesTest extends InGame {
	/** Test-only object that counts its runs and its end, and can add another after itself. */
	static class Counter extends GameObject {
		/**
		 * The number of times run has been called.
		 */
		int runs;
		boolean ended;
		/**
		 * When set, run links this object after itself once and then drops it.
		 */
		GameObject child;

		public void run() {
			runs++;
			if (child != null) GameInfo.addGameObject(child, number);
			child = null;
		}

		public void destory() {
			ended = true;
		}
	}

	@Test
	void theRingAddsAfterAnAnchorReusesFreedSlotsAndRunsObjectsByStat() throws Exception {
		Counter a = new Counter(), idle = new Counter(), later = new Counter(), gone = new Counter(), child = new Counter();
		ObjectInfo[] o = GameInfo.GObj;
		Probe.until(n -> {
			switch (n) {
			case 0:
				// The slot in o[0].previous is the one the next add takes.
				int anchor = GameInfo.ObjectLevel[GameInfo.EXPLOSION], next = o[anchor].next, free = o[0].previous;
				assertEquals(free, GameInfo.addGameObject(a, anchor));
				assertArrayEquals(new int[] {a.number, anchor, next, a.number}, new int[] {o[anchor].next, o[a.number].previous, o[a.number].next, o[next].previous});
				// Each add after a goes right after a, so the order becomes a, gone, later, idle.
				o[GameInfo.addGameObject(idle, a.number)].stat = ObjectInfo.SLEEP;
				o[GameInfo.addGameObject(later, a.number)].stat = 3;
				o[GameInfo.addGameObject(gone, a.number)].stat = ObjectInfo.DESTORY;
				a.child = child;
				return null;
			case 1:
				// On the next frame, gone's destory has run, its slot has been cleared, and the
				// slot heads the free list that ends in 0.
				assertTrue(gone.ended);
				assertNull(o[gone.number].obj);
				assertArrayEquals(new int[] {gone.number, 0}, new int[] {o[0].previous, o[gone.number].next});
				// child was linked during a's run but did not run in that same frame.
				assertEquals(0, child.runs);
				assertEquals(child.number, o[a.number].next);
				// The next add takes the slot that gone freed.
				assertEquals(gone.number, GameInfo.addGameObject(new Counter(), a.number));
				break;
			case 3:
				assertEquals(1, later.runs);
				assertEquals(3, a.runs);
				assertEquals(2, child.runs);
				assertEquals(0, idle.runs);
				return true;
			}
			// A stat of 3 counts down by one a frame: 3, 2, 1. By frame 3, later has run once, and
			// idle, being asleep, never ran.
			assertEquals(3 - n, o[later.number].stat);
			return null;
		});
	}

	@Test
	void aCollisionStampIsLiveForItsFrameAndTheCheckFindsTheFirstInsideTheScreen() throws Exception {
		MyShot shot = new MyShot(0, 0);
		Probe.until(n -> {
			if (n > 0) {
				// The stamps last only for the frame that set them, so the next frame finds none.
				assertEquals(-1, shot.checkVVRAM(-10, -10, 1000, 1000));
				return true;
			}
			EnemyShip1 e = new EnemyShip1(0, 0);
			e.number = 7;
			e.setVVRAM(-4, -4, 2, 2);
			e.number = 8;
			e.setVVRAM(94, 110, 200, 200);
			// The stamp of 7 lies partly off screen, and the position found is reported as (0, 0).
			assertEquals(7, shot.checkVVRAM(-10, -10, 1000, 1000));
			assertArrayEquals(new int[] {0, 0}, new int[] {shot.vvx, shot.vvy});
			assertEquals(8, shot.checkVVRAM(2, 0, 1000, 1000));
			assertArrayEquals(new int[] {94, 110}, new int[] {shot.vvx, shot.vvy});
			assertEquals(-1, shot.checkVVRAM(2, 0, 94, 110));
			return null;
		});
	}

	@Test
	void anEnemyShotStepsSixPixelsTowardItsTargetAndIsRemovedWhenOnIt() throws Exception {
		EneShot1[] s = new EneShot1[2];
		List<double[]> at = new ArrayList<>();
		Probe.until(n -> {
			if (n == 0) {
				GameInfo.addGameObject(s[0] = new EneShot1(10, 10, 13, 14), GameInfo.ObjectLevel[GameInfo.ENEMY]);
				GameInfo.addGameObject(s[1] = new EneShot1(20, 10, 20, 10), GameInfo.ObjectLevel[GameInfo.ENEMY]);
			} else {
				assertFalse(Probe.ring().contains(s[1]));
			}
			assertEquals(0, GameInfo.GObj[0].stat);
			at.add(new double[] {s[0].sx, s[0].sy});
			return n == 2 ? true : null;
		});
		// Shot coordinates are four times pixel ones. The target is (3, 4) away, which is 5 long,
		// so a step of 6 is (3.6, 4.8). A shot aimed at its own start is gone after one frame.
		assertArrayEquals(new double[] {40, 40}, at.get(0), 1e-9);
		assertArrayEquals(new double[] {43.6, 44.8}, at.get(1), 1e-9);
		assertArrayEquals(new double[] {47.2, 49.6}, at.get(2), 1e-9);
	}

	@Test
	void setKeyFragSetsOnlyTheListedKeysSlot() {
		GameInfo.setKeyFrag('q', true);
		GameInfo.setKeyFrag('x', true);
		boolean[] want = new boolean[GameInfo.keycode.length];
		want[5] = true;
		assertArrayEquals(want, GameInfo.keymap);
		// keymap is shared with the running game, so x is released again.
		GameInfo.setKeyFrag('x', false);
	}
}
