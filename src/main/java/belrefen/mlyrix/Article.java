/*
 * Holds one entry (id, title, description, album, artist and a favoris flag) plus static helpers
 * that each open an ArticleBD, run a single query, close it and return the result. The helpers
 * share the static bd field and overwrite it on every call, so no connection stays open between
 * calls. The same type also carries album-only rows from getAlbums, where the album name fills
 * every text field.
 */
package belrefen.mlyrix;

import android.content.Context;

import selvatix.ArticleBD;

import java.io.Serializable;
import java.util.ArrayList;

public class Article implements Serializable {

	// url
	private static final String URLArticles = "http://lyrics.example/applicationarticles/getArticles.php";
	private static final String URLDESCR = "http://lyrics.example/article/description.php";
	private static final String URLSEARCH = "http://lyrics.example/article/search.php";

	private static ArticleBD bd;
	/**
	 * Serializable, so instances can be written into an Intent extra or a Bundle.
	 */
	private static final long serialVersionUID = 1L;
	public static int unitChargement = 40;
	private int id;
	private String title;
	private String description;
	private String album;
	private String artist;
	private int favoris; // 1 yaa favoris 0 no favoris

	@Override
	public String toString() {
		return "Article [ id=" + id + ", title=" + title + "]";
	}

	public Article(int id, String title, String description, String album,
			String artist, int favoris) {
		super();
		this.id = id;
		this.title = title;
		this.description = description;
		this.album = album;
		this.artist = artist;
		this.favoris = favoris;
	}

	/**
	 * Leaves every field at its default: id 0, favoris 0 and all strings null.
	 */
	public Article() {
		super();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public static int getUnitChargement() {
		return unitChargement;
	}

	public static void setUnitChargement(int unitChargement) {
		Article.unitChargement = unitChargement;
	}

	public String getAlbum() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public static ArticleBD getBd() {
		return bd;
	}

	public static void setBd(ArticleBD bd) {
		Article.bd = bd;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static String getUrldescr() {
		return URLDESCR;
	}

	public static String getUrlsearch() {
		return URLSEARCH;
	}

	public static String getUrlarticles() {
		return URLArticles;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getFavoris() {
		return favoris;
	}

	public void setFavoris(int favoris) {
		this.favoris = favoris;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Removes the row with this article's id from the table, whatever its favoris value, using a
	 * connection opened and closed within the call.
	 */
	public void deleteFavoris(Context context) {
		bd = new ArticleBD(context);
		bd.open();
		bd.deleteFavoris(getId());
		bd.close();
	}

	/**
	 * Returns every row of the article table, not only rows with favoris 1, or null when the table
	 * is empty or the query fails.
	 */
	public static ArrayList<Article> getArticlesFavoris(Context context) {
		bd = new ArticleBD(context);
		bd.open();
		ArrayList<Article> favoris = bd.getArticles();
		bd.close();
		return favoris;
	}

	/**
	 * Returns null when nothing matches.
	 */
	public static ArrayList<Article> search(Context context, String texte) {
		// searchArticles wraps texte in % wildcards, so "love" matches any title containing it;
		// the connection is closed before the list is returned.
		bd = new ArticleBD(context);
		bd.open();
		ArrayList<Article> article = bd.searchArticles(texte);
		bd.close();
		return article;
	}

}
