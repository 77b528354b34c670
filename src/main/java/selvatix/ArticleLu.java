/*
 * Records which article ids have been marked read, as single-id rows in the articleLu table of the
 * same articles.db file that ArticleBD uses. open() must run before articleLu or luArticle, since
 * both use the connection it sets. luArticle checks for the id first, so this class inserts a
 * given id at most once.
 */
package selvatix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ArticleLu {

	private static final int VERSION_BDD = 1;
	private static final String NOM_BDD = "articles.db";
	private static final String TABLE = "articleLu";
	private SQLiteDatabase bdd;
	private SQLite maBaseSQLite;
	private Context context;

	public ArticleLu(Context context) {
		// On créer la BDD et sa table
		this.context = context;
		maBaseSQLite = new SQLite(context, NOM_BDD, null, VERSION_BDD);
	}

	public void close() {
		// On ferme l'accès à la BDD
		bdd.close();

	}

	public void open() {
		// on ouvre la BDD en écriture
		bdd = maBaseSQLite.getWritableDatabase();
	}

	public SQLiteDatabase getBDD() {
		return bdd;
	}

	public boolean articleLu(int id) {
		int res = 0;
		try {

			// count(id) returns exactly one row; a non-zero count means the id is recorded, and a
			// failed query leaves res at 0, which reads as not yet read.
			Cursor c = bdd.query(TABLE, new String[] { "count(id)" }, "id=" + id, null, null, null, "");

			if (c.getCount() > 0) {
				c.moveToFirst();
				res = c.getInt(0);
			}
			c.close();
		} catch (Exception e) {
			Log.i("sqlite", "" + e.toString());
		}
		return res == 0 ? false : true;
	}

	public void luArticle(int id) {
		// The existence check comes first, so marking the same id twice adds no second row.
		if (!articleLu(id)) {
			ContentValues values = new ContentValues();
			values.put("id", id);
			bdd.insert(TABLE, null, values);
		}
	}

}
