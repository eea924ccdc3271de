/*
 * A standalone game window created by jgm.main. Closing it stops the game thread first and then
 * exits the JVM.
 */
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;

	class jgmframe extends Frame {
		jgm jpanel = new jgm();
		public jgmframe() {
			super( "Game" );
			setLayout(new BorderLayout());
			add( "Center", jpanel );
			pack();
			show();
		}

		public boolean handleEvent( Event event ) {
			if( event.id == Event.WINDOW_DESTROY ) {
				jpanel.stop();
				System.exit( 0);
				return true;
			}
			return false;
		}
	}
