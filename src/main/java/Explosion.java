/**
 * One-shot explosion animation. Each run draws one frame centred on a pixel point, and the object
 * destroys itself after the last frame.
 */
class Explosion extends GameObject {
	public static void create(int px,int py,int typ){
		// New explosions go just before the explosion-layer marker in the list.
		GameInfo.addGameObject( new Explosion(px,py,typ) , GameInfo.GObj[GameInfo.ObjectLevel[GameInfo.EXPLOSION]].previous );
	}

	public final static int STRONG = 0;
	/**
	 * STRONG and MIDDLE both pick index 0, the 48-pixel sequence; SMALL picks the 24-pixel one.
	 */
	public final static int MIDDLE = 0;
	public final static int SMALL = 1;
	public final static int[][] patterns = {{6,7,8,9,10,11,12,13,14,15,16} , {17,18,19,20,21,22,23,24,25,26}};
	public final static int[][] imageSize = {{48,48} ,{24,24} };
	int[] pattern;
	int bx;
	int by;
	int ani;
	int[] wh;

	public Explosion(int px,int py,int typ){
		pattern = patterns[typ];
		wh = imageSize[typ];
		bx = px;
		by = py;
		ani = 0;
	}
	public void run(){
		// Half the image size is subtracted so that the frame is centred on (bx, by).
		GameInfo.gbufg.drawImage(GameInfo.plane[pattern[ani]],(bx)-(wh[0]/2),(by)-(wh[1]/2),this);
		ani++;
		if(ani >= pattern.length){
			GameInfo.GObj[number].stat = ObjectInfo.DESTORY;
		}
	}
}
