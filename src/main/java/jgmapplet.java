/*
 * An applet that opens the game in its own frame on start, then stops and disposes of that frame
 * on stop.
 */
import java.applet.Applet;
import java.awt.Graphics;

public class jgmapplet extends Applet{
	jgmaframe f=null;
	public void start(){
		f = new jgmaframe(this);
	}
	public void paint(Graphics g){
		g.drawString("Running Java applet",8,100);
	}
	public void stop(){
		if (f!=null){
			f.stop();
			f.dispose();
			f = null;
		}
	}
}
