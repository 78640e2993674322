/*
 * Caches latitude and longitude for each city name in the city_loca table of city_loca.db.
 * saveCityLocation writes a row, and the unique constraint replaces any older row with the same
 * name, so the latest save wins. findCityLocation reads that row back into a CityLocation that
 * keeps a reference to this helper. Each call opens and closes its own handle and logs errors
 * instead of throwing.
 */
package com.peltemex.hotelpro.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 城市经纬度
 */
public final class CityLocaDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "CityLocaDbHelper";

    /**
     * Schema version 1; raising it runs onUpgrade, which drops the table and loses every cached
     * coordinate.
     */
    public CityLocaDbHelper(Context context) {
        super(context, "city_loca.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // CITY_NAME is unique with ON CONFLICT REPLACE, so inserting a name that already
            // exists deletes the old row and adds the new one; saving the same name twice keeps
            // only the second pair of coordinates.
            db.execSQL("CREATE TABLE IF NOT EXISTS city_loca(_id INTEGER PRIMARY KEY,CITY_NAME VARCHAR(8),"
                    + "LAT DOUBLE,LON DOUBLE,CONSTRAINT CITY_NAME_UINQUE UNIQUE(CITY_NAME)ON CONFLICT REPLACE);");
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS city_loca");
            onCreate(db);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    public void saveCityLocation(String cityName, double lat, double lon) {
        // A null name is skipped; an empty name is stored like any other string.
        if (cityName == null) {
            return;
        }

        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("CITY_NAME", cityName);
            values.put("LAT", lat);
            values.put("LON", lon);
            // A plain insert is enough even for a repeat name, because the REPLACE conflict rule
            // turns it into an overwrite.
            database.insert("city_loca", null, values);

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
     * Returns null when no row matches or the lookup throws; otherwise it copies the first
     * matching row, which is the only one because names are unique.
     */
    public CityLocation findCityLocation(String cityName) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        CityLocation cityLocation = null;
        try {
            database = getReadableDatabase();
            cursor = database.query("city_loca", null, "CITY_NAME=?", new String[] { cityName }, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                cityLocation = new CityLocation(this);
                cityLocation.setCityName(cursor.getString(cursor.getColumnIndex("CITY_NAME")));
                cityLocation.setLat(cursor.getDouble(cursor.getColumnIndex("LAT")));
                cityLocation.setLon(cursor.getDouble(cursor.getColumnIndex("LON")));
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            // Each close is wrapped in its own try, so a failing close of the database does not
            // stop the cursor from being closed.
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e) {
                    //ignore
                }
            }

            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    //ignore
                }
            }
        }
        return cityLocation;
    }

}
