/*
 * Returns an open cursor over F020 rows whose DB_title contains the keyword; the caller must close
 * it.
 */
package com.evreza.almanac;

import android.database.Cursor;

import com.evreza.core.BaseDao;

public class TitleSearchQuery extends BaseDao
{


	public TitleSearchQuery()
	{
		super();
	}

	public Cursor search(String keyword)
	{

		return getDatabase().rawQuery(" SELECT * FROM F020 WHERE DB_title LIKE ?", new String[]{ "%" + keyword + "%" });
	}

}
