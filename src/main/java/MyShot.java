/**
 * Moves a player shot up 7 units per run and draws it at 4x scale. It marks its own slot destroyed
 * on an accepted enemy hit or once above the top.
 */
class MyShot extends AbstractOfMyShip {
	int sx;
	int sy;
	public MyShot(int x,int y){
		sx=x;sy=y;
	}
	public void run(){
		int i;
		sy-=7;
		GameInfo.gbufg.drawImage(GameInfo.plane[2],sx*4,sy*4,this);
		// The slot is looked up from the map and only counts as a hit if that enemy's hitThis
		// returns true.
		if ( (i=checkVVRAM(sx,sy,sx+4,sy+12)) != -1 && ((AbstractOfEnemy)GameInfo.GObj[i].obj).hitThis() ){
			Explosion.create(vvx*4+2+(int)(Math.random()*16)-8,vvy*4+2+(int)(Math.random()*16)-8,Explosion.SMALL);
			GameInfo.GObj[number].stat=ObjectInfo.DESTORY;
		}
		else if (sy<0){
			GameInfo.GObj[number].stat=ObjectInfo.DESTORY;
		}
	}
}
