package com.evreza.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * 내장 데이터베이스(evreza.db)에 접근하는 DAO들의 부모 클래스.
 * 모든 DAO가 하나의 핸들을 함께 쓴다. 생성자는 아무것도 열지 않고, 처음 쓸 때 연다.
 */
public class BaseDao {

    private static final String DATABASE_PATH = "/data/data/com.evreza/files/evreza.db";

    private static SQLiteDatabase database;

    public BaseDao() {
    }

    /**
     * DatabaseInitializer가 파일을 복사한 뒤 다시 연다.
     */
    public void openDatabase() {
        synchronized (BaseDao.class) {
            closeDatabase();
            database = SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    public void closeDatabase() {
        synchronized (BaseDao.class) {
            if (database != null && database.isOpen()) {
                database.close();
            }
            database = null;
        }
    }

    public SQLiteDatabase getDatabase() {
        synchronized (BaseDao.class) {
            if (database == null || !database.isOpen()) {
                openDatabase();
            }
            return database;
        }
    }
}
