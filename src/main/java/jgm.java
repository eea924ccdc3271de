/*
 * A panel that hosts the game. Its constructor registers the panel and any applet in GameInfo,
 * then starts a low-priority thread. That thread calls GameInfo.runObject repeatedly until stop
 * clears flag_active, and then calls gameDestroy. Key presses and releases are passed to GameInfo
 * as flags.
 */
import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Panel;

public class jgm extends Panel
	implements Runnable {

	Thread th;
        /**
         * volatile makes the thread see the cleared flag that stop sets from another thread.
         */
        public volatile boolean flag_active=true;

	public jgm() {
		this(null);
	}

	public jgm(Applet applet) {
		show();
		resize(GameInfo.WinX,GameInfo.WinY);
		GameInfo.mainWindow=this;
		GameInfo.ThisApplet=applet;
		th=new Thread(this);
		th.setPriority(Thread.MIN_PRIORITY);
		th.start();
	}

	public void run(){
		while(flag_active){
			GameInfo.runObject();
			Thread.yield();
		}
		GameInfo.gameDestroy();
		System.out.print("End the jgm game thread!\n");
	}

	public void stop() {
		flag_active = false;
		System.out.println("Closing.....");
		try{
			// join(0) waits with no time limit until the loop ends and gameDestroy has run.
			th.join(0);
		}catch (InterruptedException e){}
		System.out.println("Complete.");
		th=null;
	}


	public boolean keyDown(Event event, int key) {
		GameInfo.setKeyFrag(key,true);
		return true;
	}

	public boolean keyUp(Event event, int key) {
		GameInfo.setKeyFrag(key,false);
		return true;
	}

	public Dimension preferredSize() {
		return new Dimension(GameInfo.WinX, GameInfo.WinY);
	}

	static public void main(String[] args) {
		new jgmframe().show();
	}
}
