/**
 * Scans a box of the collision grid column by column and returns the slot number in the first cell
 * stamped with the current vvram_count, or -1; vvx and vvy are left on the hit cell for the
 * caller.
 */
class AbstractOfMyShip extends GameObject {
	public AbstractOfMyShip(){
	}
	public int vvx=0,vvy=0;
	public int checkVVRAM(int sx,int sy ,int ebx ,int eby){
		if(sx < 0) sx = 0;
		if(ebx >GameInfo.sWinX) ebx = GameInfo.sWinX;
		if(sy < 0) sy = 0;
		if(eby >GameInfo.sWinY) eby = GameInfo.sWinY;

		for(vvx = sx ; vvx < ebx ;vvx++){
			for(vvy = sy ; vvy < eby ; vvy++){

				if( GameInfo.vvram_f[vvx][vvy] ==  GameInfo.vvram_count){
					return GameInfo.vvram[vvx][vvy];
				}
			}
		}
		return -1;
	}

}
