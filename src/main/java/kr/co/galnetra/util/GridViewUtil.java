package kr.co.galnetra.util;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the pictures of a folder of external storage for the gallery grids.
 */
public class GridViewUtil {

	/** The listing needs nothing from the activity. */
	public GridViewUtil(Activity activity) {
	}

	/**
	 * Full paths of the .jpg, .jpeg and .png files in the folder (relative to external storage),
	 * sorted by path so that every screen building the list gets the same positions. A missing
	 * folder gives an empty list.
	 */
	public ArrayList<String> getFilePaths(String folder) {
		ArrayList<String> paths = new ArrayList<String>();
		// listFiles gives null for a missing or unreadable folder, hence the null check.
		File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
		if (files != null) {
			for (File file : files) {
				// Lowercased so that .JPG or .Png files match too.
				String name = file.getName().toLowerCase();
				if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
					paths.add(file.getAbsolutePath());
				}
			}
		}
		Collections.sort(paths);
		return paths;
	}
}
