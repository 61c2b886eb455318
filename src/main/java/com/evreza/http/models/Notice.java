package com.evreza.http.models;

import java.io.Serializable;

/**
 * 서버의 공지: 사용 여부와 공지 다이얼로그에 보여줄 제목과 내용. Serializable, so that the notice
 * dialog can keep it in its arguments.
 */
public class Notice implements Serializable {
    private boolean noticeWork;
    private String noticeTitle;
    private String noticeContent;

    public boolean isNoticeWork() {
        return noticeWork;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }
}
