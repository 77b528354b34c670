/*
 * Makes sure a local articles.db file exists in the app's databases directory. On first run it
 * creates the file by copying the bundled art.db asset byte for byte. init must be called first
 * because it stores the Context that remplirBd uses to open the asset. The result is true only
 * when a new copy was fully written; an existing file, or any failure while creating it, gives
 * false.
 */
package belrefen.mlyrix;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ControllerBdPrieres {
	
	private static final String HEUREETE = "heureEte";
	private static Context context;

	public static boolean init(Context context_) {
		context = context_;
		File ls = context.getFilesDir().getParentFile();	
		Log.i("Local Storage", "Local Storage : " + ls.getAbsolutePath());
		File bd = new File(ls.getAbsolutePath() + "/databases/articles.db");
		// Any existing file is kept whatever its contents, and no copy is made.
		if (bd.exists())
			return false;
		else
			return createBD(ls);
	}

	/**
	 * Method de creation de la BD
	 * 
	 * @param ls
	 *            : le repertoire par defaut pour le stockage
	 */
	private static boolean createBD(File ls) {
		File databases = new File(ls.getAbsolutePath() + "/databases");
		// on s'assure que le répertoire existe, sinon on le cree
		if (!databases.exists())
			databases.mkdir();

		boolean creationSucess = false;
		File bdArticles = new File(databases.getAbsolutePath() + "/articles.db");
		try {
			// createNewFile leaves an existing file alone. Any exception here or during the copy
			// is logged and leaves creationSucess false.
			bdArticles.createNewFile();
			creationSucess = remplirBd(bdArticles);
		} catch (Exception ex) {
			Log.e("errbd,", "" + ex.getMessage(), ex);
		}
		// A partial copy is removed, so the next init copies the asset again.
		if (!creationSucess)
			bdArticles.delete();
		return creationSucess;
	}

	/**
	 * Remplir la BD en copiant l'asset art.db dans dest
	 * 
	 * @param dest
	 *            : la destination
	 */
	private static boolean remplirBd(File dest) {
		boolean creationSucess = false;
		try {
			// open the input file
			InputStream in = context.getAssets().open("art.db");
			// open the output file
			OutputStream out = new FileOutputStream(dest);

			// transfer bytes from the input file to the output file
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
			// bytes is written with its actual length.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
				Log.e("copy", "" + len);
			}

			// close the streams
			in.close();
			out.close();
			// Set only after both streams have closed without an exception.
			creationSucess = true;

		} catch (FileNotFoundException ex) {
			Log.e("errbd,", ex.getMessage() + " in the specified directory.");

		} catch (IOException e) {
			Log.e("errbd,", e.getMessage());
		}
		return creationSucess;
	}

	
	
}
