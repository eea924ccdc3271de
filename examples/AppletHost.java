// Stands in for the applet viewer, which JDK 17 lacks: it hosts jgmapplet in a frame of its own.
import java.awt.Event;
import java.awt.Frame;

class AppletHost extends Frame {
	jgmapplet applet = new jgmapplet();

	public AppletHost() {
		super( "Applet" );
		add( "Center", applet );
		resize( 240, 160 );
		show();
		applet.init();
		applet.start();
	}

	public boolean handleEvent( Event event ) {
		if( event.id == Event.WINDOW_DESTROY ) {
			applet.stop();
			applet.destroy();
			System.exit( 0 );
			return true;
		}
		return false;
	}

	public static void main(String[] args) {
		new AppletHost();
	}
}
