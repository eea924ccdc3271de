/*
 * Shows the finished back buffer scaled to the window size, then flips to the other of two
 * buffers. Each call also clears one cell of the collision map, sweeping down each column and then
 * across.
 */
import java.awt.Dimension;

class ScreenBuffer extends GameObject {
	public void init(){
		GameInfo.splane=0;
		run();
	}
	public void run(){
		GameInfo.mainGraphics=GameInfo.mainWindow.getGraphics();
		if (GameInfo.mainGraphics!=null){
			GameInfo.gbuf[GameInfo.splane].flush();
			Dimension d=GameInfo.mainWindow.size();
			GameInfo.mainGraphics.drawImage(GameInfo.gbuf[GameInfo.splane],0,0,d.width,d.height,this);
			GameInfo.mainGraphics.dispose();
		}
		// XOR toggles splane between 0 and 1, so later drawing goes to the buffer that was not
		// just shown.
		GameInfo.splane^=1;
		GameInfo.gbufg=GameInfo.gbufgb[GameInfo.splane];
		// Clearing a single cell per call spreads the wipe of the map over many frames.
		GameInfo.vvram_f[GameInfo.vvram_clinex][GameInfo.vvram_cliney]=-1;
		GameInfo.vvram[GameInfo.vvram_clinex][GameInfo.vvram_cliney]=0;
		GameInfo.vvram_cliney++;
		if (GameInfo.vvram_cliney>=GameInfo.sWinY){
			GameInfo.vvram_cliney=0;
			GameInfo.vvram_clinex++;
			if (GameInfo.vvram_clinex>=GameInfo.sWinX)GameInfo.vvram_clinex=0;
		}
		GameInfo.vvram_count++;if (GameInfo.vvram_count>=10852)GameInfo.vvram_count=0;

	}
}
