package com.sydafen.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Open helper of the question bank v2.db. The file is copied from the assets into the app's
 * database folder, next to sydafen.db, when it is not there yet, so the ATTACH statements of
 * DataBaseHelper find it too.
 */
public class NewDataBaseHelper extends SQLiteOpenHelper {

	private static String DB_NAME = "v2.db";

	public NewDataBaseHelper(Context context) {
		super(context, DB_NAME, null, 2);
		File dbFile = context.getDatabasePath(DB_NAME);
		// The copy happens only once. An existing file is kept even if the asset changes, and
		// onUpgrade leaves it as it is.
		if (!dbFile.exists()) {
			// The database folder need not exist before the app's first database is opened.
			dbFile.getParentFile().mkdirs();
			try (InputStream myInput = context.getAssets().open(DB_NAME)) {
				Files.copy(myInput, dbFile.toPath());
			} catch (IOException e) {
				// A failed copy is fatal: it throws an Error, which ordinary catch (Exception)
				// blocks do not catch.
				throw new Error("Error copying database");
			}
		}
	}

	public void open() throws SQLException {
		// Opened only to create or upgrade the file now. The returned database is not kept.
		this.getWritableDatabase();
	}

	/**
	 * The schema is empty here because the tables come from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * The asset file already holds version 2, so no migration is performed.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
