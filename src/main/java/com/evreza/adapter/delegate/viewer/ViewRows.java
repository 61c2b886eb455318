package com.evreza.adapter.delegate.viewer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Rows of text cells whose ids share a prefix and count from 1 (e.g. jiji_hanza_tv1..4), for the
 * 사주명식 delegates.
 */
class ViewRows {

    static TextView[] find(View itemView, String prefix, int count) {
        Context context = itemView.getContext();
        TextView[] views = new TextView[count];
        for (int i = 0; i < count; ++i) {
            int id = context.getResources().getIdentifier(prefix + (i + 1), "id", context.getPackageName());
            views[i] = itemView.findViewById(id);
        }
        return views;
    }

    static void bind(TextView[] views, String[] values) {
        for (int i = 0; i < views.length; ++i) {
            views[i].setText(values[i]);
        }
    }
}
