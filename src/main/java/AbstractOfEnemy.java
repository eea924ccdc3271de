/**
 * Base class for enemies and enemy shots. Position is kept in grid cells of 4x4 pixels (ex, ey).
 * Each paint draws the next frame of the animation list and stamps the object's box into the
 * shared virtual VRAM grid, so the player's ship can look up which slot occupies a cell. The
 * constructor takes the frame list first and then sizes the box from that list's first image.
 */
abstract class AbstractOfEnemy extends GameObject{
	public abstract int[] getAnimePattern();
	public abstract boolean hitThis();
	public abstract int hitMyShip();
	
	public void getSize(){
		//全部基板といーじゃん。
		int w1;
		int h1;
		w1 = GameInfo.plane[anime[0]].getWidth(this);
		h1 = GameInfo.plane[anime[0]].getHeight(this);
		// An image whose size is still unknown reports -1 and gets a one-cell box; a 64-pixel-wide
		// image gives 16 cells.
		ew = ( (w1 == -1) ? 1 : (w1/4) );
		eh = ( (h1 == -1) ? 1 : (h1/4) );
		elx = 0;
		ely = 0;
	}
	int ex;
	int ey;
	int ew;
	int elx;
	int ely;
	int eh;
	int ani;
	int[] anime;
	public AbstractOfEnemy(int px,int py){
		ex = px;
		ey = py;
		ani = 0;
		// This runs from the superclass constructor before subclass field initializers, so the
		// pattern must not depend on instance fields; the subclasses here return static arrays.
		anime = getAnimePattern();
		getSize();
	}

	public void paintPlane(){
		// Cells are converted to pixels, so ex=10 draws at x=40.
		paintPlane(ex*4,ey*4);
	}
	public void paintPlane(int px,int py){
		GameInfo.gbufg.drawImage(GameInfo.plane[anime[ani]],px,py,this);
		ani++;
		if(ani >= anime.length) ani = 0;
		// The box is stamped after every draw, so it follows the object each frame.
		setVVRAM( ex+elx , ey+ely , ex+elx+(ew) , ey+ely+(eh));
	}
	public void setVVRAM(int sx,int sy ,int ebx ,int eby){
		int vx;
		int vy;
		if(sx < 0) sx = 0;
		if(ebx >GameInfo.sWinX) ebx = GameInfo.sWinX;
		if(sy < 0) sy = 0;
		if(eby >GameInfo.sWinY) eby = GameInfo.sWinY;

		for(vx = sx ; vx < ebx ;vx++){
			for(vy = sy ; vy < eby ; vy++){
				// A cell reads as occupied only while its stamp equals vvram_count; vvram holds
				// the owner's slot number.
				GameInfo.vvram_f[vx][vy] =  GameInfo.vvram_count;
				GameInfo.vvram[vx][vy] = number;
			}
		}
	}

}
