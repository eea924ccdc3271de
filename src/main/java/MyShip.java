/**
 * Player ship. Arrow keys or h/j/k/u move it 2 cells per frame inside the grid. After drawing
 * itself it checks the collision grid inside an inset box and calls the touched enemy's hitMyShip,
 * adding an explosion near the hit cell. While z is held it fires a pair of MyShot rounds every
 * third frame.
 */
class MyShip extends AbstractOfMyShip {
	public void init(){
		// The ship is 16 cells wide, so it starts centred at the bottom, at cell (40, 96).
		GameInfo.myx = GameInfo.sWinX/2 - 8;
		GameInfo.myy = GameInfo.sWinY - 16;
		swait = 0;
	}

	int swait;
	public void run(){
		if((GameInfo.keymap[3] || GameInfo.keymap[9]) && (GameInfo.myy > 0))GameInfo.myy-=2;
		if((GameInfo.keymap[2] || GameInfo.keymap[8]) && (GameInfo.myy < GameInfo.sWinY-16))GameInfo.myy+=2;
		if((GameInfo.keymap[1] || GameInfo.keymap[7]) && (GameInfo.myx < GameInfo.sWinX-16))GameInfo.myx+=2;
		if((GameInfo.keymap[0] || GameInfo.keymap[6]) && (GameInfo.myx >0))GameInfo.myx-=2;
		GameInfo.gbufg.drawImage(GameInfo.plane[0],GameInfo.myx*4,GameInfo.myy*4,this);
		int nObj;
		//メインバーチャルVRAM
		if( (nObj = checkVVRAM( GameInfo.myx+2,GameInfo.myy+4 ,GameInfo.myx + 16 -2,GameInfo.myy + 16 -2)) != -1){//hit
				// hit!!!
			switch( ( (AbstractOfEnemy)(GameInfo.GObj[nObj].obj) ).hitMyShip() ){
				default:
					// The explosion lands at the hit cell's pixel position plus 2, jittered by up
					// to 16 pixels each way.
					GameInfo.addGameObject( new Explosion( vvx*4+2 + (int)(Math.random()*32) -16,vvy*4+2 + (int)(Math.random()*32) -16,Explosion.STRONG ),GameInfo.ObjectLevel[GameInfo.EXPLOSION]);
			}
		}

		// Firing sets swait to 3, and it counts 2, 1, 0 over the next three frames, so the next
		// pair fires on the third frame.
		if(swait >0) swait--;
		if(GameInfo.keymap[4] && (swait == 0)){
			// The shots start 2 cells above the ship at +2 and +10 and are inserted after the
			// ship's layer marker.
			GameInfo.addGameObject( new MyShot(GameInfo.myx +2 , GameInfo.myy-2 ),GameInfo.ObjectLevel[GameInfo.MYSHIP]);
			GameInfo.addGameObject( new MyShot(GameInfo.myx +10 , GameInfo.myy-2 ),GameInfo.ObjectLevel[GameInfo.MYSHIP]);
			swait = 3;
		}
	}
}
