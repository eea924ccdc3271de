/*
 * Drives one running game from its tests: each test hands Probe a step that runs on the game
 * thread once a frame and records or asserts what the game did. The steps cover ship movement,
 * firing, enemy spawns, hits, power and what is drawn. InGame boots the game once for the class,
 * and before each test Probe.reset parks EnemyMaster, destroys enemies, shots and explosions, and
 * re-inits the ship. The boot check carries the only @Order, so it runs before the unordered
 * tests.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** One game, started as jgm.main starts it, played by each job in turn. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest extends InGame {
	/**
	 * Arrow keys carry no character, so their events get CHAR_UNDEFINED.
	 */
	static final char NONE = KeyEvent.CHAR_UNDEFINED;

	@Test
	@Order(1)
	void bootOpensTheWindowLoadsTheImagesAndSetsUpTheScene() throws Exception {
		assertEquals("Game", ((Frame) Probe.panel.getParent()).getTitle());
		assertTrue(Probe.panel.isShowing());
		// Holds one "WxH " entry per GameInfo.plane image, in array order, with a trailing space,
		// as the lambda builds it.
		String sizes = "64x64 384x448 16x48 32x64 32x64 384x448 " + "48x48 ".repeat(11) + "24x24 ".repeat(10) + "64x64 8x8 ";
		String scene = "[ScreenBuffer, Ground, Ground, Ground, EnemyMaster, MyShip, DumyObject, Infomation, Probe]";
		// The lambda never returns null, so this reads a single frame. Probe is listed last
		// because boot linked it into the ring before the game thread started.
		assertEquals(sizes + scene + " 0 10", Probe.until(n -> {
			String s = "";
			for (java.awt.Image i : GameInfo.plane) s += i.getWidth(null) + "x" + i.getHeight(null) + " ";
			return s + Probe.ring().stream().map(o -> o.getClass().getName()).toList() + " " + GameInfo.score + " " + GameInfo.power;
		}));
	}

	@Test
	void heldKeysMoveTheShipTwoCellsAFrameAndItStopsAtTheEdges() throws Exception {
		Probe.key(KeyEvent.VK_LEFT, NONE, true);
		Probe.key(KeyEvent.VK_UP, NONE, true);
		followShipTo(0, 0);
		Probe.key(KeyEvent.VK_LEFT, NONE, false);
		Probe.key(KeyEvent.VK_UP, NONE, false);
		// The test expects K and J to drive the ship toward the opposite, bottom-right corner.
		Probe.key(KeyEvent.VK_K, 'k', true);
		Probe.key(KeyEvent.VK_J, 'j', true);
		followShipTo(GameInfo.sWinX - 16, GameInfo.sWinY - 16);
		Probe.key(KeyEvent.VK_K, 'k', false);
		Probe.key(KeyEvent.VK_J, 'j', false);
	}

	/** For 52 frames, each frame the ship steps 2 cells toward the corner until it reaches it. */
	static void followShipTo(int x, int y) throws Exception {
		List<int[]> at = new ArrayList<>();
		// && binds tighter than ?:, and add always returns true, so every frame is recorded and
		// the step ends at n == 52, giving 53 samples.
		Probe.until(n -> at.add(new int[] {GameInfo.myx, GameInfo.myy}) && n == 52 ? true : null);
		for (int i = 1; i < at.size(); i++) {
			assertEquals(toward(at.get(i - 1)[0], x), at.get(i)[0]);
			assertEquals(toward(at.get(i - 1)[1], y), at.get(i)[1]);
		}
		// 52 frames of 2-cell steps must have brought the ship to the corner.
		assertArrayEquals(new int[] {x, y}, at.get(52));
	}

	/**
	 * Steps 2 toward the target and stays put once on it: toward(6, 0) is 4, and toward(0, 0) is
	 * 0.
	 */
	static int toward(int from, int to) {
		return from == to ? to : from + (to > from ? 2 : -2);
	}

	@Test
	void holdingZFiresAPairEveryThirdFrameAndShotsLeaveOffTheTop() throws Exception {
		Probe.key(KeyEvent.VK_Z, 'z', true);
		List<Integer> fired = new ArrayList<>();
		Map<MyShot, Integer> seen = new LinkedHashMap<>();
		Probe.until(n -> {
			for (GameObject o : Probe.ring())
				if (o instanceof MyShot s && seen.put(s, s.sy) == null && n > 0) {
					fired.add(n);
					// Shots alternate in x: the 1st, 3rd, and so on sit at myx + 10, and the 2nd,
					// 4th, and so on at myx + 2.
					assertEquals(GameInfo.myx + (fired.size() % 2 == 1 ? 10 : 2), s.sx);
				}
			return n == 30 ? true : null;
		});
		Probe.key(KeyEvent.VK_Z, 'z', false);
		// The two shots of a pair appear on the same frame, and each shot comes 3 frames after the
		// one two before it. Over frames 1 to 30 that gives 10 pairs.
		assertEquals(fired.get(0), fired.get(1));
		for (int i = 2; i < fired.size(); i++) assertEquals(fired.get(i - 2) + 3, fired.get(i));
		assertEquals(20, fired.size());
		// Once Z is up, every shot must be gone within 20 frames, and each shot's last seen y must
		// lie just above the top edge.
		Probe.until(n -> {
			for (GameObject o : Probe.ring())
				if (o instanceof MyShot s) seen.put(s, s.sy);
			assertTrue(n < 20);
			return Probe.ring().stream().anyMatch(o -> o instanceof MyShot) ? null : true;
		});
		for (int sy : seen.values()) assertTrue(sy < 0 && sy >= -7, "last seen at " + sy);
	}

	@Test
	void enemyShipsSpawnEvery29FramesDescendFireAtThePlayerAndLeaveBelow() throws Exception {
		List<EnemyShip1> ships = new ArrayList<>();
		List<Integer> spawned = new ArrayList<>(), ey = new ArrayList<>();
		double[][] aim = {null};
		Probe.until(n -> {
			// Reset left EnemyMaster asleep, so it is woken here to start spawning.
			if (n == 0) GameInfo.GObj[GameInfo.ObjectLevel[GameInfo.ENEMY]].stat = ObjectInfo.ACTIVE;
			for (GameObject o : Probe.ring())
				if (o instanceof EnemyShip1 s && !ships.contains(s)) {
					ships.add(s);
					spawned.add(n);
				}
			if (ships.isEmpty()) return null;
			EnemyShip1 first = ships.get(0);
			ey.add(first.ey);
			// addGameObject links a new object right after the one it is given, so the object
			// after the first ship is taken as its shot. Shot coordinates are four times pixel
			// coordinates, so the target is (ship + 8) * 4 minus the shot position.
			if (aim[0] == null && GameInfo.GObj[GameInfo.GObj[first.number].next].obj instanceof EneShot1 s)
				aim[0] = new double[] {s.mx, s.my, (GameInfo.myx + 8) * 4 - s.sx, (GameInfo.myy + 8) * 4 - s.sy};
			return ships.size() == 2 ? true : null;
		});
		assertEquals(29, spawned.get(1) - spawned.get(0));
		for (int i = 1; i < ey.size(); i++) assertEquals(ey.get(i - 1) + 1, ey.get(i));
		double[] a = aim[0];
		// The step (mx, my) is 6 long. A zero cross product makes it parallel to the line to the
		// ship, and a positive dot product makes it point toward the ship.
		assertEquals(6, Math.hypot(a[0], a[1]), 1e-9);
		assertEquals(0, a[0] * a[3] - a[1] * a[2], 1e-6);
		assertTrue(a[0] * a[2] + a[1] * a[3] > 0);

		EnemyShip1[] low = {null};
		Probe.until(n -> {
			// A ship placed 2 above the bottom must leave the ring within 6 frames.
			if (n == 0) GameInfo.addGameObject(low[0] = new EnemyShip1(0, GameInfo.sWinY - 2), GameInfo.ObjectLevel[GameInfo.ENEMY]);
			assertTrue(n < 6);
			return Probe.ring().contains(low[0]) ? null : true;
		});
	}

	@Test
	void eachHitOnAnEnemyShipScores10AndThe11thBlowsItUp() throws Exception {
		EnemyShip1[] ship = {null};
		List<Long> scores = new ArrayList<>();
		assertTrue(Probe.<Boolean>until(n -> {
			if (n == 0) {
				GameInfo.score = 0;
				// One shot is added per frame, starting at n = 1, and scores are read before each
				// new shot.
				GameInfo.addGameObject(ship[0] = new EnemyShip1(40, 10), GameInfo.ObjectLevel[GameInfo.ENEMY]);
				return null;
			}
			scores.add(GameInfo.score);
			// Once the ship is gone, the step's result is whether an explosion master is running.
			if (!Probe.ring().contains(ship[0])) return Probe.ring().stream().anyMatch(o -> o instanceof MasterOfExplosions);
			// One shot a frame, put where it meets the ship on its next move.
			GameInfo.addGameObject(new MyShot(ship[0].ex + 4, ship[0].ey + 10), GameInfo.ObjectLevel[GameInfo.MYSHIP]);
			return null;
		}));
		// There are 11 scored hits, so 110 appears twice: it is read once more after the 11th hit
		// removed the ship.
		assertEquals(List.of(0L, 10L, 20L, 30L, 40L, 50L, 60L, 70L, 80L, 90L, 100L, 110L, 110L), scores);
	}

	@Test
	void enemyShotsAndShipsOnTheShipCostPowerButNeverBelowZero() throws Exception {
		List<Integer> power = new ArrayList<>();
		EneShot1[] shot = new EneShot1[2];
		Probe.until(n -> {
			int x = GameInfo.myx, y = GameInfo.myy, enemy = GameInfo.ObjectLevel[GameInfo.ENEMY];
			if (n > 0) power.add(GameInfo.power);
			if (n == 0) GameInfo.power = 1;
			// On n = 0 and n = 1, a shot is placed on the ship and aimed at it.
			if (n < 2) GameInfo.addGameObject(shot[n] = new EneShot1(x + 8, y + 4, x + 8, y + 8), enemy);
			if (n == 2) {
				// By frame 2 the first shot is already unlinked, while the second is only marked
				// DESTORY.
				assertFalse(Probe.ring().contains(shot[0]));
				assertEquals(ObjectInfo.DESTORY, GameInfo.GObj[shot[1].number].stat);
				GameInfo.power = 2;
				GameInfo.addGameObject(new EnemyShip1(x, y), enemy);
			}
			return n == 5 ? true : null;
		});
		// The first shot takes power from 1 to 0, and the second finds 0 and leaves it there. The
		// ship added on frame 2 lowers power from 2 to 1 and then to 0, and it holds at 0.
		assertEquals(List.of(0, 0, 1, 0, 0), power);
	}

	@Test
	void theScreenShowsTheScrollingBackgroundAndTheScorePowerAndMsPerFrame() throws Exception {
		List<Integer> mapy = new ArrayList<>();
		Probe.until(n -> {
			if (n == 0) {
				GameInfo.score = 1230;
				GameInfo.power = 7;
			}
			for (GameObject o : Probe.ring())
				if (o instanceof Ground g) {
					// Each Ground is set to 438 on frame 0 and then sampled on frames 1 to 3. The
					// three layers step by 1, 3 and 5 and wrap at 448, so 443 + 5 gives 0.
					if (n == 0) g.mapy = 438;
					else mapy.add(g.mapy);
				}
			return n == 3 ? true : null;
		});
		assertEquals(List.of(439, 441, 443, 440, 444, 0, 441, 447, 5), mapy);

		BufferedImage shown = new Robot().createScreenCapture(new Rectangle(Probe.panel.getLocationOnScreen(), Probe.panel.getSize()));
		BufferedImage want = new BufferedImage(GameInfo.WinX, GameInfo.WinY, BufferedImage.TYPE_INT_RGB);
		Color hud = new Color(255, 200, 0);
		Graphics g = want.getGraphics();
		g.setColor(hud);
		g.setFont(new Font("Helvetica", Font.BOLD, 16));
		FontMetrics m = g.getFontMetrics();
		// top is the height of one HUD text line. small counts HUD-coloured pixels in the left 100
		// columns of the bottom 15 rows, where the ms-per-frame text is drawn.
		int top = m.getMaxAscent() + m.getMaxDescent(), small = 0;
		g.drawString("SCORE : 1230", 8, m.getMaxAscent());
		g.drawString("POWER : 7", 200, m.getMaxAscent());
		for (int y = 0; y < GameInfo.WinY; y++)
			for (int x = 0; x < GameInfo.WinX; x++)
				if (y < top) assertEquals(want.getRGB(x, y) == hud.getRGB(), shown.getRGB(x, y) == hud.getRGB(), x + "," + y);
				else if (y > GameInfo.WinY - 16 && x < 100 && shown.getRGB(x, y) == hud.getRGB()) small++;
		assertTrue(small > 20, "ms/f");
		// The centre pixel is masked to its RGB bits before it is compared with the background
		// colour.
		assertEquals(0x102040, shown.getRGB(GameInfo.WinX / 2, GameInfo.WinY / 2) & 0xffffff, "background");
	}
}
