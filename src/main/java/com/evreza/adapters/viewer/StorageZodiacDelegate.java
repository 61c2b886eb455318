/*
 * Shows a StorageZodiac row as an image and a heading. onCreateViewHolder inflates
 * layout_zodiac_storage and assigns the HtmlHelper and preferences fields. onBindViewHolder sets
 * the image from the item's drawable resource id. It builds the heading by putting a fixed Korean
 * suffix right after the item's name, with no separator between them.
 */
package com.evreza.adapters.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.StorageZodiac;
import com.evreza.prefs.AppPreferences;
import com.evreza.util.HtmlHelper;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class StorageZodiacDelegate extends AdapterDelegate<ArrayList<DisplayableItem>> {

    private AppPreferences fontSettings;
    private HtmlHelper resultHelper = new HtmlHelper();

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        resultHelper = new HtmlHelper();
        fontSettings = AppPreferences.getInstance(parent.getContext());
        // attachToRoot is false because RecyclerView adds the returned item view itself. Passing
        // parent still lets the layout's params be built against it.
        return new StorageZodiacViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zodiac_storage, parent, false));
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<DisplayableItem> items, int position) {
        // Only StorageZodiac items match, so the cast in onBindViewHolder holds.
        return items.get(position) instanceof StorageZodiac;
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        // Both casts depend on isForViewType having matched this position. A mismatched holder or
        // item would throw ClassCastException.
        StorageZodiacViewHolder viewHolder = (StorageZodiacViewHolder)holder;
        StorageZodiac storageZodiac = (StorageZodiac)items.get(position);

        // getResourceId has to return a drawable resource id, because setImageResource loads it as
        // one.
        viewHolder.image.setImageResource(storageZodiac.getResourceId());
        // For a name X, the heading reads X followed directly by the suffix, so the name carries
        // no trailing space or extra wording of its own.
        viewHolder.title.setText(storageZodiac.getName() + "띠와의 띠별 관계");

    }

    /**
     * Looks up the image and heading views once for each inflated layout, so a rebind only sets
     * their content.
     */
    public static class StorageZodiacViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;

        public StorageZodiacViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in layout_zodiac_storage, or these fields are null and
            // onBindViewHolder throws.
            image = itemView.findViewById(R.id.zodiac_iv);
            title = itemView.findViewById(R.id.zodiac_tv);
        }
    }
}
