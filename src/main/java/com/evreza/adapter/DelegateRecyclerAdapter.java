/*
 * Shows a mixed list of DisplayableItem rows in a RecyclerView by handing view-type lookup, view
 * creation and binding to an AdapterDelegatesManager that holds five delegates. The adapter keeps
 * the caller's list by reference and reads it on every count, type and bind call, so changes the
 * caller makes to that list show up here. Callers reach delegate state only through this adapter:
 * new-year selections are read and cleared on newYearDelegate, and the click listener is passed on
 * to some of the delegates kept in fields.
 */
package com.evreza.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.adapter.delegate.BloodDelegate;
import com.evreza.adapter.delegate.GunghapDelegate;
import com.evreza.adapter.delegate.NewYearSelectionAdapter;
import com.evreza.adapter.delegate.TaroChoiceAdapter;
import com.evreza.adapter.delegate.ZodiacDelegate;
import com.evreza.adapters.listeners.OnRecyclerItemClickListener;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;

public class DelegateRecyclerAdapter extends RecyclerView.Adapter {

    private AdapterDelegatesManager<ArrayList<DisplayableItem>> delegateManager;
    private ArrayList<DisplayableItem> items;
    private ZodiacDelegate zodiacDelegate;
    private BloodDelegate bloodDelegate;
    private GunghapDelegate gunghapDelegate;
    private NewYearSelectionAdapter newYearDelegate;

    public DelegateRecyclerAdapter(ArrayList<DisplayableItem> items){
        this.items = items;
        delegateManager = new AdapterDelegatesManager<>();
        //delegate manager에서 사용될 서브 adapter 초기화
        zodiacDelegate = new ZodiacDelegate();
        bloodDelegate = new BloodDelegate();
        gunghapDelegate = new GunghapDelegate();
        newYearDelegate = new NewYearSelectionAdapter();

        //서브 adapter를 이용해서 addDelegate 메소드 호출
        delegateManager.addDelegate(zodiacDelegate).addDelegate(new TaroChoiceAdapter())
                        .addDelegate(newYearDelegate).addDelegate(bloodDelegate).addDelegate(gunghapDelegate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.getItemViewType(items, position);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    public void changeItem(DisplayableItem item){
        // Drops the element at index 1 and appends the new item, so [A, B] becomes [A, item] and
        // [A, B, C] becomes [A, C, item]; a list with fewer than two items throws
        // IndexOutOfBoundsException before anything is added.
        items.remove(1);
        items.add(item);
        notifyDataSetChanged();
    }

    public DisplayableItem getItem(int position){
        return items.get(position);
    }

    //newYearDelegate의 선택 항목 초기화
    public void clearNewYearSelection(){
        newYearDelegate.clearNewYearSelection();
    }

    /**
     * newYearDelegate의 선택 항목을 반환
     * @return newYearSelection
     */
    public String[] getNewYearSelection(){
        return newYearDelegate.getNewYearSelection();
    }

    /**
     * Only the zodiac, blood and gunghap delegates get the listener. The new-year and tarot
     * delegates get none.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener itemClickListener){
        zodiacDelegate.setOnItemClickListener(itemClickListener);
        bloodDelegate.setOnItemClickListener(itemClickListener);
        gunghapDelegate.setOnItemClickListener(itemClickListener);
    }
}
