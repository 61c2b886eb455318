package com.evreza.consult.listener;

import android.view.View;

/**
 * 상담 리스트 행의 버튼 클릭 리스너
 */
public interface AdviceClickListener {
    void onItemClick(View v, int position);
}
