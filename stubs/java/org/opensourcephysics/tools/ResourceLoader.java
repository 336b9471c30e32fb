/*
 * Stand-in for the simulation library, written from its callers: finds resources on the class path
 * and in the search paths added to it.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Here getResource hands back the URL itself, while the library's ResourceLoader returns a
 * Resource that wraps it.
 */
public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<>();

	/** Adds a folder or a URL prefix, searched after the class path. */
	public static void addSearchPath(String path) {
		if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
	}

	/** The resource's URL: the class path first, then each search path; null when none has it. */
	public static URL getResource(String name) {
		if (name.startsWith("/")) name = name.substring(1);
		URL url = ResourceLoader.class.getClassLoader().getResource(name);
		for (int i = 0; url == null && i < searchPaths.size(); i++) {
			String path = searchPaths.get(i);
			try {
				URL candidate;
				try {
					candidate = new URL(new URL(path.endsWith("/") ? path : path + "/"), name);
				} catch (MalformedURLException notAUrl) {
					candidate = new File(path, name).toURI().toURL();
				}
				try (InputStream in = candidate.openStream()) {
					url = candidate;
				}
			} catch (IOException notThere) {
				// the next search path
			}
		}
		return url;
	}
}
