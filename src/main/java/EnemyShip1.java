/**
 * Enemy ship that sinks one cell per frame and fires an EneShot1 at the centre of the player's
 * ship on a timer. Each hit scores, and the ship explodes on the eleventh hit.
 */
class EnemyShip1 extends AbstractOfEnemy {

	public static final int[] pattern ={ 27 };
	public int[] getAnimePattern(){
		return pattern;
	}

	int hp = 10;
	/**
	 * (int)(Math.random()*1) is always 0, so speed is always 1.
	 */
	int speed = 1 +(int)(Math.random ()*1); //ドット/4 単位の、1単位時間における移動スピード
	public boolean hitThis(){
		hp--;
		// Score is added for every hit, not only for the hit that destroys the ship.
		GameInfo.score += GameInfo.default_score;
		if(hp<0){
			MasterOfExplosions.create( (ex*4) + ew*2 , (ey*4) + eh*2  , 48 ,12);
			GameInfo.GObj[number].stat = ObjectInfo.DESTORY;

		}
		return true;
	}
	public int hitMyShip(){
		GameInfo.power -= ( GameInfo.power > 0 ? ENEMY1_DAMAGE : 0 );
		return 1;
	}

	public EnemyShip1(int px,int py){
		super(px,py);
	}

	int timer = 0;
	public void run(){
		paintPlane();
		if(ey > GameInfo.sWinY) GameInfo.GObj[number].stat = ObjectInfo.DESTORY;
		ey += speed;
		// The first shot comes on the 20th run, when timer reaches 19; after each shot timer
		// restarts at 1, so later shots follow every 19 frames.
		if(timer > 18){
			// The shot is inserted right after this ship's slot. The player's ship is 16 cells
			// wide, so +8 aims at its centre.
			GameInfo.addGameObject(new EneShot1( ex+8 -1,ey+16 -1  ,GameInfo.myx + 8 ,GameInfo.myy+8 ),number);
			timer = 0 ;
		}
		timer++;
	}
}
