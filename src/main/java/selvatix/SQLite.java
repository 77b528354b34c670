package selvatix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the shared "articles.db" file. Its tables are made here only when the file is new; the
 * copy of art.db that ControllerBdPrieres makes already holds them at this version.
 */
public class SQLite extends SQLiteOpenHelper {

	public SQLite(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ArticleBD reads the article columns by position in this order.
		db.execSQL("CREATE TABLE article (id INTEGER PRIMARY KEY, title TEXT, description TEXT, album TEXT, artist TEXT, favoris INTEGER)");
		db.execSQL("CREATE TABLE articleLu (id INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}
}
