/*
 * Shows sixteen tarot-card images that start hidden and are revealed two at a time by a countdown
 * timer started on each bind, working inward from both ends of the array. The timer and the reveal
 * index live on the adapter, so a new bind cancels the running timer and restarts the reveal from
 * the first pair. Tapping any card opens ViewerActivity with a title extra and the TODAY_TARO
 * type.
 */
package com.evreza.adapter.delegate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.activities.contents.ViewerActivity;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.bridge.TaroChoice;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class TaroChoiceAdapter extends AdapterDelegate<ArrayList<DisplayableItem>> {
    /**
     * One timer per adapter, so only the most recently bound holder's reveal is running at any
     * time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Index of the next pair to reveal. It lives on the adapter, not the holder, and each bind
     * stops the previous timer and starts it again at 0.
     */
    private int tickCount = 0;

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof TaroChoice;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_taro_choice, parent, false);
        return new TaroChoiceViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final TaroChoiceViewHolder viewHolder = (TaroChoiceViewHolder) holder;
        final ImageView[] imageViews = viewHolder.imageViews;
        // Cancelling first stops the old timer's ticks from advancing the shared tickCount, or
        // touching the previous holder's views, once the count is reset.
        if (countDownTimer != null) countDownTimer.cancel();
        tickCount = 0;
        // Ticks arrive every 250 ms over 2250 ms. Tick n shows index n and its mirror length-1-n:
        // tick 0 shows 0 and 15, tick 7 shows 7 and 8, so eight ticks uncover all sixteen.
        countDownTimer = new CountDownTimer(2250, 250) {
            @Override
            public void onTick(long millisUntilFinished) {
                // One animation instance is loaded per tick and set on both cards of the pair, so
                // the two animate together.
                Animation anim = AnimationUtils.loadAnimation(viewHolder.itemView.getContext(), R.anim.taro_alpha);
                imageViews[tickCount].setAnimation(anim);
                imageViews[imageViews.length - 1 - tickCount].setAnimation(anim);
                imageViews[tickCount].setVisibility(View.VISIBLE);
                imageViews[imageViews.length - 1 - tickCount].setVisibility(View.VISIBLE);
                tickCount++;
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    private static class TaroChoiceViewHolder extends RecyclerView.ViewHolder {
        ImageView[] imageViews;

        public TaroChoiceViewHolder(final View itemView) {
            super(itemView);

            final Context context = itemView.getContext();
            String packageName = context.getPackageName();
            String prefixID = "taro_choice_iv";
            // Views are found by resource name, taro_choice_iv1 to taro_choice_iv16, so the layout
            // must define all sixteen ids.
            final int taroCount = 16;
            imageViews = new ImageView[taroCount];

            for (int i = 0; i < taroCount; ++i) {
                Resources resources = context.getResources();
                int taroNumber = i + 1;
                String taroID = prefixID + taroNumber;
                int id = resources.getIdentifier(taroID, "id", packageName);
                imageViews[i] = itemView.findViewById(id);
                // Hidden here so the bind-time timer can reveal them; a reused holder keeps
                // whatever visibility it had, since this constructor does not run again.
                imageViews[i].setVisibility(View.INVISIBLE);
                imageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every card starts the same screen; which card was tapped is not passed
                        // along.
                        context.startActivity(new Intent(context, ViewerActivity.class)
                                .putExtra("title", "오늘의 타로")
                                .putExtra("type", ContentSubItem.TODAY_TARO));
                    }
                });
            }
        }
    }
}
