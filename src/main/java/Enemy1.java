/**
 * Enemy that falls 4 cells per frame and explodes on the fourth hit; touching the ship does
 * nothing to it here.
 */
class Enemy1 extends AbstractOfEnemy {

	public static final int[] pattern ={ 3 , 4 };
	public int[] getAnimePattern(){
		return pattern;
	}

	int hp = 3;
	int speed = 4; //ドット/4 単位の、1単位時間における移動スピード
	public boolean hitThis(){
		hp--;
		// hp starts at 3, so the fourth hit takes it to -1.
		if(hp<0){
			// ew*2 is half the width in pixels (ew cells times 4, halved), which centres the
			// blast.
			MasterOfExplosions.create( (ex*4) + ew*2 , (ey*4) + eh*2  , 48 ,12);
			GameInfo.GObj[number].stat = ObjectInfo.DESTORY;

		}
		return true;
	}
	public int hitMyShip(){
		return 1;
	}

	public Enemy1(int px,int py){
		super(px,py);
	}
	
	public void run(){
		paintPlane();
		if(ey > GameInfo.sWinY) GameInfo.GObj[number].stat = ObjectInfo.DESTORY;
		ey += speed;
	}
}
