/*
 * Shows a two-row picker, a marital-status row of two buttons and an occupation row of five, and
 * records the choice as string codes in two static fields. Every adapter and holder instance
 * shares those fields. Each holder's click listeners write the codes and call highlightButtons to
 * restyle the tapped row. getNewYearSelection reads the codes back and clearNewYearSelection
 * resets both. The listeners also enforce a pairing rule between the not-married and etc choices,
 * so some taps clear the occupation row instead of, or as well as, setting a code.
 */
package com.evreza.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.bridge.NewYearSelection;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class NewYearSelectionAdapter extends AdapterDelegate<ArrayList<DisplayableItem>> {
    /**
     * Static, so one selection exists per process and is seen by every instance; null means that
     * row has nothing chosen. Marriage codes are "1" for the not-married button and "2" for
     * married; occupation codes run "1" to "5" in the order the occupation buttons are stored.
     */
    private static String marriageStatus, occupationStatus;

    /**
     * Returns a new two-element array, marriage code first and occupation code second, each null
     * when unselected, e.g. {"2", "4"} after tapping married and then the founder button.
     */
    public String[] getNewYearSelection() {
        return new String[] { marriageStatus, occupationStatus };
    }

    /**
     * Only resets the stored codes; button styling already drawn in a holder is left as it is.
     */
    public void clearNewYearSelection() {
        marriageStatus = occupationStatus = null;
    }

    @Override
    protected boolean isForViewType(ArrayList<DisplayableItem> items, int position) {
        return items.get(position) instanceof NewYearSelection;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_year_selection, parent, false);
        return new NewYearSelectionViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ArrayList<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }

    private static class NewYearSelectionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Buttons in the order that targetIndex refers to: marriage {not married, married},
         * occupation {office worker, job applicants, businessman, founder, etc}.
         */
        Button[] marriageButtons, occupationButtons;
        /**
         * Kept for ContextCompat.getColor in highlightButtons.
         */
        private Context context;
        /**
         * Field initializers run right after super(itemView) and before the rest of the
         * constructor body, so this listener already exists when the constructor attaches it.
         */
        private View.OnClickListener marriageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                int targetIndex = 0;
                // With "etc" chosen, "not married" is only accepted coming from "married", which clears the occupation
                if (marriageStatus != null && marriageStatus.equals("2") && id == R.id.new_year_not_married_btn &&
                        occupationStatus != null && occupationStatus.equals("5")) {
                    // Worked case: with married ("2") and etc ("5") chosen, tapping not married
                    // clears the occupation code and unstyles all five occupation buttons, then
                    // falls through to set marriage to "1".
                    occupationStatus = null;
                    highlightButtons(false, -1);
                } else if (occupationStatus != null && occupationStatus.equals("5") && id == R.id.new_year_not_married_btn) {
                    // Reached when etc is chosen and marriage is null or already "1"; the tap is
                    // ignored and no styling changes.
                    return;
                }

                // targetIndex stays 0 for not married and becomes 1 for married, matching the
                // positions in marriageButtons.
                switch (id) {
                    case R.id.new_year_not_married_btn:
                        marriageStatus = "1";
                        break;
                    case R.id.new_year_married_btn:
                        marriageStatus = "2";
                        targetIndex = 1;
                        break;
                }

                highlightButtons(true, targetIndex);
            }
        };
        private View.OnClickListener occupationClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // When "not married" is chosen, "etc" clears the occupation selection instead
                if (marriageStatus != null && marriageStatus.equals("1") && id == R.id.new_year_etc_btn) {
                    // With not married chosen, tapping etc leaves occupationStatus null and resets
                    // the whole occupation row, so etc is never highlighted in that state.
                    occupationStatus = null;
                    highlightButtons(false, -1);
                    return;
                }

                int targetIndex = 0;

                // Each code is the button's array position plus one, e.g. businessman sets "3" and
                // highlights index 2.
                switch (id) {
                    case R.id.new_year_office_worker_btn:
                        occupationStatus = "1";
                        break;
                    case R.id.new_year_job_applicants_btn:
                        occupationStatus = "2";
                        targetIndex = 1;
                        break;
                    case R.id.new_year_businessman_btn:
                        occupationStatus = "3";
                        targetIndex = 2;
                        break;
                    case R.id.new_year_founder_btn:
                        occupationStatus = "4";
                        targetIndex = 3;
                        break;
                    case R.id.new_year_etc_btn:
                        occupationStatus = "5";
                        targetIndex = 4;
                        break;
                }

                highlightButtons(false, targetIndex);
            }
        };

        public NewYearSelectionViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            marriageButtons = new Button[2];

            int index = 0;
            marriageButtons[index] = itemView.findViewById(R.id.new_year_not_married_btn);
            marriageButtons[++index] = itemView.findViewById(R.id.new_year_married_btn);

            // Both marriage buttons share one listener, which tells them apart by view id.
            for (index = 0; index < 2; ++index)
                marriageButtons[index].setOnClickListener(marriageClickListener);

            index = 0;
            occupationButtons = new Button[5];
            occupationButtons[index] = itemView.findViewById(R.id.new_year_office_worker_btn);
            occupationButtons[++index] = itemView.findViewById(R.id.new_year_job_applicants_btn);
            occupationButtons[++index] = itemView.findViewById(R.id.new_year_businessman_btn);
            occupationButtons[++index] = itemView.findViewById(R.id.new_year_founder_btn);
            occupationButtons[++index] = itemView.findViewById(R.id.new_year_etc_btn);

            for (index = 0; index < 5; ++index)
                occupationButtons[index].setOnClickListener(occupationClickListener);
        }

        /**
         * Restyles one row: every button in it gets the default background and text color, then
         * the one at targetIndex gets the selected look. A targetIndex of -1 leaves the whole row
         * unselected; any other value must be a valid index into that row.
         */
        private void highlightButtons(boolean marriageRow, int targetIndex) {
            Button[] targets = marriageRow ? marriageButtons : occupationButtons;
            Button target;
            for (int i = 0, length = targets.length; i < length; ++i) {
                target = targets[i];
                target.setBackgroundResource(R.drawable.bg_newyear_btn);
                target.setTextColor(ContextCompat.getColor(context, R.color.selectbtntext));
            }

            if (targetIndex == -1) {
                return;
            }

            target = targets[targetIndex];
            target.setBackgroundResource(R.drawable.bg_select_btn);
            target.setTextColor(ContextCompat.getColor(context, R.color.focusableButtonTextAndBorderColor));
        }
    }
}
