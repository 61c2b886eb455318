package com.evreza.core;

import android.content.Context;

import com.evreza.core.listener.DatabaseListener;
import com.evreza.prefs.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the bundled database on first run, or when the stored version is below 81, then opens it
 * and notifies the listener; a failed copy does neither. All of this runs synchronously in the
 * constructor, so the listener can fire before the constructor returns.
 */
public class DatabaseInitializer {
	private Context context;
	private AppPreferences databaseSettings;
	private BaseDao baseDao;
	private DatabaseListener listener;
	
	public DatabaseInitializer(Context context, DatabaseListener listener) {
		this.context = context;
		this.databaseSettings = AppPreferences.getInstance(context);
		this.baseDao = new BaseDao();
		this.listener = listener;
		
		checkDatabase();
	}

	/**
	 * assets 폴더에 데이터베이스를 내장영역 디렉토리에 복사하는 메소드
	 */
	private void copyDatabaseFromAssets() {
		// 경로 설정
		File folder = new File("/data/data/com.evreza/files/");

		// 폴더 생성
		folder.mkdirs();

		// 내부 데이터 베이스 디렉토리 경로 설정
		File outfile = new File(folder, "evreza.db");

		// assets 폴더 접근 준비
		InputStream is = null;
		FileOutputStream fo = null;

		try {
			// assets 폴더 접근
			is = context.getAssets().open("evreza.mp3");
			// inputStream 처리가능한 바이트 수 만큼 길이 설정
			int filesize = is.available();
			outfile.createNewFile();
			fo = new FileOutputStream(outfile);
			byte[] tempdata = new byte[filesize];
			is.read(tempdata);
			fo.write(tempdata);

			is.close();
			fo.close();
		} catch (Exception e) {
			e.printStackTrace();
			// A failed copy leaves no file and no version behind, so the next start copies again.
			outfile.delete();
			return;
		} finally {
			try {
				if (is != null) is.close();
				if (fo != null) fo.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// 복사가 끝나면 Database 사용 가능하게 만들기
		baseDao.openDatabase();

		// 데이터베이스 버젼을 앱에서 사용하는 데이터베이스 버젼 값으로 설정
		databaseSettings.setDatabaseVersion(81);
		
		// 데이터베이스 준비 완료를 리스너에 알려주기 위해 함수 호출
		notifyDatabasePrepared();
	}

	/**
	 * 데이터베이스가 복사되었는지 확인하는 메소드
	 */
	private void checkDatabase() {
		//내부저장소에 데이터가 복사되었는지 확인한다.
		File file = new File("/data/data/com.evreza/files/evreza.db");
		
		// Three cases: a missing file is copied; an existing file with a stored version below 81
		// is deleted and copied again; otherwise the file is opened as is. The value 81 must match
		// the one written after copying.
		if(!file.exists()) {
			copyDatabaseFromAssets();
		} else {
			if(databaseSettings.getDatabaseVersion() < 81) {
				recreateDatabase();
			} else {
				baseDao.openDatabase();
				
				databaseSettings.setDatabaseVersion(81);
				
				notifyDatabasePrepared();
			}
		}
	}
	
	/**
     * 데이터베이스 준비 완료를 알려주기 위해 리스너의 함수를 호출하는 함수
     */
    private void notifyDatabasePrepared() {
        // The listener is optional; with null, the notification is simply skipped.
        if(listener != null) {
            listener.onDatabasePrepared();
        }
    }
    
    /**
     * 데이터베이스를 재복사하는 함수
     */
    private void recreateDatabase() {
        File file = new File("/data/data/com.evreza/files/evreza.db");
        
        // The old file is removed before the asset is copied over it again.
        file.delete();
        copyDatabaseFromAssets();
    }
}
