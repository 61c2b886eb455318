package com.evreza.adapters.listeners;

import android.os.Parcelable;
import android.view.View;

/**
 * RecyclerView 항목 클릭: 눌린 뷰와 항목 위치를 받는다.
 */
public interface OnRecyclerItemClickListener extends Parcelable {
    void onItemClick(View v, int position);
}
