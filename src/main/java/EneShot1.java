/**
 * Enemy bullet aimed at a target cell, moving 6 pixels per frame in a straight line. Its position
 * is tracked in pixels as doubles and rounded down to cells each frame. It is destroyed when it
 * touches the ship or leaves the grid.
 */
class EneShot1 extends AbstractOfEnemy {

	public static final int[] pattern = { 28 };
	public int[] getAnimePattern(){
		return pattern;
	}

	public boolean hitThis(){
		return false;
	}
	public int hitMyShip(){
		// Power is reduced only while it is positive.
		GameInfo.power -= ( GameInfo.power > 0 ? ENESHOT1_DAMAGE : 0 );
		GameInfo.GObj[number].stat = ObjectInfo.DESTORY;
		return 1;
	}

	//高精度ex,ey
	double mx;
	double my;
	double sx;
	double sy;
	double speed = 6;
	boolean onTarget = false;
	public EneShot1(int px,int py,int tx,int ty){
		super(px,py);
		sx = ex*4;
		sy = ey*4;
		// Shot at cell (10,10) aimed at (13,14): mx=12 and my=16 pixels, h=20, so each frame moves
		// by (3.6, 4.8).
		mx = tx*4 - sx;
		my = ty*4 - sy;
		double h;
		try{
			h = Math.sqrt( (mx*mx + my*my) );
		}catch(java.lang.ArithmeticException e){
			h = 0;
		}

		// A shot on its target has no direction; number is not set yet, so init() removes it.
		if( ((h == 0) || (mx == 0 && my == 0)) ) {onTarget = true;return;}
		mx = (mx/h)*speed;
		my = (my/h)*speed;
	}

	public void init(){
		if(onTarget) GameInfo.GObj[number].stat = ObjectInfo.DESTORY;
	}

	public void run(){
		paintPlane( ((int)sx) , ((int)sy) );
		// The bounds test uses the cells from the previous step, so a shot is drawn once past the
		// edge before it is removed.
		if( (ey > GameInfo.sWinY) || (ey < -1) || (ex > GameInfo.sWinX) || (ex < -1)) {GameInfo.GObj[number].stat = ObjectInfo.DESTORY;return;}
		sx += mx;
		sy += my;
		// Cells are recomputed from the precise pixel position so that the grid stamp follows it.
		ex = (int)(sx/4);
		ey = (int)(sy/4);
	}

}
