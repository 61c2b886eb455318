package com.evreza.core.listener;

/**
 * 데이터베이스 준비 완료를 알려주는 리스너
 */
public interface DatabaseListener {
    void onDatabasePrepared();
}
