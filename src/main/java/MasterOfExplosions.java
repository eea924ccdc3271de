/**
 * Spawns a burst over several frames. Each run adds one large Explosion at a random angle around
 * the centre, and the burst destroys itself once btime drops below 0; btime=12 gives 13
 * explosions.
 */
class MasterOfExplosions extends GameObject {
	public static void create(int px,int py,int bsize,int time){ //中心座標、広がり、広がる時間
		// Like Explosion.create, this inserts just before the explosion-layer marker.
		GameInfo.addGameObject( new MasterOfExplosions(px,py,bsize,time) , GameInfo.GObj[GameInfo.ObjectLevel[GameInfo.EXPLOSION]].previous );
	}
	double bsize;
	int bx;
	int by;
	int btime;

	public MasterOfExplosions(int px,int py,int bsize,int btime){
		bx = px;
		by = py;
		this.bsize = bsize;
		this.btime = btime;
	}

	/**
	 * This is the degrees-to-radians factor, pi/180.
	 */
	public final static double radian = 0.017453277777777777777; //radianは 2*PI/360
	public void run(){
		double h = Math.random ()*360*radian;
		// Each axis is scaled by its own random factor, so offsets stay within bsize pixels on
		// each axis.
		Explosion.create( bx + (int)(Math.random()*bsize*Math.cos(h)),by + (int)(Math.random()*(bsize)*Math.sin(h)),Explosion.STRONG);
		btime--;
		if(btime <0) GameInfo.GObj[number].stat = ObjectInfo.DESTORY;
	}
}
