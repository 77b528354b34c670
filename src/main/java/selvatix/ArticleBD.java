/*
 * Reads and writes the article table in the local database file articles.db. Each query method
 * runs one SQLite query on the connection set by open(), copies cursor rows into Article objects
 * and returns the list. Callers must call open() first and close() afterwards, since every method
 * uses the bdd field that open() sets. List methods return null, not an empty list, when no row
 * matches and also when the query throws, because the exception is only logged. Some methods read
 * all columns by position, which ties them to the table's column order.
 */
package selvatix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import belrefen.mlyrix.Article;

import java.util.ArrayList;

public class ArticleBD {

	/**
	 * Passed with NOM_BDD to the SQLite helper; ArticleLu uses the same name and version, so both
	 * classes open the same file.
	 */
	private static final int VERSION_BDD = 1;
	private static final String NOM_BDD = "articles.db";
	private static final String TABLE = "article";
	/**
	 * Set only by open(); it is null before the first open, and close() closes whatever it
	 * currently holds.
	 */
	private SQLiteDatabase bdd;
	private SQLite maBaseSQLite;
	private Context context;

	public ArticleBD(Context context) {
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

	public ArrayList<Article> getArticles() {
		ArrayList<Article> wallitems = null;
		try {
			// Empty selection and order strings select every row; columns are then read by
			// position as id, title, description, album, artist, favoris, so the table must keep
			// that column order.
			Cursor c = bdd.query(TABLE, new String[] { "*" }, "", null, null,
					null, "");
			if (c.getCount() > 0) {
				wallitems = new ArrayList<Article>();
				// The first row is read before the loop because moveToNext advances before each
				// later read.
				c.moveToFirst();
				wallitems.add(new Article(c.getInt(0), c.getString(1), c
						.getString(2), c.getString(3), c.getString(4), c
						.getInt(5)));
				while (c.moveToNext()) {
					wallitems.add(new Article(c.getInt(0), c.getString(1), c
							.getString(2), c.getString(3), c.getString(4), c
							.getInt(5)));
				}
			}
			c.close();
		} catch (Exception e) {
			// Any failure is logged and swallowed, so the caller sees the same null as for an
			// empty table.
			Log.i("sqlite", "" + e.toString());
		}
		return wallitems;
	}

	public ArrayList<Article> searchArticles(String texte) {
		ArrayList<Article> wallitems = null;
		try {
			String where = "title like ?";
			System.out.println("where " + where);
			// texte goes in as a bound argument wrapped in %, so "love" becomes "%love%" and
			// matches titles containing it anywhere.
			Cursor c = bdd.query(TABLE, new String[] { "*" }, where, new String[] { "%" + texte + "%" }, null, null, "");
			if (c.getCount() > 0) {
				wallitems = new ArrayList<Article>();
				c.moveToFirst();
				wallitems.add(new Article(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5)));
				while (c.moveToNext()) {
					wallitems.add(new Article(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5)));
				}
			}
			c.close();
		} catch (Exception e) {
			Log.i("sqlite", "" + e.toString());
		}

		return wallitems;
	}
	
	public ArrayList<Article> getAlbums() {
		ArrayList<Article> wallitems = null;
		try {
			System.out.println("???");
			// Selects one row per distinct album value; the column string is placed as-is into the
			// select list.
			Cursor c = bdd.query(TABLE, new String[] { "distinct(album)" }, "", null, null, null, "");
			if (c.getCount() > 0) {
				System.out.println("A");
				wallitems = new ArrayList<Article>();
				c.moveToFirst();				
				// The album name is copied into title, description, album and artist with id 0, so
				// an entry carries no track id; AlbumsActivity reads the name back through
				// getAlbum.
				wallitems.add(new Article(0, c.getString(0), c.getString(0),c.getString(0), c.getString(0), 5));
				while (c.moveToNext()) {					
					wallitems.add(new Article(0, c.getString(0), c.getString(0), c.getString(0), c.getString(0), 5));
				}
			}
			c.close();
		} catch (Exception e) {
			Log.i("sqlite", "" + e.toString());
		}
		return wallitems;
	}

	public ArrayList<Article> getAlbumsOrderByAlbum() {
		ArrayList<Article> wallitems = null;
		try {
			// The single column string expands to five columns; with distinct set, grouping by
			// album and ordering by album, SQLite returns one row per album sorted by name.
			Cursor c = bdd.query(true, TABLE, new String[] { "id,title,album,artist,favoris" }, "", null, "album", null, "album", null);
			if (c.getCount() > 0) {
				wallitems = new ArrayList<Article>();
				c.moveToFirst();
				// Columns map by position as 0 id, 1 title, 2 album, 3 artist; the favoris column
				// is not read, and description and favoris become "" and 0.
				wallitems.add(new Article(c.getInt(0), c.getString(1), "",c.getString(2), c.getString(3), 0));
				while (c.moveToNext()) {					
					wallitems.add(new Article(c.getInt(0), c.getString(1), "", c.getString(2), c.getString(3), 0));
				}
			}
			c.close();
		} catch (Exception e) {
			Log.i("sqlite", "" + e.toString());
		}
		return wallitems;
	}

	/**
	 * Same shape as getAlbumsOrderByAlbum but grouped and ordered by title, so one row per
	 * distinct title.
	 */
	public ArrayList<Article> getArticlesOrderByTitle() {
		ArrayList<Article> wallitems = null;
		try {
			// Grouping by title collapses rows that share a title into one.
			Cursor c = bdd.query(true, TABLE, new String[] { "id,title,album,artist,favoris" }, "", null, "title", null, "title",null);
			if (c.getCount() > 0) {
				wallitems = new ArrayList<Article>();
				c.moveToFirst();
				wallitems.add(new Article(c.getInt(0), c.getString(1), "",c.getString(2), c.getString(3), 0));
				while (c.moveToNext()) {					
					wallitems.add(new Article(c.getInt(0), c.getString(1), "", c.getString(2), c.getString(3), 0));
				}
			}
			c.close();
		} catch (Exception e) {
			Log.i("sqlite", "" + e.toString());
		}
		return wallitems;
	}

	public ArrayList<Article> getArticlesByAlbum(String albumname) {
		ArrayList<Article> wallitems = null;
		try {
			// The name sits inside a quoted literal, so callers must double any single quote
			// first, as AlbumsTracksActivity does; without % or _ in the name, LIKE matches the
			// whole value, ignoring ASCII case.
			Cursor c = bdd.query(TABLE, new String[] { "id,title,album,artist,favoris" }," album like '" + albumname +"' " , null, null, null,null);
			if (c.getCount() > 0) {
				wallitems = new ArrayList<Article>();
				c.moveToFirst();
				wallitems.add(new Article(c.getInt(0), c.getString(1), "",c.getString(2), c.getString(3), 0));
				while (c.moveToNext()) {					
					wallitems.add(new Article(c.getInt(0), c.getString(1), "", c.getString(2), c.getString(3), 0));
				}
			}
			c.close();
		} catch (Exception e) {
			Log.i("sqlite", "" + e.toString());
		}
		return wallitems;
	}

	public ArrayList<Article> getArticleById(Integer id) {
		ArrayList<Article> wallitems = null;
		try {
			Cursor c = bdd.query(TABLE, new String[] { "*" }, "id=" + id, null,
					null, null, "");
			// Only the first matching row is added, so the result has one element, or is null when
			// no row has that id.
			if (c.getCount() > 0) {
				wallitems = new ArrayList<Article>();
				c.moveToFirst();
				wallitems.add(new Article(c.getInt(0), c.getString(1), c
						.getString(2), c.getString(3), c.getString(4), c
						.getInt(5)));
			}
			c.close();
		} catch (Exception e) {
			Log.i("sqlite", "" + e.toString());
		}
		return wallitems;
	}

	public void addFavoris(Article article) {
		ContentValues values = new ContentValues();
		// Copies the article's fields into a new row, but stores favoris as 1 whatever the
		// article's own flag is.
		values.put("id", article.getId());
		values.put("title", article.getTitle());
		values.put("description", article.getDescription());
		values.put("album", article.getAlbum());
		values.put("artist", article.getArtist());
		values.put("favoris", 1);
		bdd.insert(TABLE, null, values);

	}

	public boolean exist(int id) {
		int res = 0;
		try {

			// count(id) always yields one row, so res becomes the number of rows with this id; if
			// the query throws, res stays 0 and the method reports false.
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

	public void deleteFavoris(int id) {
		// Deletes the row outright rather than clearing its favoris flag, so the entry disappears
		// from every list built from this table.
		bdd.execSQL("delete from article where id=" + id);
	}
}
