/*
 * Handles StarInformation items in the list. onCreateViewHolder inflates the star_information
 * layout into a StarInformationViewHolder, and onBindViewHolder casts the holder and the item to
 * their concrete types. The holder's constructor only passes the item view to the
 * RecyclerView.ViewHolder superclass.
 */
package com.evreza.adapters.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.StarInformation;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class StarInformationDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    @Override
    protected boolean isForViewType(@NonNull ArrayList<DisplayableItem> items, int position) {
        // Only StarInformation items match, so the cast in onBindViewHolder holds.
        return items.get(position) instanceof StarInformation;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the returned item view itself. Passing
        // parent still lets the layout's own layout params be built against it.
        return new StarInformationViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.star_information, parent, false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<DisplayableItem> items,
                     int position,
                     @NonNull RecyclerView.ViewHolder holder,
                     @NonNull List<Object> payloads) {

        // Both casts depend on isForViewType having matched this position. A holder from another
        // delegate would throw ClassCastException.
        StarInformationViewHolder viewHolder = (StarInformationViewHolder) holder;
        StarInformation item = (StarInformation)items.get(position);

        // TODO: 여기서부터 그려나가면 된다. binding

    }

    private static class StarInformationViewHolder extends RecyclerView.ViewHolder {

        StarInformationViewHolder(@NonNull View itemView) {
            super(itemView);

            // TODO: View 설정.
        }
    }

}
