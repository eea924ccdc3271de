/**
 * Scrolling background. Each frame it draws image plane[mapn] twice, one copy stacked above the
 * other, moves it down by speed pixels, and wraps at the window height, so an image as tall as the
 * window fills it without gaps.
 */
class Ground extends GameObject{
	int speed;
	int mapn;
	int mapy;
	public Ground(int speed,int mapn){
		this.speed = speed;
		this.mapn = mapn;
	}
	public void init(){
		mapy = 0;
	}
	public void run(){
		// The upper copy fills the band that the lower copy uncovers as it moves down.
		GameInfo.gbufg.drawImage(GameInfo.plane[mapn],0,mapy-GameInfo.WinY,this);
		GameInfo.gbufg.drawImage(GameInfo.plane[mapn],0,mapy,this);
		mapy += speed;
		if(mapy >= GameInfo.WinY)
			mapy =0;
	}
}
