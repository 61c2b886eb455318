/*
 * Shows a mixed list of DisplayableItem rows by passing every RecyclerView callback to an
 * AdapterDelegatesManager that holds a fixed set of row delegates. For each position the manager
 * asks the delegates in turn which one accepts the item, and returns that delegate's view type.
 * RecyclerView then passes that type back to create a holder, and the same delegate binds it. The
 * item list is the caller's own list, not a copy, so the caller's edits appear only after a notify
 * call.
 */
package com.evreza.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.viewer.BiorhythmsAdapter;
import com.evreza.adapters.viewer.CheonganAdapter;
import com.evreza.adapter.delegate.viewer.ContentDelegate;
import com.evreza.adapter.delegate.viewer.DescriptionDelegate;
import com.evreza.adapter.delegate.viewer.DetailDelegate;
import com.evreza.adapter.delegate.viewer.FooterDelegate;
import com.evreza.adapter.delegate.viewer.GuideDelegate;
import com.evreza.adapters.viewer.LifeFlowDelegate;
import com.evreza.adapters.viewer.LottoNumberDelegate;
import com.evreza.adapters.viewer.LottoWebDelegate;
import com.evreza.adapters.viewer.MonthlyDelegate;
import com.evreza.adapters.viewer.OhangGraphDelegate;
import com.evreza.adapters.viewer.SajuAnalysisDelegate;
import com.evreza.adapters.viewer.SajuHeaderDelegate;
import com.evreza.adapters.viewer.SamjaeDelegate;
import com.evreza.adapters.viewer.SectionDelegate;
import com.evreza.adapters.viewer.SingleFortuneDelegate;
import com.evreza.adapters.viewer.SinsalDelegate;
import com.evreza.adapters.viewer.StarInformationDelegate;
import com.evreza.adapters.viewer.StorageBaesokDelegate;
import com.evreza.adapters.viewer.StorageGanjiDelegate;
import com.evreza.adapters.viewer.StorageOhangDelegate;
import com.evreza.adapters.viewer.StorageZodiacDelegate;
import com.evreza.adapters.viewer.StorageZodiacTableDelegate;
import com.evreza.adapters.viewer.TaroResultDelegate;
import com.evreza.adapters.viewer.TojeongOriginalDelegate;
import com.evreza.adapters.viewer.TotalFortuneAdapter;
import com.evreza.adapters.viewer.UnsungAdapter;
import com.evreza.adapter.delegate.viewer.ViewerNoticeDelegate;
import com.evreza.adapter.delegate.viewer.ViewerSummaryDelegate;
import com.evreza.adapter.delegate.viewer.ViewerTextDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.io.Serializable;
import java.util.ArrayList;

public class DisplayAdapter extends RecyclerView.Adapter implements Serializable {
    /**
     * The caller's list, kept by reference. Every element must be an item that one of the
     * registered delegates accepts; otherwise the manager cannot give it a view type.
     */
    private ArrayList<DisplayableItem> items;
    /**
     * Typed on the whole list, so each delegate receives the full list plus a position and casts
     * the element itself.
     */
    private AdapterDelegatesManager<ArrayList<DisplayableItem>> delegateAdapter;
    public DisplayAdapter(ArrayList<DisplayableItem> items) {
        this.items = items;
        delegateAdapter = new AdapterDelegatesManager<>();

        // View type numbers are handed out in the order delegates are added here. If two delegates
        // accepted the same item class, the earlier one would take every such row, so each item
        // class should match exactly one delegate.
        delegateAdapter.addDelegate(new BiorhythmsAdapter()).addDelegate(new DescriptionDelegate())
                .addDelegate(new MonthlyDelegate()).addDelegate(new SectionDelegate()).addDelegate(new StorageGanjiDelegate()).addDelegate(new StorageOhangDelegate())
                .addDelegate(new StorageBaesokDelegate()).addDelegate(new StarInformationDelegate()).addDelegate(new SingleFortuneDelegate())
                .addDelegate(new TotalFortuneAdapter()).addDelegate(new ViewerTextDelegate()).addDelegate(new StorageZodiacDelegate())
                .addDelegate(new StorageZodiacTableDelegate()).addDelegate(new LottoNumberDelegate()).addDelegate(new LottoWebDelegate()).addDelegate(new TaroResultDelegate())
                .addDelegate(new TojeongOriginalDelegate()).addDelegate(new SajuHeaderDelegate()).addDelegate(new CheonganAdapter())
                .addDelegate(new GuideDelegate()).addDelegate(new OhangGraphDelegate())
                .addDelegate(new ContentDelegate())
                .addDelegate(new FooterDelegate()).addDelegate(new UnsungAdapter()).addDelegate(new SinsalDelegate())
                .addDelegate(new SajuAnalysisDelegate()).addDelegate(new LifeFlowDelegate()).addDelegate(new SamjaeDelegate())
                .addDelegate(new ViewerSummaryDelegate()).addDelegate(new DetailDelegate()).addDelegate(new ViewerNoticeDelegate());



    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The manager walks the delegates and returns the view type of the first one whose
        // isForViewType accepts items.get(position).
        return delegateAdapter.getItemViewType(items, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the overload without payloads, so every bind is a full bind of the row.
        delegateAdapter.onBindViewHolder(items,position,holder);
    }

    /**
     * Only forces every visible row to rebind. The adapter stores no size itself, so rows change
     * only through whatever their delegates read while binding.
     */
    public void onChangeTextSizeEvent(){
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is one that getItemViewType returned, so the manager can map it back to the
        // delegate that creates the holder.
        return delegateAdapter.onCreateViewHolder(parent, viewType);
    }
}
