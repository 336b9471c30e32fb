/*
 * Stand-in for the host of an applet, the web page's part and no more: puts the applet in a window
 * of fixed size, with the folder of the class path as its code base, then init() and start();
 * closing the window calls stop() and destroy() and ends the program.
 */
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

public class AppletViewer {
	public static void main(String[] args) throws ReflectiveOperationException, MalformedURLException {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		File classPath = new File(System.getProperty("java.class.path").split(File.pathSeparator)[0]).getAbsoluteFile();
		URL codeBase = (classPath.isDirectory() ? classPath : classPath.getParentFile()).toURI().toURL();
		applet.setStub(new AppletStub() {
			// Always true in this stub, even before start() and after stop(), unlike the JDK's
			// applet stubs, which report active only from start() until stop().
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return codeBase;
			}

			public URL getCodeBase() {
				return codeBase;
			}

			public String getParameter(String name) {
				return null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		JFrame window = new JFrame(args[0]);
		window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		window.add(applet);
		window.setSize(440, 280);
		window.setVisible(true);
		applet.init();
		applet.start();
	}
}
