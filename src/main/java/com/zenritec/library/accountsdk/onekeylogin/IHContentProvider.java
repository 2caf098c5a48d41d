/*
 * Answers every query, whatever its URI, projection or selection, with a one-column cursor. The
 * cursor holds Global.mUnionId as its single row, or has no rows while that value is null. Insert,
 * delete and update change nothing and return null or zero.
 */
package com.zenritec.library.accountsdk.onekeylogin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.zenritec.library.accountsdk.Global;

/**
 * Shares this app's union id with the other apps of the account library (path /UnionId, one column).
 */
public class IHContentProvider extends ContentProvider {
    public static final String COLUMN_NAME = "union_id";

    @Override
    public boolean onCreate() {
        // There is nothing to set up, so creation always reports success.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN_NAME});
        // Because of the null check, an unset union id shows up as an empty cursor rather than as
        // a row holding null.
        if (Global.mUnionId != null) {
            cursor.addRow(new Object[]{Global.mUnionId});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is declared for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
