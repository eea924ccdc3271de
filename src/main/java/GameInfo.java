/*
 * Shared static state and the object scheduler: images, two offscreen buffers, the key map, the
 * ship position, score and power, the collision grid, and a pool of 1000 object slots linked into
 * a circular list. Slot 0 is the head. Live objects form the run right after it, and free slots
 * with a null obj fill the rest of the ring up to the tail, GObj[0].previous. runObject handles
 * one frame: it walks the live run in list order, which is also the draw order, then paces the
 * frame to about 32 ms. The list is seeded with InitSystem, which builds everything else.
 */
import java.applet.Applet;
import java.awt.Component;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.ImageObserver;

class GameInfo implements ImageObserver{
	//Search Keytable GameInfo.java
	final public static int[] keycode
		= {Event.LEFT,Event.RIGHT ,Event.DOWN,Event.UP
			,'z' ,'x'
			,'h','k','j','u'};
	
	//Search Image GameInfo.java
	final public static String[] planeName = {"plane1s.gif" ,
							"back1.gif" ,	//1
							"shot.gif" ,	//2
							"missile1.gif",	//3
							"missile2.gif",	//4
							"sky1.gif",		//5
							"hit0.gif",		//6
							"hit1.gif",		//7
							"hit2.gif",		//8
							"hit3.gif",		//9
							"hit4.gif",		//10
							"hit5.gif",		//11
							"hit6.gif",		//12
							"hit7.gif",		//13
							"hit8.gif",		//14
							"hit9.gif",		//15
							"hit10.gif",	//16
							"hit0s.gif",	//17
							"hit1s.gif",	//18
							"hit2s.gif",	//19
							"hit3s.gif",	//20
							"hit4s.gif",	//21
							"hit5s.gif",	//22
							"hit6s.gif",	//23
							"hit7s.gif",	//24
							"hit8s.gif",	//25
							"hit9s.gif",	//26
							"ship1.gif",	//27
							"bomb.gif",		//28
							};//Plane #
	/**
	 * There is one flag per entry of planeName (29 each); the single false entry is redrawn as an
	 * opaque copy at startup.
	 */
	final public static boolean [] transPlane= {true,false,true,true,true,true,true,true,true,true
													,true,true,true,true,true,true,true,true,true,true
													,true,true,true,true,true,true,true,true,true};

	public final static int WinX = 384;
	public final static int WinY = 448;
	/**
	 * The grid uses 4-pixel cells, so 384x448 pixels gives 96x112 cells.
	 */
	public final static int sWinX = WinX/4;
	public final static int sWinY = WinY/4;
	public final static int ObjMax = 1000;

/*
	ゲームオブジェクト中の処理順番では
	OLevel[0]〜OLevel[n] ( 0=0=末端 )
	この順番で処理
*/
	//GameObj 参照用、GameObject のnumber の依存関係
	public static Component mainWindow; //メインウィンドウ　これを使えばGraphicsできる？
	public static Graphics mainGraphics;
	public static boolean[] keymap = new boolean[GameInfo.keycode.length];

	/*	VRAM
	*/
	public static Image[] gbuf;//やっぱり、mainWindow直接使った方がはやい！？
	public static Graphics[] gbufgb;
	public static Graphics gbufg;//現在有効なグラフィック
	public static int splane; //0 or 1;
	public static Image[] plane; //image 用配列がここに格納される

	public static MediaTracker tracker; //使ってるのはREADINGの用のみ
	
	public static int myx;
	public static int myy;
	public static ObjectInfo[] GObj;
	//各レベルのオブジェクトの位置を保存しておく 主に割り込み用
	public static int[] ObjectLevel;
	//最終的に作るGameObjectの設計略図
	public final static int GROUND = 0;
	public final static int ENEMY = 1;
	public final static int MYSHIP = 2;
	public final static int EXPLOSION = 3;
	public final static int TOPLEVEL = 4;

	public static Applet ThisApplet; //applet用の時だけ使う。application用は、mainWindowを使う
								//これは、WEBなどのソースから画像をインポートするときに使う
								//

	//Virtual VRAM
	/*対応する場所にオブジェクトがいるかどうか。０は存在しない。
	 *描画されるたびに現在の値なら座標に対応して書き込む
	 *vvram_f[x][y] == VVramCount であればその値を見に行く
	*/
	public static int[][] vvram_f;
	public static int[][] vvram;
	public static int vvram_count;
	static {
			vvram_f = new int[sWinX][];
			vvram =  new int[sWinX][];
			for(int x = 0;x<sWinX ; x++){
				vvram_f[x] = new int[sWinY];
				vvram[x] = new int[sWinY];
				for(int y = 0 ;y<sWinY ; y++){
					// A -1 stamp never equals vvram_count, which starts at 0, so every cell starts
					// empty.
					vvram_f[x][y] = -1; //未使用を示す-1で初期化する
					vvram[x][y] = 0;
				}
			}
			vvram_count = 0;
	}
	static {
		keymap = new boolean[GameInfo.keycode.length];
		for(int i = 0 ; i < GameInfo.keymap.length ;i++){
			GameInfo.keymap[i] = false;
		}
	// 各バッファのイメージはまだ無い状態に初期化
		gbuf = new Image[2];
		gbufgb = new Graphics[2];
		gbuf[0] = null;
		gbuf[1] = null;
		plane = new Image[GameInfo.planeName.length];
		mainWindow = null;
		ThisApplet = null;
	}

	public static int vvram_cliney;
	public static int vvram_clinex;
	
	static{
		GObj = new ObjectInfo[ObjMax];
			for(int i=0;i < GObj.length ;i++){
			GObj[i] = new ObjectInfo();
			// Before anything is added, every slot is linked to its neighbours in a ring that
			// closes at slot 0.
			GObj[i].previous = i-1;
			GObj[i].next = i+1;
			GObj[i].obj = null;
			GObj[i].stat = ObjectInfo.SLEEP;
		}
		GObj[0].previous = ( GObj.length - 1);//前がいづれかのため
		GObj[( GObj.length - 1) ].next = 0; //次があるはずなのでここでおけばbufHEADはおく必要性は薄れる？

		//場所を初期化
		ObjectLevel = new int[5];
		// InitSystem becomes the first live object; this runs while GameInfo is still being
		// initialized, after the key and buffer arrays are already set.
		GameInfo.addGameObject(new InitSystem());
	}

	public static long time_prev;
	public static long time_left;
	public static final long spinwait = 2;
	public static final long waittime = 32;
	public static long score;
	public static int power;
	public static final int STARTING_POWER = 10;
	public static final long default_score = 10;
	public static final int ENESHOT1_DAMAGE = 1;
	public static final int ENEMY1_DAMAGE = 1;
	
	static {
		time_prev = 0;
	}

	public static void gameDestroy(){
		mainWindow = null;
		mainGraphics = null;
		gbufg = null;
		tracker = null;
		ThisApplet = null;
		plane = null;
		gbuf = null;
		gbufgb = null;
		GObj = null;
	}

	/**
	 * Inserting after slot 0 puts the object at the front of the next frame's run.
	 */
	public static int addGameObject(GameObject go){
		return GameInfo.addGameObject( go ,0 );
	}

	/*	指定オブジェクトに続くオブジェクトとして登録する
	*/
	public static int addGameObject(GameObject go  ,int srcObj){
		int i = 0;
		// Takes the tail slot (initially 999) and unlinks it, so the previous slot becomes the new
		// tail.
		GObj[0].previous = GObj[ (i=GObj[0].previous) ].previous; //empty[0 ]に登録
		GObj[ GObj[i].previous  ].next= 0;

		// Links the slot in right after srcObj; objects placed after a layer marker run after that
		// marker and before whatever already followed it.
		GObj[ i ].next = GObj[srcObj].next;
		GObj[ i ].previous= srcObj;

		GObj[ srcObj ].next = i;
		GObj[ GObj[i].next ].previous = i;

		GObj[ i ].obj = go;
		GObj[ i ].stat = ObjectInfo.ACTIVE;
		go.number = i;
		// init runs after number is set, so it can change its own slot's stat.
		go.init();
		return i;
	}

	public static void removeGameObject(int i){
		GObj[i].obj.destory();
		GObj[i].obj = null;
		GObj[i].stat = ObjectInfo.SLEEP;
		// Unlinks the slot and moves it to the tail, where the next addGameObject takes it first.
		GObj[ GObj[i].previous  ].next=GObj[i].next;
		GObj[ GObj[i].next ].previous = GObj[i].previous;
					//メインオブジェクトリスト からの削除
		GObj[ i ].previous = GObj[0].previous;
		GObj[ i ].next = 0;
			//メインオブジェクトリスト へ登録
		GObj[ GObj[0].previous  ].next= i;
		GObj[0].previous = i;
	}

	public static void runObject(){
		int d = GObj[0].next;
		// The walk stops at the first slot whose obj is null, which marks the end of the live run.
		while (  GObj[ d  ].obj != null  ){
			int next;
			// next is read before the object runs, so removing d is harmless. An object inserted
			// directly after d waits until the next frame.
			next = GObj[ d ].next;
			switch(GObj[ d ].stat){
				case ObjectInfo.DESTORY:
					GameInfo.removeGameObject(d);
					break;
				case ObjectInfo.SLEEP:
					break;
				case ObjectInfo.ACTIVE://runn
					GObj[ d ].obj.run();
					break;
				default:
					// Any other stat value counts down by one per frame.
					GObj[ d ].stat--;
			}
			d = next;
		}
		// wait

		long NowTime;
		NowTime = System.currentTimeMillis();
		// time_left is the time since the previous frame ended, shown as ms per frame; with
		// prev=1000 and now=1010 it is 10, and the loop then sleeps in 2 ms steps until more than
		// 32 ms have passed.
		GameInfo.time_left = NowTime - GameInfo.time_prev;
		while ( (NowTime - GameInfo.time_prev) <= GameInfo.waittime){

			try{
				Thread.sleep(spinwait);
			}catch(InterruptedException e){
			}
			java.lang.Thread.yield();
			NowTime = System.currentTimeMillis();
		}
		GameInfo.time_prev = NowTime;
	}
	/*
		KEYBOARD関連
	*/
	public static void setKeyFrag(int kc,boolean f){
		// The key code sets the first matching keymap entry; keys not in keycode are ignored.
		for( int i = 0 ;i<GameInfo.keycode.length;i++){
			if(kc == GameInfo.keycode[i]){
				GameInfo.keymap[i] = f;
				break;
			}
		}
	}
    public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
       return true;
    }
}
