/*
 * Keeps a history of searched keywords in a SQLite table, each tagged with an integer type and the
 * time it was saved. saveKeyword adds rows, and searchKeywords lists a type's words, optionally
 * filtered by substring, oldest first. Both methods open and close the database on every call.
 */
package com.peltemex.hotelpro.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public final class SearchKeywordsDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "searched_keywords.db";

	private static final int DATABASE_VERSION = 3;

	public SearchKeywordsDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("CREATE TABLE IF NOT EXISTS searched_keywords(");
			sql.append("_id INTEGER PRIMARY KEY,");
			sql.append("KEY_WORDS VARCHAR(255),");
			sql.append("KEY_TYPE INTEGER,");
			sql.append("TIME LONG,");
			// The unique pair constraint with ON CONFLICT IGNORE makes saving a word already
			// stored for the same type a silent no-op, so the TIME of the first save is kept.
			sql.append("CONSTRAINT WORDS_TYPE_UINQUE UNIQUE(KEY_WORDS,KEY_TYPE)ON CONFLICT IGNORE");
			sql.append(");");

			db.execSQL(sql.toString());
		} catch (Exception e) {
			Log.e("KeywordsDbHelper", "Exception", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Any version change drops the table, so all saved keywords are lost on upgrade.
			db.execSQL("DROP TABLE IF EXISTS searched_keywords");
			onCreate(db);
		} catch (Exception e) {
			Log.e("KeywordsDbHelper", "Exception", e);
		}
	}

	public final void saveKeyword(String keyWord, int type) {
		// A null keyword is ignored, and nothing is stored.
		if (keyWord != null) {
			ContentValues initialValues = new ContentValues();

			initialValues.put("KEY_WORDS", keyWord);
			initialValues.put("KEY_TYPE", type);
			initialValues.put("TIME", Long.valueOf(System.currentTimeMillis()));

			SQLiteDatabase db = null;
			try {
				try{
					db = getWritableDatabase();
					db.insert("searched_keywords", null, initialValues);
				}catch (Exception e) {
					Log.e("KeywordsDbHelper", "Exception", e);
				}
			} finally{
				try {
					// If opening the database failed, db is still null here and the resulting
					// exception is swallowed.
					db.close();
				} catch (Exception e2) {

				}
			}
		}
	}

	/**
	 * Returns null when the query throws and an empty list when nothing matches.
	 */
	public final ArrayList<String> searchKeywords(String keyWord, int type) {
		ArrayList keyWords = null;
		SQLiteDatabase db =null;
		Cursor cursor =null;
		try{
			db = getReadableDatabase();
			// The keyword is wrapped in % on both sides, so "jing" matches "Beijing", and % or _
			// inside it also act as wildcards. A null keyword lists every word of the type.
			if (keyWord != null)
				cursor = db.query(false, "searched_keywords", null,
						"KEY_WORDS LIKE ? AND KEY_TYPE=?",
						new String[] { "%" + keyWord + "%",
								new StringBuilder(String.valueOf(type))
										.toString() }, null, null,
						"TIME ASC", null);
			else
				cursor = db.query(false, "searched_keywords", null,
						"KEY_TYPE=?", new String[] { new StringBuilder(
								String.valueOf(type)).toString() }, null, null,
						"TIME ASC", null);
			if (cursor != null) {
				keyWords = new ArrayList();
				int row = cursor.getCount();
				for (int i = 0; i < row; i++) {
					cursor.moveToPosition(i);
					keyWords.add(cursor.getString(cursor
							.getColumnIndex("KEY_WORDS")));
				}
			}
		}catch (Exception e) {
			Log.e("KeywordsDbHelper", "Exception", e);
		}finally{
			try {
				cursor.close();
				db.close();
			} catch (Exception e2) {
			}
		}
		
		return keyWords;
	}
}
