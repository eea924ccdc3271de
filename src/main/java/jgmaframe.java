/*
 * A window that wraps the game panel for an applet. Closing it stops the applet, and stop halts
 * the panel's thread.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;

	class jgmaframe extends Frame {
		jgm jpanel = null;
		Applet app = null;
		public jgmaframe(Applet a) {
			super( "Java Sample Game" );
			jpanel = new jgm(a);
			app = a;
			setLayout(new BorderLayout());
			add( "Center", jpanel );
			pack();
			show();
		}

		public boolean handleEvent( Event event ) {
			if( event.id == Event.WINDOW_DESTROY ) {
				// Clearing app means a second close event does not call stop again.
				if (app!=null){app.stop(); app=null;}
				return true;
			}
			return false;
		}

		public void stop(){
			if (jpanel != null){
				jpanel.stop();
			}
		}
	}
