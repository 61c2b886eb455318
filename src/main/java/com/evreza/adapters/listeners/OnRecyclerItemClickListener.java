package com.evreza.adapters.listeners;

import android.os.Parcelable;
import android.view.View;

/**
 * Click on a RecyclerView row: the clicked view and the row's adapter position.
 */
public interface OnRecyclerItemClickListener extends Parcelable {
    void onItemClick(View view, int position);
}
