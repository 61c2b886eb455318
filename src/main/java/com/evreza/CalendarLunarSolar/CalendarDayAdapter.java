/*
 * Renders one month as a seven-column grid of day cells, with dayLabels giving each cell's text.
 * Empty strings are the padding before the first weekday, and a numeric label n reads models at
 * index n-1 for the lunar month, lunar day and anniversary text. The cell's column picks the
 * day-number color. The cell whose label equals today's day gets a highlight background only when
 * yearMonth is the current year and month. Inflated cells are reused through a ViewHolder, so each
 * visual property set in one branch is reset in the other.
 */
package com.evreza.CalendarLunarSolar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreza.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarDayAdapter extends BaseAdapter{
        private Context context;
        private ArrayList<String> dayLabels;
        private ArrayList<CalendarLunarSolarModels> models;
        /**
         * Expected as a four-digit year plus a two-digit month, e.g. 202403, the same shape as
         * nowYearMonth in getView.
         */
        private String yearMonth;
        /**
         * These formatters and the today fields are rebuilt on each getView call and carry nothing
         * between calls.
         */
        private SimpleDateFormat yearFormat;
        private SimpleDateFormat monthFormat;
        private SimpleDateFormat dayFormat;
        private Calendar todayCalendar;
        private Date today;
        private long nowMillis;
        /**
         * The lists are kept as passed, not copied, and getView relies on each numeric label
         * having a model at label minus one.
         */
        public CalendarDayAdapter(Context context, ArrayList<String> dayLabels, ArrayList<CalendarLunarSolarModels> models, String yearMonth) {
                this.context = context;
                this.dayLabels = dayLabels;
                this.models = models;
                this.yearMonth = yearMonth;
        }

        @Override
        public int getCount() {
                return dayLabels.size();
        }

        @Override
        public Object getItem(int position) {
                return dayLabels.get(position);
        }

        @Override
        public long getItemId(int position) {
                return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                final ViewHolder holder;
                // Only a fresh cell inflates the layout and finds its child views; a recycled cell
                // gets them back from its tag.
                if (convertView == null) {
                        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        // inflate layout
                        convertView = inflater.inflate(R.layout.calendar_lunarsolar_body, parent, false);

                        // holder pattern
                        holder = new ViewHolder();
                        holder.container = convertView.findViewById(R.id.relative_lunarsolar);
                        holder.dayText = convertView.findViewById(R.id.calendar_lunarsolar_day_tv);
                        holder.lunarText = convertView.findViewById(R.id.calendar_lunarsolar_lunar_tv);
                        holder.anniversaryText = convertView.findViewById(R.id.calendar_lunarsolar_anniversary_tv);
                        holder.bottomLine = convertView.findViewById(R.id.calendar_lunarsolar_bottom_line);
                        holder.horizontalLine = convertView.findViewById(R.id.calendar_lunarsolar_horizontal_line);

                        convertView.setTag(holder);

                } else {
                        holder = (ViewHolder)convertView.getTag();
                }

                // Padding entries are empty strings, so padding cells show no day number.
                holder.dayText.setText("" + getItem(position));

                // Padding cells have an empty label, so they skip the model lookup, where
                // Integer.parseInt would throw on an empty string.
                if(!holder.dayText.getText().equals("")) { //빈값이 아닐경우
                        // A recycled blank cell had these hidden.
                        holder.lunarText.setVisibility(View.VISIBLE);
                        holder.anniversaryText.setVisibility(View.VISIBLE);
                        // Labels are unpadded day numbers, so label 5 maps to index 4, the fifth
                        // row in the no order the query returned.
                        int dayIndex = Integer.parseInt(getItem(position).toString())-1;
                        // umdate must be at least eight characters long; an umdate of 20240115
                        // would give lunar month 01 and lunar day 15.
                        String lunarMonth = models.get(dayIndex).getUmdate().substring(4,6);
                        String lunarDay = models.get(dayIndex).getUmdate().substring(6,8);
                        holder.anniversaryText.setText(models.get(dayIndex).getAnniversary());
                        if(models.get(dayIndex).getYoun().equals("1")){ //윤달인 경우
                                holder.lunarText.setText("윤." + lunarMonth + "." + lunarDay);
                        } else{ //윤달이 아닌 경우
                                holder.lunarText.setText(lunarMonth+"."+lunarDay);
                        }
                } else { //빈값일 경우
                        // Hidden so that a recycled cell that once showed a day does not keep its
                        // old lunar and anniversary text.
                        holder.lunarText.setVisibility(View.GONE);
                        holder.anniversaryText.setVisibility(View.GONE);
                }


                // weekend days weekday
                holder.horizontalLine.setVisibility(View.VISIBLE);
                // The horizontal line is re-shown just above on every call because a recycled cell
                // may come from a Saturday, which hides it. Padding puts day 1 in the column of
                // its weekday, so column 0 holds Sundays and column 6 Saturdays. Position 13, for
                // instance, gives (13+1)%7 == 0, a Saturday.
                if(position%7 == 0) { //일요일일 경우
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.sundayColor));
                } else if((position+1)%7 == 0) { //토요일일 경우
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.saturdayColor));
                        holder.horizontalLine.setVisibility(View.GONE);
                } else { //평일일 경우
                        holder.dayText.setTextColor(context.getResources().getColor(android.R.color.primary_text_light));
                }

                //현재 시간 알아오기
                todayCalendar = Calendar.getInstance();
                int day = todayCalendar.get(Calendar.DAY_OF_MONTH);
                // Left unpadded so it matches labels like 5, which a dd format would render as 05.
                String nowDay = String.valueOf(day);

                //현재의 시각을 받아오기.
                nowMillis = System.currentTimeMillis();
                today = new Date(nowMillis);
                yearFormat = new SimpleDateFormat("yyyy", Locale.KOREA);
                monthFormat = new SimpleDateFormat("MM", Locale.KOREA);
                dayFormat = new SimpleDateFormat("dd", Locale.KOREA);
                String nowYearMonth = yearFormat.format(today) + monthFormat.format(today);

                // Both checks are needed, because the day number alone would highlight that day in
                // every displayed month.
                if(yearMonth.equals(nowYearMonth) && nowDay.equals(getItem(position))){
                        //현재 월 위치의 일을 비교해서 현재 일에 맞춰 백그라운드 줄 부분.
                        holder.container.setBackgroundResource(R.drawable.bg_manse_today);
                } else {
                        // Clears the background so that a recycled cell that was today's does not
                        // stay highlighted.
                        holder.container.setBackgroundResource(0);
                }
                return convertView;
        }

                // since we are caching the views, need to have some sort of holder
                static class ViewHolder {
                        TextView dayText;
                        TextView lunarText;
                        TextView anniversaryText;
                        RelativeLayout container;
                        View bottomLine;
                        View horizontalLine;
                }
}
