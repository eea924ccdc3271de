/*
 * Startup state machine that runs as a game object. Each run resumes at stat and falls through the
 * cases, so a step that fails returns and is retried on the next frame. The steps create two
 * offscreen buffers, then load and wait for every image, then redraw the non-transparent images as
 * opaque copies. Finally they add the screen buffer, three ground layers and InitGame, and destroy
 * this object.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.net.URL;

class InitSystem extends GameObject {
	/**
	 * This is this object's own step counter, separate from its slot stat in GObj.
	 */
	int stat ;
	public void init(){
		stat = 0;
	}
	public void run(){
		System.out.println("STATUS "+stat);
		switch(stat){
			case 0:
				//描画用バッファを作る
				for(int j=0;j<GameInfo.gbuf.length;j++){
					if(GameInfo.gbuf[j] == null){
						// Only missing buffers are created, so a retry keeps what already exists;
						// AWT returns null here while the window is not displayable.
						GameInfo.gbuf[j] = GameInfo.mainWindow.createImage(GameInfo.WinX,GameInfo.WinY);
					}
				}
				if((GameInfo.gbuf[0] == null) || (GameInfo.gbuf[1] == null)){
					System.out.println("Cannot create buffers");
					return;
				}
				GameInfo.gbufgb[0] = GameInfo.gbuf[0].getGraphics();
				GameInfo.gbufgb[1] = GameInfo.gbuf[1].getGraphics();
				stat++;
			// There is no break, so success falls straight into loading.
			case 1:
				System.out.println("ALoading Image.");
				Class cls;
				Toolkit toolkit;
				toolkit = GameInfo.mainWindow.getToolkit();
				GameInfo.tracker  = new MediaTracker(GameInfo.mainWindow);
				int i;
				for (i=0;i<GameInfo.planeName.length;i++){
					cls = GameInfo.mainWindow.getClass();
					if(cls!=null){ //WEBで参照
						URL url = cls.getResource(GameInfo.planeName[i]);
						if (url != null){
							try{ //imageURL
								// The resource is taken from the window class's package; a null
								// image or an IOException breaks out with i short of the full
								// count.
								GameInfo.plane[i] = GameInfo.mainWindow.createImage((ImageProducer) url.getContent());

								if (GameInfo.plane[i] == null) {
									System.out.println("Failed to createImage from url.getConent()");
									break;
								}
								GameInfo.tracker.addImage(GameInfo.plane[i],i);//plane[i]をトラッカに加える
							}catch (java.io.IOException e){
								System.out.println("ERROR:IOEXCEPTION");
								break;
							}
							// A resource hit skips the applet and working-directory fallbacks.
							continue;
						}
					}
					if(GameInfo.ThisApplet != null){//applet
							GameInfo.plane[i] = GameInfo.ThisApplet.getImage(GameInfo.ThisApplet.getDocumentBase(),
							GameInfo.planeName[i]);
					}else{//DIRECTORYからロード
						GameInfo.plane[i] = toolkit.getImage(GameInfo.planeName[i]);
					}
					GameInfo.tracker.addImage(GameInfo.plane[i],i);//plane[i]をトラッカに加える
				}
				// Any early break leaves stat at 1, so loading is retried in full next frame.
				if( i != GameInfo.planeName.length  ){//ERROR break;
					return;
				}
				System.out.println("Step1-2");
				try{
					// Blocks until every tracked image finishes; an interrupt is ignored and the
					// error check still runs.
					GameInfo.tracker.waitForAll();
				}catch( java.lang.InterruptedException e){
				}
				if (GameInfo.tracker.isErrorAny()) {
					System.out.println("Image : error!");
					return;
				} else{
					stat = 2;
				}
			case 2:
				System.out.println("Step2");
				if (true) { //透過しないイメージを不透明なイメージに描き直す
					for(i=0;i<GameInfo.plane.length;i++){
						if(!(GameInfo.transPlane[i])){
							System.out.println("TRANS - "+i);
							// Drawing into a window-created offscreen image yields an opaque copy
							// at the same size.
							Image img = GameInfo.mainWindow.createImage(GameInfo.plane[i].getWidth(this),GameInfo.plane[i].getHeight(this));
							Graphics g = img.getGraphics();
							g.drawImage(GameInfo.plane[i],0,0,this);
							img.flush();
							GameInfo.plane[i] = img;
						}
					}
				}

				stat = 3;
			case 3:
				if (true) {
					System.out.println("Java Game Start!");
					//ここで背景やら何やらをはりつけてしまう
					int p;
					// ScreenBuffer goes right after the head and the grounds chain after it; the
					// last ground becomes the GROUND marker.
					p = GameInfo.addGameObject( new ScreenBuffer() );
					p = GameInfo.addGameObject( new Ground(1,1)  ,p );
					p = GameInfo.addGameObject( new Ground(3,5)  ,p );
					p = GameInfo.addGameObject( new Ground(5,5)  ,p );
					GameInfo.ObjectLevel[GameInfo.GROUND] = p;
					//次の処理へ移行するためのオブジェクトを作る
					GameInfo.addGameObject( new InitGame()  , p );
					GameInfo.GObj[number].stat = ObjectInfo.DESTORY;
					//オブジェクト設定終了 自動的に次から通常処理へ

					return ; //SUCCESS
				}
		}
	}

}
