/*
 * Shows SajuAnalysis items as a title, a star rating, an animated total score and a message. The
 * holder fills the title once, at creation, from the stored user data. On each bind the item's
 * total point drives both the score animation and the star count, and the message text is
 * replaced.
 */
package com.evreza.adapters.viewer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.SajuAnalysis;
import com.evreza.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//총운을 위한 어댑터 셀 딜리게이트
public class SajuAnalysisDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroupParent.getContext());
        return new SajuAnalysisViewHolder(layoutInflater.inflate(R.layout.layout_saju_analysis, viewGroupParent, false));
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof SajuAnalysis;
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        //뷰 홀더 값 초기화
        SajuAnalysisViewHolder viewHolder = (SajuAnalysisViewHolder) holder;
        SajuAnalysis item = (SajuAnalysis)items.get(position);

        // One value feeds two displays: the animated number and the star rating.
        float totalPoint = item.getTotalPoints();

        //별뷰 설정
        viewHolder.setTotalPoint(totalPoint);
        // Stars are the total divided by 20, so 85 points gives 4.25 and 100 gives 5.0.
        viewHolder.setStars(totalPoint);
        //메세지 뷰 설정
        viewHolder.messageView.setText(item.getMessage());
    }

    //뷰 홀더 클래스
    private static class SajuAnalysisViewHolder extends RecyclerView.ViewHolder {
        //결과 글
        TextView messageView;
        //총점 뷰
        TextView totalScoreView;
        //평점 뷰
        AppCompatRatingBar ratingBar;
        //운세 제목 뷰(사주총운)
        TextView titleView;

        //초기화 
        public SajuAnalysisViewHolder(View itemView) {
            super(itemView);
            // User data is read once, at holder creation, so the title shows the stored name and
            // birth date as of that moment; binds never refresh it.
            AppPreferences settings = AppPreferences.getInstance(itemView.getContext());
            String userName = settings.getUserData().getF_name();
            // Year, month and day are joined with dots, so 1990, 3 and 7 give "1990.3.7".
            String birth = settings.getUserData().getF_year() + "." + settings.getUserData().getF_month() + "." + settings.getUserData().getF_day();

            titleView = itemView.findViewById(R.id.analysis_title_tv);
            // The name is followed by "님 " and then the date.
            titleView.setText(userName + "님 " + birth);

            ratingBar = itemView.findViewById(R.id.analysis_rating_bar);
            totalScoreView = itemView.findViewById(R.id.analysis_total_score_tv);
            messageView = itemView.findViewById(R.id.analysis_message_tv);
        }

        public void setStars(float totalPoint) {
            // A plain division with no clamping, so a total above 100 passes a rating above 5 to
            // the bar.
            float rating = totalPoint / 20;
            ratingBar.setRating(rating);
        }

        //에니매이션도 설정
        public void setTotalPoint(float totalPoint) {
            // Runs for 1000 ms and decelerates toward the end. The visible text comes from the
            // update listener below, not from the animated property.
            ObjectAnimator animator = ObjectAnimator.ofFloat(totalScoreView, "totalPoint", totalPoint);
            animator.setDuration(1000);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    //평점 애니매이션
                    String stringValue = String.format(Locale.KOREAN, "%.1f", ((Float) valueAnimator.getAnimatedValue()).floatValue());
                    // Each frame is formatted with one decimal in the Korean locale, so an
                    // animated value of 72.46 is shown as "72.5".
                    totalScoreView.setText(stringValue);
                }
            });
        }
   }
}
