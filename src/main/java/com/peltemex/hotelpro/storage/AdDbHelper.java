/*
 * Keeps Ad records in a local SQLite table named ad inside ad.db and hands them back. saveAd
 * stores a new ad only when no row with the same AD_ID exists, and it clears the table first, so a
 * successful save leaves that one ad. updateAd rewrites the stored columns of the row with the
 * ad's AD_ID, and getLatestAd reads the row with the newest LAST_UPDATE_TIME. Each method opens
 * its own database handle, closes it before returning, and logs failures instead of throwing, so
 * callers get no error signal beyond a null result.
 */
package com.peltemex.hotelpro.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.peltemex.hotelpro.api.types.Ad;

/**
 * 广告表的数据存储
 */
public final class AdDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "AdDbHelper";

    /**
     * Schema version 1 is passed here; raising it makes SQLiteOpenHelper call onUpgrade, which
     * drops and recreates the table and loses the stored ads.
     */
    public AdDbHelper(Context context) {
        super(context, "ad.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // AD_ID is unique with ON CONFLICT IGNORE, so an insert with an id that already exists
            // is dropped silently instead of raising a constraint error.
            db.execSQL("CREATE TABLE IF NOT EXISTS ad(_id INTEGER PRIMARY KEY,AD_ID VARCHAR(20) NOT NULL,CONTENT VARCHAR(255),ACTION VARCHAR(255),SHOW_PAGE VARCHAR(20)"
                    + ",TYPE INTEGER,CONTROL INTEGER,SHOW_COUNT INTEGER,LAST_SHOW_TIME INTEGER,LAST_UPDATE_TIME INTEGER"
                    + ",CONSTRAINT AD_ID_UINQUE UNIQUE(AD_ID)ON CONFLICT IGNORE);");
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // An upgrade discards the stored ads instead of migrating them, and onCreate then
            // rebuilds an empty table.
            db.execSQL("DROP TABLE IF EXISTS ad");
            onCreate(db);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Deletes every row, because a null where clause in delete matches all rows; the handle is
     * closed in finally even when the delete throws.
     */
    public void clearAds() {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            database.delete("ad", null, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e) {
                    //ignore
                }
            }
        }

    }

    /**
     * Ads that are null or have no id are ignored, because AD_ID is the key for both the lookup
     * and the NOT NULL column.
     */
    public void saveAd(Ad ad) {
        if (ad == null || ad.getAdId() == null) {
            return;
        }

        SQLiteDatabase readDatabase = null;
        Cursor cursor = null;
        SQLiteDatabase writeDatabase = null;

        try {
            readDatabase = getReadableDatabase();
            // Looks up the id first; if a row with this AD_ID already exists, the method returns
            // and leaves that row, including its show count and last show time, unchanged.
            cursor = readDatabase.query("ad", new String[] { "AD_ID" }, "AD_ID=?", new String[] { ad.getAdId() }, null,
                    null, null);
            if (cursor != null && cursor.getCount() > 0) {
                return;
            }

            writeDatabase = getWritableDatabase();
            // Clears all rows before inserting, so only the newest saved ad is kept. For example,
            // saving A and then B leaves only B, and saving A again afterwards finds no A, removes
            // B and inserts A.
            writeDatabase.delete("ad", null, null);

            ContentValues values = new ContentValues();
            values.put("AD_ID", ad.getAdId());
            values.put("ACTION", ad.getAction());
            values.put("CONTENT", ad.getContent());
            values.put("CONTROL", ad.getControl());
            values.put("SHOW_PAGE", ad.getShowPage());
            values.put("TYPE", ad.getType());
            values.put("SHOW_COUNT", ad.getControl());
            // LAST_UPDATE_TIME is stamped with the current milliseconds for getLatestAd to sort
            // on; LAST_SHOW_TIME is not written here, so a freshly saved row leaves that column
            // null.
            values.put("LAST_UPDATE_TIME", System.currentTimeMillis());
            writeDatabase.insert("ad", null, values);

        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            // The cursor is closed before the database handles, and each close has its own try, so
            // one failing close does not skip the others.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    //ignore
                }
            }

            if (writeDatabase != null) {
                try {
                    writeDatabase.close();
                } catch (Exception e) {
                    //ignore
                }
            }

            if (readDatabase != null) {
                try {
                    readDatabase.close();
                } catch (Exception e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Overwrites every column of the row matching AD_ID with the ad's current values. If no row
     * matches, update changes nothing, and nothing is inserted.
     */
    public void updateAd(Ad ad) {
        if (ad == null || ad.getAdId() == null) {
            return;
        }

        SQLiteDatabase database = null;
        try {
            ContentValues values = new ContentValues();
            values.put("AD_ID", ad.getAdId());
            values.put("ACTION", ad.getAction());
            values.put("CONTENT", ad.getContent());
            values.put("CONTROL", ad.getControl());
            values.put("SHOW_PAGE", ad.getShowPage());
            values.put("TYPE", ad.getType());
            values.put("SHOW_COUNT", ad.getShowCount());
            values.put("LAST_SHOW_TIME", ad.getLastShowTime());
            // Refreshing LAST_UPDATE_TIME makes the updated ad the one getLatestAd returns next.
            values.put("LAST_UPDATE_TIME", System.currentTimeMillis());

            database = getWritableDatabase();
            database.update("ad", values, "AD_ID=?", new String[] { ad.getAdId() });

        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e) {
                    //ignore
                }
            }

        }
    }

    /**
     * Returns the row with the largest LAST_UPDATE_TIME as a new Ad, or null when the table is
     * empty or the query throws.
     */
    public Ad getLatestAd() {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        Ad ad = null;
        try {
            database = getReadableDatabase();
            cursor = database.query("ad", null, null, null, null, null, "LAST_UPDATE_TIME DESC");
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first row of the descending sort is read; when rows are written only
                // through saveAd, the table holds at most one row, so this is that ad.
                cursor.moveToFirst();
                ad = new Ad();
                ad.setAdId(cursor.getString(cursor.getColumnIndex("AD_ID")));
                ad.setAction(cursor.getString(cursor.getColumnIndex("ACTION")));
                ad.setContent(cursor.getString(cursor.getColumnIndex("CONTENT")));
                ad.setControl(cursor.getInt(cursor.getColumnIndex("CONTROL")));
                ad.setShowPage(cursor.getString(cursor.getColumnIndex("SHOW_PAGE")));
                ad.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
                ad.setShowCount(cursor.getInt(cursor.getColumnIndex("SHOW_COUNT")));
                ad.setLastShowTime(cursor.getLong(cursor.getColumnIndex("LAST_SHOW_TIME")));
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {

            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }

            if (database != null) {
                try {
                    database.close();
                } catch (Exception e) {
                }
            }

        }
        return ad;
    }

}
